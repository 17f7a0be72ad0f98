package ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.Spinner;

/**
 * A class to allow the capture of itemSelected even if the selected item is the
 * same
 */
public class SpinnerCustom extends Spinner {

    AdapterView.OnItemSelectedListener itemSelectedListener;

    public SpinnerCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemSelectedEvenIfUnchangedListener(
            AdapterView.OnItemSelectedListener listener) {
        itemSelectedListener = listener;
    }

    @Override
    public void setSelection(int position) {
        // This calls the listener on every setSelection, even when the position is unchanged.
        // Parent and view are null and id is 0, so the listener must rely on position only.
        super.setSelection(position);

        if (itemSelectedListener != null) {
            itemSelectedListener.onItemSelected(null, null, position, 0);
        }
    }
}
