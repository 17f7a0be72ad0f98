/*
 * Forwards each click on the floating action button to the held ActivityHome's
 * onFloatingActionButtonPressed method.
 */
package ui.activity;

import android.view.View;

final class ActivityHome$$ViewInjector$1 implements View.OnClickListener {
  final ActivityHome home;

  ActivityHome$$ViewInjector$1(ActivityHome target) {
    home = target;
  }

  @Override public void onClick(View view) {
    home.onFloatingActionButtonPressed();
  }
}
