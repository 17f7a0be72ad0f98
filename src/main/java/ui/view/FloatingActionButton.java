package ui.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageButton;

import com.jalrolia.jalrolia.R;

/**
 * A round button that floats over the content: an ImageButton on an oval of the theme's accent
 * colour (unless the layout gives a background), raised by an elevation.
 */
public class FloatingActionButton extends ImageButton {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    public FloatingActionButton(Context context) {
        this(context, null);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A background given in the layout is kept.
        if (attrs == null || attrs.getAttributeValue(ANDROID_NS, "background") == null) {
            TypedValue accent = new TypedValue();
            GradientDrawable oval = new GradientDrawable();
            oval.setShape(GradientDrawable.OVAL);
            // The fallback colour is used when the theme does not define colorAccent.
            oval.setColor(context.getTheme().resolveAttribute(R.attr.colorAccent, accent, true)
                    ? accent.data : 0xFFFF4081);
            setBackgroundDrawable(oval);
        }
        // 6 dp in pixels, e.g. 18 at density 3; ViewCompat does nothing with it below API 21.
        ViewCompat.setElevation(this, 6 * getResources().getDisplayMetrics().density);
    }
}
