package ui.fragment;

import android.view.View;

/**
 * Click listener bound to image3ActionButton; it forwards to image3Click.
 */
final class FragmentPublish$$ViewInjector$3 implements View.OnClickListener {
  final FragmentPublish target;

  FragmentPublish$$ViewInjector$3(FragmentPublish target) {
    this.target = target;
  }

  @Override public void onClick(View view) {
    // Ignores the clicked view; target was fixed when this was built.
    target.image3Click();
  }
}
