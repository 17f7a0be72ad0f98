/*
 * Keeps the ActivityLogin passed in; ActivityLogin$$ViewInjector sets one on the
 * rememberPasswordButton view during inject, once per call.
 */
package ui.activity;

import android.view.View;

/**
 * Forwards clicks to ActivityLogin.rememberPasswordClick.
 */
final class ActivityLogin$$ViewInjector$4 implements View.OnClickListener {
  final ActivityLogin target;

  ActivityLogin$$ViewInjector$4(ActivityLogin target) {
    this.target = target;
  }

  @Override public void onClick(View view) {
    target.rememberPasswordClick();
  }
}
