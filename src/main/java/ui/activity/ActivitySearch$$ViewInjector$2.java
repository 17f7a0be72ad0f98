package ui.activity;

import android.view.View;

/**
 * Forwards clicks to ActivitySearch.peopleClick.
 */
final class ActivitySearch$$ViewInjector$2 implements View.OnClickListener {
  final ActivitySearch target;

  ActivitySearch$$ViewInjector$2(ActivitySearch target) {
    this.target = target;
  }

  @Override public void onClick(View view) {
    target.peopleClick();
  }
}
