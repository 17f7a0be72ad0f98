/*
 * Passes each scroll change of a ScrollView on to one optional listener, together with the view
 * itself. The listener is set and replaced through its setter, and any view code that changes the
 * scroll position reaches it.
 */
package ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that reports every scroll position change to its listener.
 */
public class NotifyingScrollView extends ScrollView {

    /**
     * who is the scrolling view, so one listener can serve several scroll views. left and top are
     * the new offsets, and oldLeft and oldTop are the earlier ones.
     */
    public interface OnScrollChangedListener {
        void onScrollChanged(ScrollView who, int left, int top, int oldLeft, int oldTop);
    }

    private OnScrollChangedListener onScrollChangedListener;

    public NotifyingScrollView(Context context) {
        super(context);
    }

    public NotifyingScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NotifyingScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onScrollChanged(int left, int top, int oldLeft, int oldTop) {
        // The super call runs first, so the ScrollView's own handling of the change is done before
        // the listener sees it.
        super.onScrollChanged(left, top, oldLeft, oldTop);
        // With no listener the change is handled only by the ScrollView itself.
        if (onScrollChangedListener != null) {
            onScrollChangedListener.onScrollChanged(this, left, top, oldLeft, oldTop);
        }
    }

    /**
     * There is only one slot, so a new listener replaces the old one, and null stops the reports.
     */
    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        onScrollChangedListener = listener;
    }
}
