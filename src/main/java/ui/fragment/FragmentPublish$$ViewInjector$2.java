package ui.fragment;

import android.view.View;

/**
 * Click listener bound to image2ActionButton; it forwards to image2Click.
 */
final class FragmentPublish$$ViewInjector$2 implements View.OnClickListener {
  final FragmentPublish target;

  FragmentPublish$$ViewInjector$2(FragmentPublish target) {
    this.target = target;
  }

  @Override public void onClick(View view) {
    // The view argument is unused; every click reaches the same target.
    target.image2Click();
  }
}
