package ui.view;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Pages sliding left move away normally; a page coming in from the right fades in and grows from
 * 75% size, as if rising from below the current one.
 */
public class DepthPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.75f;

    @Override
    public void transformPage(View view, float position) {
        int pageWidth = view.getWidth();

        // Position is the page's offset in page widths from the current one: 0 is centred, -1 one
        // page left, 1 one page right.
        if (position < -1 || position > 1) {
            // Off screen.
            view.setAlpha(0);
        } else if (position <= 0) {
            // Moving to the left: the default slide.
            view.setAlpha(1);
            view.setTranslationX(0);
            view.setScaleX(1);
            view.setScaleY(1);
        } else {
            // Coming in from the right: fade in, and counter the slide so it stays in place.
            view.setAlpha(1 - position);
            // Cancels the pager's own slide: at position 0.5 a 1000 px page shifts by -500.
            view.setTranslationX(pageWidth * -position);
            // E.g. position 0.5 gives 0.75 + 0.25 * 0.5 = 0.875; position 1 gives 0.75.
            float scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
        }
    }
}
