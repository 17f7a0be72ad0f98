/*
 * Forwards each click on the snack info layout to the held ActivityHome's snackClick, which hides
 * the snack.
 */
package ui.activity;

import android.view.View;

final class ActivityHome$$ViewInjector$2 implements View.OnClickListener {
  final ActivityHome home;

  ActivityHome$$ViewInjector$2(ActivityHome target) {
    home = target;
  }

  @Override public void onClick(View view) {
    home.snackClick();
  }
}
