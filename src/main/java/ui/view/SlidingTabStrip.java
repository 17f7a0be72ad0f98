/*
 * Draws the strip under a row of tab views: a bottom border, a selected-tab underline that slides
 * and blends in color while paging, and vertical dividers between tabs. Setters store the selected
 * position, scroll offset or colors and call invalidate(), and onDraw reads that shared state on
 * the next frame. Colors come from a custom colorizer when one is set, otherwise from the built-in
 * SimpleTabColorizer.
 */
package ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

class SlidingTabStrip extends LinearLayout {

    private final int bottomBorderThickness;
    private final Paint bottomBorderPaint;

    private final int selectedIndicatorThickness;
    private final Paint indicatorPaint;

    private final Paint dividerPaint;
    private final float dividerHeightRatio;

    private final SimpleTabColorizer defaultColorizer;

    private int selectedPosition;
    private float positionOffset;
    private final int borderColor;
    private SlidingTabLayout.TabColorizer customTabColorizer;

    SlidingTabStrip(Context context) {
        this(context, null);
    }

    SlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ViewGroups skip onDraw by default; this turns drawing back on so the indicator and
        // dividers appear.
        setWillNotDraw(false);

        final float density = getResources().getDisplayMetrics().density;

        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.colorForeground, outValue, true);
        final int themeForegroundColor = outValue.data;

        // Border and divider colors reuse the theme foreground's RGB with a fixed alpha, so they
        // follow light or dark themes.
        borderColor = withAlpha(themeForegroundColor, (byte) 38);

        defaultColorizer = new SimpleTabColorizer();
        defaultColorizer.setIndicatorColors(0xFF639EC8);
        defaultColorizer.setDividerColors(withAlpha(themeForegroundColor, (byte) 32));

        bottomBorderThickness = (int) (0f * density);
        bottomBorderPaint = new Paint();
        bottomBorderPaint.setColor(borderColor);

        selectedIndicatorThickness = (int) (1f * density);
        indicatorPaint = new Paint();

        dividerHeightRatio = 0.5f;

        dividerPaint = new Paint();
        dividerPaint.setStrokeWidth((int) (1f * density));
    }

    /**
     * Keeps the color's red, green and blue channels and replaces only its alpha.
     */
    private static int withAlpha(int color, byte a) {
        return Color.argb(a, Color.red(color), Color.green(color), Color.blue(color));
    }

    /**
     * Weights color1 by ratio and color2 by the rest, dropping alpha; with ratio 0.25 and reds 200
     * and 100, red becomes 0.25*200 + 0.75*100 = 125.
     */
    private static int blendColors(int color1, int color2, float ratio) {
        final float inverseRatio = 1f - ratio;
        float r = (Color.red(color1) * ratio) + (Color.red(color2) * inverseRatio);
        float g = (Color.green(color1) * ratio) + (Color.green(color2) * inverseRatio);
        float b = (Color.blue(color1) * ratio) + (Color.blue(color2) * inverseRatio);
        return Color.rgb((int) r, (int) g, (int) b);
    }

    void setPositionAndOffset(int position, float offset) {
        selectedPosition = position;
        positionOffset = offset;
        invalidate();
    }

    void setCustomTabColorizer(SlidingTabLayout.TabColorizer customTabColorizer) {
        this.customTabColorizer = customTabColorizer;
        invalidate();
    }

    /**
     * Clearing the custom colorizer makes onDraw fall back to the default one holding these
     * colors.
     */
    void setIndicatorColors(int... colors) {
        customTabColorizer = null;
        defaultColorizer.setIndicatorColors(colors);
        invalidate();
    }

    void setDividerColors(int... colors) {
        customTabColorizer = null;
        defaultColorizer.setDividerColors(colors);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        final int height = getHeight();
        final int childCount = getChildCount();
        // The ratio is clamped to 0..1 before scaling; with 0.5 and a height of 48 the dividers
        // are 24 px tall.
        final int dividerHeightPx = (int) (Math.min(Math.max(0f, dividerHeightRatio), 1f) * height);
        final SlidingTabLayout.TabColorizer tabColorizer = customTabColorizer != null ? customTabColorizer : defaultColorizer;
        if (childCount > 0) {
            View selectedTitle = getChildAt(selectedPosition);
            int left = selectedTitle.getLeft();
            int right = selectedTitle.getRight();
            int color = tabColorizer.getIndicatorColor(selectedPosition);

            // While paging toward the next tab, both edges move linearly by the offset; with
            // offset 0.5, current edges 0..100 and next edges 100..220, the underline spans
            // 50..160.
            if (positionOffset > 0f && selectedPosition < (getChildCount() - 1)) {
                int nextColor = tabColorizer.getIndicatorColor(selectedPosition + 1);
                if (color != nextColor) {
                    // The next tab's color gets the offset as its weight, so the color shifts
                    // fully to it as the offset nears 1.
                    color = blendColors(nextColor, color, positionOffset);
                }
                View nextTitle = getChildAt(selectedPosition + 1);
                left = (int) (positionOffset * nextTitle.getLeft() + (1f - positionOffset) * left);
                right = (int) (positionOffset * nextTitle.getRight() + (1f - positionOffset) * right);
            }
            indicatorPaint.setColor(color);
            canvas.drawRect(
                    left,
                    height - selectedIndicatorThickness,
                    right,
                    height,
                    indicatorPaint
            );
        }
        canvas.drawRect(0, height - bottomBorderThickness, getWidth(), height, bottomBorderPaint);
        // Centers each divider vertically, so with height 48 and dividers 24 px tall they start at
        // 12.
        int separatorTop = (height - dividerHeightPx) / 2;
        // Stops one short of the child count, so a divider sits only between neighbouring tabs.
        for (int i = 0; i < childCount - 1; i++) {
            View child = getChildAt(i);
            dividerPaint.setColor(tabColorizer.getDividerColor(i));
            canvas.drawLine(child.getRight(), separatorTop, child.getRight(), separatorTop + dividerHeightPx, dividerPaint);
        }
    }

    /**
     * Cycles through the stored color arrays by position, which must each hold at least one color.
     */
    static class SimpleTabColorizer implements SlidingTabLayout.TabColorizer {
        private int[] indicatorColors;
        private int[] dividerColors;

        @Override
        public final int getIndicatorColor(int position) {
            // With two colors, position 5 maps to index 1.
            return indicatorColors[position % indicatorColors.length];
        }
        @Override
        public final int getDividerColor(int position) {
            return dividerColors[position % dividerColors.length];
        }
        void setIndicatorColors(int... colors) {
            indicatorColors = colors;
        }
        void setDividerColors(int... colors) {
            dividerColors = colors;
        }
    }
}
