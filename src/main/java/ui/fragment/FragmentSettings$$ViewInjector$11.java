/*
 * Forwards each click on the row_close_session view to the fragment's closeSessionClick, which
 * asks for confirmation before logging out.
 */
package ui.fragment;

import android.view.View;

 final class FragmentSettings$$ViewInjector$11 implements View.OnClickListener {
   final FragmentSettings fragment;

  FragmentSettings$$ViewInjector$11(FragmentSettings fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(
    View view
  ) {
    fragment.closeSessionClick();
  }
}
