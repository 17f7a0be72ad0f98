/*
 * Keeps the ActivityLogin passed in; ActivityLogin$$ViewInjector sets one on the twitter_button
 * view during inject.
 */
package ui.activity;

import android.view.View;

/**
 * Forwards clicks to ActivityLogin.twitterClick.
 */
final class ActivityLogin$$ViewInjector$5 implements View.OnClickListener {
  final ActivityLogin target;

  ActivityLogin$$ViewInjector$5(ActivityLogin target) {
    this.target = target;
  }

  @Override public void onClick(View view) {
    target.twitterClick();
  }
}
