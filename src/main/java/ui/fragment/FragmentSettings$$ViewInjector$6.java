/*
 * Forwards each click on the row_termsAndConditions view to the settings fragment's
 * termsAndConditionsClick, ignoring which view was clicked.
 */
package ui.fragment;

import android.view.View;

 final class FragmentSettings$$ViewInjector$6 implements View.OnClickListener {
   final FragmentSettings fragment;

  FragmentSettings$$ViewInjector$6(FragmentSettings fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(
    View view
  ) {
    fragment.termsAndConditionsClick();
  }
}
