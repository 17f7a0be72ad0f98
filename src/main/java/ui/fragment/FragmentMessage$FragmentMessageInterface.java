/*
 * Callback through which the host receives newly composed message text.
 */
package ui.fragment;

public interface FragmentMessage$FragmentMessageInterface {
  void onTextMessageCreated(String text);
}
