package ui.fragment;

import android.view.View;

/**
 * Click listener bound to editLocationButton; it forwards to editLocation.
 */
final class FragmentEditProfile$$ViewInjector$1 implements View.OnClickListener {
  final FragmentEditProfile target;

  FragmentEditProfile$$ViewInjector$1(FragmentEditProfile target) {
    this.target = target;
  }

  /**
   * The clicked view is ignored; target is fixed when the listener is built.
   */
  @Override public void onClick(View view) {
    target.editLocation();
  }
}
