/*
 * Forwards each click on the row_edit_social view to the settings fragment's editSocialClick,
 * ignoring which view was clicked.
 */
package ui.fragment;

import android.view.View;

 final class FragmentSettings$$ViewInjector$4 implements View.OnClickListener {
   final FragmentSettings fragment;

  FragmentSettings$$ViewInjector$4(FragmentSettings fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(
    View view
  ) {
    fragment.editSocialClick();
  }
}
