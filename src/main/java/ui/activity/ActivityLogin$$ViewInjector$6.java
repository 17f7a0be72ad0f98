/*
 * Keeps the ActivityLogin passed in; ActivityLogin$$ViewInjector sets one on the fb_button view
 * during inject.
 */
package ui.activity;

import android.view.View;

/**
 * Forwards clicks to ActivityLogin.facebookClick.
 */
final class ActivityLogin$$ViewInjector$6 implements View.OnClickListener {
  final ActivityLogin target;

  ActivityLogin$$ViewInjector$6(ActivityLogin target) {
    this.target = target;
  }

  @Override public void onClick(View view) {
    target.facebookClick();
  }
}
