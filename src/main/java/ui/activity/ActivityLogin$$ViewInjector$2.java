/*
 * Keeps the ActivityLogin passed in; ActivityLogin$$ViewInjector sets one on the loginButton view
 * during inject.
 */
package ui.activity;

import android.view.View;

/**
 * Forwards clicks to ActivityLogin.loginClick.
 */
final class ActivityLogin$$ViewInjector$2 implements View.OnClickListener {
  final ActivityLogin target;

  ActivityLogin$$ViewInjector$2(ActivityLogin target) {
    this.target = target;
  }

  @Override public void onClick(View view) {
    target.loginClick();
  }
}
