/*
 * Forwards each click on the row_edit_profile view to the settings fragment's editProfileClick,
 * ignoring which view was clicked.
 */
package ui.fragment;

import android.view.View;

 final class FragmentSettings$$ViewInjector$1 implements View.OnClickListener {
   final FragmentSettings fragment;

  FragmentSettings$$ViewInjector$1(FragmentSettings fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(
    View view
  ) {
    fragment.editProfileClick();
  }
}
