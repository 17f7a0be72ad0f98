/*
 * Forwards each click on the row_edit_password view to the settings fragment's
 * editChangePasswordClick, ignoring which view was clicked.
 */
package ui.fragment;

import android.view.View;

 final class FragmentSettings$$ViewInjector$3 implements View.OnClickListener {
   final FragmentSettings fragment;

  FragmentSettings$$ViewInjector$3(FragmentSettings fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(
    View view
  ) {
    fragment.editChangePasswordClick();
  }
}
