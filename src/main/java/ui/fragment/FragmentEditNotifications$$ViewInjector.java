package ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Binds the views of FragmentEditNotifications by id; every binding is required, and a missing one throws
 * IllegalStateException naming the field or method.
 */
public class FragmentEditNotifications$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final FragmentEditNotifications target, Object source) {
    View view;
    view = finder.findById(source, com.jalrolia.jalrolia.R.id.switch_push_follower);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296487' for field 'mPushFollowersSwitch' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mPushFollowersSwitch = (android.support.v7.widget.SwitchCompat) view;
    view = finder.findById(source, com.jalrolia.jalrolia.R.id.switch_push_likes);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296489' for field 'mPushLikesSwitch' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mPushLikesSwitch = (android.support.v7.widget.SwitchCompat) view;
    view = finder.findById(source, com.jalrolia.jalrolia.R.id.switch_push_chat);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296492' for field 'mPushChatsSwitch' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mPushChatsSwitch = (android.support.v7.widget.SwitchCompat) view;
    view = finder.findById(source, com.jalrolia.jalrolia.R.id.switch_mail_followers);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296496' for field 'mMailFollowersSwitch' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mMailFollowersSwitch = (android.support.v7.widget.SwitchCompat) view;
    view = finder.findById(source, com.jalrolia.jalrolia.R.id.switch_mail_likes);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296499' for field 'mMailLikesSwitch' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mMailLikesSwitch = (android.support.v7.widget.SwitchCompat) view;
    view = finder.findById(source, com.jalrolia.jalrolia.R.id.switch_mail_chat);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296502' for field 'mMailChatsSwitch' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mMailChatsSwitch = (android.support.v7.widget.SwitchCompat) view;
  }

  /**
   * Clears every bound view field, so the target holds no views afterwards.
   */
  public static void reset(FragmentEditNotifications target) {
    target.mPushFollowersSwitch = null;
    target.mPushLikesSwitch = null;
    target.mPushChatsSwitch = null;
    target.mMailFollowersSwitch = null;
    target.mMailLikesSwitch = null;
    target.mMailChatsSwitch = null;
  }
}
