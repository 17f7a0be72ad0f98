/*
 * Forwards each click on the row_edit_notification view to the settings fragment's
 * editNotificationsClick, ignoring which view was clicked.
 */
package ui.fragment;

import android.view.View;

 final class FragmentSettings$$ViewInjector$2 implements View.OnClickListener {
   final FragmentSettings fragment;

  FragmentSettings$$ViewInjector$2(FragmentSettings fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(
    View view
  ) {
    fragment.editNotificationsClick();
  }
}
