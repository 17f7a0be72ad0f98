package ui.view;

import android.view.View;

/**
 * Click listener bound to privateChatButton; it forwards to privateChatButtonPressed.
 */
final class ViewItemDetail$$ViewInjector$1 implements View.OnClickListener {
  final ViewItemDetail target;

  ViewItemDetail$$ViewInjector$1(ViewItemDetail target) {
    this.target = target;
  }

  /**
   * The clicked view is ignored; only the target's chat handler is called.
   */
  @Override public void onClick(View view) {
    target.privateChatButtonPressed();
  }
}
