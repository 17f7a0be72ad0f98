package ui.view;

import android.view.View;

/**
 * Click listener bound to IWantItFloatingButton; it forwards to iWantItButtonPressed.
 */
final class ViewItemDetail$$ViewInjector$3 implements View.OnClickListener {
  final ViewItemDetail target;

  ViewItemDetail$$ViewInjector$3(ViewItemDetail target) {
    this.target = target;
  }

  /**
   * The clicked view is ignored; the target's want handler runs.
   */
  @Override public void onClick(View view) {
    target.iWantItButtonPressed();
  }
}
