/*
 * Click listener that forwards every click on its view to the drawer's collectionsButtonClick,
 * whichever view was clicked.
 */
package ui.fragment;

import android.view.View;

final class FragmentNavigationDrawer$$ViewInjector$6 implements View.OnClickListener {
  final FragmentNavigationDrawer drawer;

  FragmentNavigationDrawer$$ViewInjector$6(FragmentNavigationDrawer drawer) {
    this.drawer = drawer;
  }

  @Override public void onClick(View view) {
    drawer.collectionsButtonClick();
  }
}
