/*
 * Forwards each click on the row_contact view to the settings fragment's contactClick, ignoring
 * which view was clicked.
 */
package ui.fragment;

import android.view.View;

 final class FragmentSettings$$ViewInjector$7 implements View.OnClickListener {
   final FragmentSettings fragment;

  FragmentSettings$$ViewInjector$7(FragmentSettings fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(
    View view
  ) {
    fragment.contactClick();
  }
}
