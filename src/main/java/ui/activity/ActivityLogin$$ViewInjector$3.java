/*
 * Keeps the ActivityLogin passed in; ActivityLogin$$ViewInjector sets one on the
 * newUserRegisterbutton view during inject.
 */
package ui.activity;

import android.view.View;

/**
 * Forwards clicks to ActivityLogin.registerClick.
 */
final class ActivityLogin$$ViewInjector$3 implements View.OnClickListener {
  final ActivityLogin target;

  ActivityLogin$$ViewInjector$3(ActivityLogin target) {
    this.target = target;
  }

  @Override public void onClick(View view) {
    target.registerClick();
  }
}
