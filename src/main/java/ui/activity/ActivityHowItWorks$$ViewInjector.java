/*
 * Binds ActivityHowItWorks's pager, page indicator, leave button and background view to its
 * fields, and attaches the leave button's click listener. If any view is absent, it stops with an
 * IllegalStateException naming the field. reset nulls the four fields again. All four views are
 * required.
 */
package ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.jalrolia.jalrolia.R;
import com.viewpagerindicator.LinePageIndicator;

public class ActivityHowItWorks$$ViewInjector {
  /**
   * Each null check precedes its cast, so a missing id produces the descriptive error. Fields set
   * before a failing lookup keep their values.
   */
  public static void inject(ButterKnife.Finder finder, final ActivityHowItWorks target, Object source) {
    View view;
    view = finder.findById(source, R.id.view_pager_container);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296375' for field 'mViewPager' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mViewPager = (ViewPager) view;
    view = finder.findById(source, R.id.view_pager_indicator);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296377' for field 'mPagerIndicator' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mPagerIndicator = (LinePageIndicator) view;
    view = finder.findById(source, R.id.leaveButton);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296376' for field 'mExitButton' and method 'onClickLeaveButton' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mExitButton = (Button) view;
    // The listener holds the target activity, so a tap ends that activity through
    // onClickLeaveButton.
    view.setOnClickListener(new ActivityHowItWorks$$ViewInjector$1(target));
    view = finder.findById(source, R.id.backgroundView);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296374' for field 'mBackgroundView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mBackgroundView = (RelativeLayout) view;
  }

  /**
   * Clears only the fields inject assigns; the leave button's listener stays attached.
   */
  public static void reset(ActivityHowItWorks target) {
    target.mViewPager = null;
    target.mPagerIndicator = null;
    target.mExitButton = null;
    target.mBackgroundView = null;
  }
}
