package ui.fragment;

import android.view.View;

/**
 * Click listener bound to selectCategoriesButton; it forwards to selectCategoriesButtonClick.
 */
final class FragmentPublish$$ViewInjector$5 implements View.OnClickListener {
  final FragmentPublish target;

  FragmentPublish$$ViewInjector$5(FragmentPublish target) {
    this.target = target;
  }

  @Override public void onClick(View view) {
    // Ignores which view was clicked; the target is fixed at construction time.
    target.selectCategoriesButtonClick();
  }
}
