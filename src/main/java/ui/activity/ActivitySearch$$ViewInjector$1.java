package ui.activity;

import android.view.View;

/**
 * Forwards clicks to ActivitySearch.productsClick.
 */
final class ActivitySearch$$ViewInjector$1 implements View.OnClickListener {
  final ActivitySearch target;

  ActivitySearch$$ViewInjector$1(ActivitySearch target) {
    this.target = target;
  }

  @Override public void onClick(View view) {
    target.productsClick();
  }
}
