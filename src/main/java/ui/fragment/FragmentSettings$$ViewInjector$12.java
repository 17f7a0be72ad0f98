/*
 * Forwards each click on the row_delete_account view to the fragment's deleteAccountClick, which
 * asks for confirmation before deleting.
 */
package ui.fragment;

import android.view.View;

 final class FragmentSettings$$ViewInjector$12 implements View.OnClickListener {
   final FragmentSettings fragment;

  FragmentSettings$$ViewInjector$12(FragmentSettings fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(
    View view
  ) {
    fragment.deleteAccountClick();
  }
}
