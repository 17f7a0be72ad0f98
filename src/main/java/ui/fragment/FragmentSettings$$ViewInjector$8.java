/*
 * Forwards each click on the row_rateApp view to the settings fragment's rateAppClick, ignoring
 * which view was clicked.
 */
package ui.fragment;

import android.view.View;

 final class FragmentSettings$$ViewInjector$8 implements View.OnClickListener {
   final FragmentSettings fragment;

  FragmentSettings$$ViewInjector$8(FragmentSettings fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(
    View view
  ) {
    fragment.rateAppClick();
  }
}
