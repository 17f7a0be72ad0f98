package ui.activity;

import android.view.View;

/**
 * Forwards clicks to ActivitySearch.filterClick.
 */
final class ActivitySearch$$ViewInjector$3 implements View.OnClickListener {
  final ActivitySearch target;

  ActivitySearch$$ViewInjector$3(ActivitySearch target) {
    this.target = target;
  }

  @Override public void onClick(View view) {
    target.filterClick();
  }
}
