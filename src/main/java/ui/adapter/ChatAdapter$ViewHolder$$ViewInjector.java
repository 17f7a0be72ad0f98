/*
 * Binds and unbinds the four views of a chat row holder. inject looks up each view id under the
 * given source through the ButterKnife finder. If a view is absent it throws an
 * IllegalStateException naming the field; otherwise it casts the view and stores it in the holder.
 * reset nulls the same four fields. ButterKnife.inject on the holder reaches this class through
 * the $$ViewInjector suffix added to the holder's class name.
 */
package ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrolia.jalrolia.R;

import ui.view.CircularImageView;

public class ChatAdapter$ViewHolder$$ViewInjector {
  /**
   * Views are looked up in a fixed order, and the first missing one aborts. Fields assigned before
   * it stay set, while later fields keep their previous values.
   */
  public static void inject(ButterKnife.Finder finder, final ChatAdapter$ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.userImageView);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296356' for field 'mUserImageView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mUserImageView = (CircularImageView) view;
    view = finder.findById(source, R.id.usernameTextView);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296562' for field 'mUserNameTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mUserNameTextView = (TextView) view;
    view = finder.findById(source, R.id.timeTextView);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296641' for field 'mTimeTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTimeTextView = (TextView) view;
    view = finder.findById(source, R.id.lastMessageTextView);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296642' for field 'mLastMessageTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mLastMessageTextView = (TextView) view;
  }

  /**
   * Clears every field that inject sets, so the holder stops referencing views of a released
   * layout.
   */
  public static void reset(ChatAdapter$ViewHolder target) {
    target.mUserImageView = null;
    target.mUserNameTextView = null;
    target.mTimeTextView = null;
    target.mLastMessageTextView = null;
  }
}
