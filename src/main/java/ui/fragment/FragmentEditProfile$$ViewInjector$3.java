package ui.fragment;

import android.view.View;

/**
 * Click listener bound to saveButton; it forwards to saveButtonClick.
 */
final class FragmentEditProfile$$ViewInjector$3 implements View.OnClickListener {
  final FragmentEditProfile target;

  FragmentEditProfile$$ViewInjector$3(FragmentEditProfile target) {
    this.target = target;
  }

  @Override public void onClick(View view) {
    // The view argument is unused; every click goes to the same target.
    target.saveButtonClick();
  }
}
