/*
 * Click listener that forwards every click on its view to the drawer's uploadButtonClick,
 * whichever view was clicked.
 */
package ui.fragment;

import android.view.View;

final class FragmentNavigationDrawer$$ViewInjector$4 implements View.OnClickListener {
  final FragmentNavigationDrawer drawer;

  FragmentNavigationDrawer$$ViewInjector$4(FragmentNavigationDrawer drawer) {
    this.drawer = drawer;
  }

  @Override public void onClick(View view) {
    drawer.uploadButtonClick();
  }
}
