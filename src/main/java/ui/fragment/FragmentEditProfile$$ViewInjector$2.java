package ui.fragment;

import android.view.View;

/**
 * Click listener bound to editImagebutton; it forwards to editProfileImage.
 */
final class FragmentEditProfile$$ViewInjector$2 implements View.OnClickListener {
  final FragmentEditProfile target;

  FragmentEditProfile$$ViewInjector$2(FragmentEditProfile target) {
    this.target = target;
  }

  @Override public void onClick(View view) {
    // Ignores which view was clicked; target is fixed at construction time.
    target.editProfileImage();
  }
}
