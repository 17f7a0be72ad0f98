package ui.view;

import android.view.View;

/**
 * Click listener bound to locationLayout; it forwards to locationButtonPressed.
 */
final class ViewItemDetail$$ViewInjector$4 implements View.OnClickListener {
  final ViewItemDetail target;

  ViewItemDetail$$ViewInjector$4(ViewItemDetail target) {
    this.target = target;
  }

  /**
   * The clicked view is ignored; the target's location handler runs.
   */
  @Override public void onClick(View view) {
    target.locationButtonPressed();
  }
}
