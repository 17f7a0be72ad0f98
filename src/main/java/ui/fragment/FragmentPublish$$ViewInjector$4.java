package ui.fragment;

import android.view.View;

/**
 * Click listener bound to image4ActionButton; it forwards to image4Click.
 */
final class FragmentPublish$$ViewInjector$4 implements View.OnClickListener {
  final FragmentPublish target;

  FragmentPublish$$ViewInjector$4(FragmentPublish target) {
    this.target = target;
  }

  @Override public void onClick(View view) {
    // The view argument is unused; each click goes to one target.
    target.image4Click();
  }
}
