/*
 * Forwards each click on the row_licences view to the settings fragment's licencesClick, ignoring
 * which view was clicked.
 */
package ui.fragment;

import android.view.View;

 final class FragmentSettings$$ViewInjector$10 implements View.OnClickListener {
   final FragmentSettings fragment;

  FragmentSettings$$ViewInjector$10(FragmentSettings fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(
    View view
  ) {
    fragment.licencesClick();
  }
}
