/*
 * Keeps the ActivityLogin passed in; ActivityLogin$$ViewInjector sets one on the privacyButton
 * view during inject.
 */
package ui.activity;

import android.view.View;

/**
 * Forwards clicks to ActivityLogin.privacyClick.
 */
final class ActivityLogin$$ViewInjector$8 implements View.OnClickListener {
  final ActivityLogin target;

  ActivityLogin$$ViewInjector$8(ActivityLogin target) {
    this.target = target;
  }

  @Override public void onClick(View view) {
    target.privacyClick();
  }
}
