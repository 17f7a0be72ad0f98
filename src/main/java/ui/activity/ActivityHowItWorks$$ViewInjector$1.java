/*
 * Forwards each click on the leave button to the held ActivityHowItWorks's onClickLeaveButton,
 * which finishes the activity.
 */
package ui.activity;

import android.view.View;

final class ActivityHowItWorks$$ViewInjector$1 implements View.OnClickListener {
  final ActivityHowItWorks activityHowItWorks;

  ActivityHowItWorks$$ViewInjector$1(ActivityHowItWorks target) {
    activityHowItWorks = target;
  }

  @Override public void onClick(View view) {
    activityHowItWorks.onClickLeaveButton();
  }
}
