/*
 * Click listener that forwards each tap on the send button to the fragment's
 * sendMessageButtonPressed method.
 */
package ui.fragment;

import android.view.View;

final class FragmentMessage$$ViewInjector$1 implements View.OnClickListener {
  final FragmentMessage fragment;

  FragmentMessage$$ViewInjector$1(FragmentMessage fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(View view) {
    fragment.sendMessageButtonPressed();
  }
}
