/*
 * Forwards each click on the row_edit_address view to the settings fragment's editAddressClick,
 * ignoring which view was clicked.
 */
package ui.fragment;

import android.view.View;

 final class FragmentSettings$$ViewInjector$5 implements View.OnClickListener {
   final FragmentSettings fragment;

  FragmentSettings$$ViewInjector$5(FragmentSettings fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(
    View view
  ) {
    fragment.editAddressClick();
  }
}
