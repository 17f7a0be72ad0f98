/*
 * Page change listener for the tutorial pager. Each selected page animates the background to its
 * own color and sets the leave button text. On index 2 the text switches to the enter-app string;
 * the other indices keep the leave text. Scroll and scroll-state events are ignored.
 */
package ui.activity;

import android.support.v4.view.ViewPager;

import com.jalrolia.jalrolia.R;

class ActivityHowItWorks$1 implements ViewPager.OnPageChangeListener {
    final ActivityHowItWorks activity;

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Indices other than 0, 1 and 2 change nothing, leaving the previous color and text.
        if (position == 0) {
            activity.animateBackgroundTo(R.color.jalrolia_blue);
            activity.mExitButton.setText(activity.getString(R.string.leaveTutorial));
        } else
        if (position == 1) {
            activity.animateBackgroundTo(R.color.jalrolia_secondary_green);
            activity.mExitButton.setText(activity.getString(R.string.leaveTutorial));
        } else
        if (position == 2) {
            activity.animateBackgroundTo(R.color.jalrolia_secondary_purple_lighter);
            activity.mExitButton.setText(activity.getString(R.string.enterApp));
        }
    }

    ActivityHowItWorks$1(ActivityHowItWorks activityHowItWorks) {
        activity = activityHowItWorks;
    }
}
