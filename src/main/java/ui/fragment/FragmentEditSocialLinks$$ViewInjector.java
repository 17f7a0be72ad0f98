/*
 * Binds the four views of the social links screen onto the fields of a FragmentEditSocialLinks,
 * and clears them again. inject looks each view up by resource id inside source and must run after
 * the layout is inflated and before any of those fields is read. reset is the counterpart for when
 * the view is torn down.
 */
package ui.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.jalrolia.jalrolia.R;

public class FragmentEditSocialLinks$$ViewInjector {
  /**
   * The views are bound in a fixed order, and the first missing id throws IllegalStateException,
   * so every field after it stays unset. Each cast assumes the id names a CheckBox or TextView as
   * listed; a view of another type fails with ClassCastException here.
   */
  public static void inject(Finder finder, final ui.fragment.FragmentEditSocialLinks target, Object source) {
    View view;
    view = finder.findById(source, R.id.twitterShareCheck);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296515' for field 'mTwitterSwitch' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTwitterSwitch = (android.widget.CheckBox) view;
    view = finder.findById(source, R.id.fbShareCheck);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296514' for field 'mFacebookSwitch' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mFacebookSwitch = (android.widget.CheckBox) view;
    view = finder.findById(source, R.id.facebookLinkTextView);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296516' for field 'mFacebookLinkTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mFacebookLinkTextView = (android.widget.TextView) view;
    view = finder.findById(source, R.id.twitterLinkTextView);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296517' for field 'mTwitterLinkTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTwitterLinkTextView = (android.widget.TextView) view;
  }

  /**
   * After this, all four fields are null until inject runs again, so any code that touches them in
   * between must check first.
   */
  public static void reset(ui.fragment.FragmentEditSocialLinks target) {
    target.mTwitterSwitch = null;
    target.mFacebookSwitch = null;
    target.mFacebookLinkTextView = null;
    target.mTwitterLinkTextView = null;
  }
}
