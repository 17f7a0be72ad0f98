/*
 * Forwards each click on the row_updateLocation view to the settings fragment's
 * updateLocationClick, ignoring which view was clicked.
 */
package ui.fragment;

import android.view.View;

 final class FragmentSettings$$ViewInjector$9 implements View.OnClickListener {
   final FragmentSettings fragment;

  FragmentSettings$$ViewInjector$9(FragmentSettings fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(
    View view
  ) {
    fragment.updateLocationClick();
  }
}
