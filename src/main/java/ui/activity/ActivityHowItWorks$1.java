package ui.activity;

import android.support.v4.view.ViewPager;

import com.jalrolia.jalrolia.R;

/**
 * Maps each page index to a background color and exit button label.
 */
class ActivityHowItWorks$1 implements ViewPager.OnPageChangeListener {
    final ActivityHowItWorks activity;

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageScrolled(int i, float f, int j) {
    }

    @Override
    public void onPageSelected(int i) {
        // Pages 0 and 1 label the button to leave the tutorial; page 2 switches it to entering the
        // app. Any other index changes nothing.
        if (i == 0) {
            activity.animateBackgroundTo(R.color.jalrolia_blue);
            activity.mExitButton.setText(activity.getString(R.string.leaveTutorial));
        } else
        if (i == 1) {
            activity.animateBackgroundTo(R.color.jalrolia_secondary_green);
            activity.mExitButton.setText(activity.getString(R.string.leaveTutorial));
        } else
        if (i == 2) {
            activity.animateBackgroundTo(R.color.jalrolia_secondary_purple_lighter);
            activity.mExitButton.setText(activity.getString(R.string.enterApp));
        }
    }

    ActivityHowItWorks$1(ActivityHowItWorks activityhowitworks) {
        activity = activityhowitworks;
    }
}
