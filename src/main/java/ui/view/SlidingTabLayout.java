package ui.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrolia.jalrolia.R;

/**
 * A row of tabs over a ViewPager, one per page titled with the adapter's page title, sharing the
 * width evenly. The indicator under the selected tab follows the pager as it scrolls, and tapping a
 * tab shows its page. Tab texts are white, on the theme's primary colour unless the layout gives a
 * background.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    /**
     * Colours the indicator and the dividers per tab position.
     */
    public interface TabColorizer {
        int getIndicatorColor(int position);

        int getDividerColor(int position);
    }

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    private static final int TAB_PADDING_DIPS = 8;

    private final SlidingTabStrip tabStrip;
    /**
     * One listener instance, so setViewPager can detach it from the previous pager.
     */
    private final PageListener pageListener = new PageListener();
    private ViewPager viewPager;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // The strip fills the width, so few tabs share it instead of bunching at the start.
        setFillViewport(true);
        if (attrs == null || attrs.getAttributeValue(ANDROID_NS, "background") == null) {
            TypedValue primary = new TypedValue();
            if (context.getTheme().resolveAttribute(R.attr.colorPrimary, primary, true)) {
                setBackgroundColor(primary.data);
            }
        }
        tabStrip = new SlidingTabStrip(context);
        // Added once here; setViewPager only clears and refills the strip's children.
        addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void setSelectedIndicatorColors(int... colors) {
        tabStrip.setIndicatorColors(colors);
    }

    /**
     * Rebuilds the tabs from the pager's adapter, so calling it again refreshes changed titles.
     */
    public void setViewPager(ViewPager viewPager) {
        // Detaching first stops an old pager from still moving the indicator and tabs.
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(pageListener);
        }
        this.viewPager = viewPager;
        // Null clears the tabs and leaves no pager attached.
        tabStrip.removeAllViews();
        if (viewPager == null) {
            return;
        }
        viewPager.addOnPageChangeListener(pageListener);
        populateTabStrip();
        int current = viewPager.getCurrentItem();
        // Guards against a missing or empty adapter, where no tab exists for the current item.
        if (current < tabStrip.getChildCount()) {
            tabStrip.setPositionAndOffset(current, 0);
            updateSelectedTab(current);
        }
    }

    private void populateTabStrip() {
        final PagerAdapter adapter = viewPager.getAdapter();
        if (adapter == null) {
            return;
        }
        // 8 dp in pixels, e.g. 16 at density 2.
        int padding = (int) (TAB_PADDING_DIPS * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tabView = new TextView(getContext());
            tabView.setGravity(Gravity.CENTER);
            tabView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tabView.setTextColor(Color.WHITE);
            tabView.setPadding(padding, padding, padding, padding);
            tabView.setText(adapter.getPageTitle(i));
            // Copied to a final local so each tab's listener keeps its own position.
            final int position = i;
            tabView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            // Width 0 with weight 1 gives every tab an equal share of the strip.
            tabStrip.addView(tabView, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
    }

    private void updateSelectedTab(int position) {
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            tabStrip.getChildAt(i).setSelected(i == position);
        }
    }

    private void scrollToTab(int position, float offset) {
        View tab = tabStrip.getChildAt(position);
        if (tab != null) {
            // E.g. a tab at left 300 and width 150 with offset 0.4 scrolls to 360.
            scrollTo(tab.getLeft() + (int) (offset * tab.getWidth()), 0);
        }
    }

    private class PageListener implements ViewPager.OnPageChangeListener {
        private int scrollState;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Positions with no tab, as when the adapter grew without another setViewPager, are
            // ignored.
            if (position >= tabStrip.getChildCount()) {
                return;
            }
            tabStrip.setPositionAndOffset(position, positionOffset);
            scrollToTab(position, positionOffset);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // Kept so onPageSelected can tell a jump from a drag.
            scrollState = state;
        }

        @Override
        public void onPageSelected(int position) {
            // A tap or setCurrentItem jumps without scroll callbacks while idle.
            if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
                tabStrip.setPositionAndOffset(position, 0);
                scrollToTab(position, 0);
            }
            // The selected state is updated whatever the scroll state.
            updateSelectedTab(position);
        }
    }
}
