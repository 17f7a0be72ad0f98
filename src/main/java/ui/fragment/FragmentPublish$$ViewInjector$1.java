package ui.fragment;

import android.view.View;

/**
 * Click listener bound to image1ActionButton; it forwards to image1Click.
 */
final class FragmentPublish$$ViewInjector$1 implements View.OnClickListener {
  final FragmentPublish target;

  FragmentPublish$$ViewInjector$1(FragmentPublish target) {
    this.target = target;
  }

  @Override public void onClick(View view) {
    // Ignores the clicked view; the target is fixed at construction.
    target.image1Click();
  }
}
