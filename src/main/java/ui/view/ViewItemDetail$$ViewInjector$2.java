package ui.view;

import android.view.View;

/**
 * Click listener bound to reportItem; it forwards to reportItem.
 */
final class ViewItemDetail$$ViewInjector$2 implements View.OnClickListener {
  final ViewItemDetail target;

  ViewItemDetail$$ViewInjector$2(ViewItemDetail target) {
    this.target = target;
  }

  /**
   * The clicked view is ignored; the target's report handler runs.
   */
  @Override public void onClick(View view) {
    target.reportItem();
  }
}
