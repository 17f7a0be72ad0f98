package ui.fragment;

import android.view.View;

/**
 * Click listener bound to changePasswordButton; it forwards to changePass.
 */
final class FragmentEditPassword$$ViewInjector$1 implements View.OnClickListener {
  final FragmentEditPassword target;

  FragmentEditPassword$$ViewInjector$1(FragmentEditPassword target) {
    this.target = target;
  }

  @Override public void onClick(View view) {
    target.changePass();
  }
}
