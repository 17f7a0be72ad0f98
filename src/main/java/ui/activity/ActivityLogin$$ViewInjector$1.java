/*
 * Keeps the ActivityLogin passed in; ActivityLogin$$ViewInjector sets one on the changeModeButton
 * view during inject.
 */
package ui.activity;

import android.view.View;

/**
 * Forwards clicks to ActivityLogin.changeModeClick.
 */
final class ActivityLogin$$ViewInjector$1 implements View.OnClickListener {
  final ActivityLogin target;

  ActivityLogin$$ViewInjector$1(ActivityLogin target) {
    this.target = target;
  }

  @Override public void onClick(View view) {
    target.changeModeClick();
  }
}
