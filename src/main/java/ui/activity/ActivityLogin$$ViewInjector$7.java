/*
 * Keeps the ActivityLogin passed in; ActivityLogin$$ViewInjector sets one on the
 * termsAndConditionsTextView view during inject.
 */
package ui.activity;

import android.view.View;

/**
 * Forwards clicks to ActivityLogin.termsClick.
 */
final class ActivityLogin$$ViewInjector$7 implements View.OnClickListener {
  final ActivityLogin target;

  ActivityLogin$$ViewInjector$7(ActivityLogin target) {
    this.target = target;
  }

  @Override public void onClick(View view) {
    target.termsClick();
  }
}
