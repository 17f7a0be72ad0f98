/*
 * Finds the nine views of a profile screen inside source through the finder and writes them into
 * target's fields, with no click listeners attached. inject stops at the first id it cannot find,
 * and the fields set before it stay in place. reset writes null into the same nine fields. Several
 * fields are bound to ids with different names, such as headerview to profile_data and
 * mTitleIndicator to sliding_tabs. Renaming a field or a layout id therefore means editing its
 * lookup here.
 */
package ui.view;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Binds the views of ViewProfile by id; every binding is required, and a missing one throws
 * IllegalStateException naming the field or method.
 */
public class ViewProfile$$ViewInjector {
  /**
   * All lookups go through finder against source, so inject must run after the layout with these
   * ids exists in that source.
   */
  public static void inject(ButterKnife.Finder finder, final ViewProfile target, Object source) {
    View view;
    // listsViewPager is cast to the support-library ViewPager. A subclass of it in the layout
    // works; any other pager class throws ClassCastException.
    view = finder.findById(source, com.jalrolia.jalrolia.R.id.listsViewPager);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296582' for field 'mElementsViewPager' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mElementsViewPager = (android.support.v4.view.ViewPager) view;
    view = finder.findById(source, com.jalrolia.jalrolia.R.id.profileImageView);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296512' for field 'mProfileImageView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mProfileImageView = (ui.view.CircularImageView) view;
    view = finder.findById(source, com.jalrolia.jalrolia.R.id.usernameTextView);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296562' for field 'mUsernameTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mUsernameTextView = (android.widget.TextView) view;
    // locationTextView is the same id that ViewItemDetail binds. The lookup is made within this
    // source only, so each screen gets its own view.
    view = finder.findById(source, com.jalrolia.jalrolia.R.id.locationTextView);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296358' for field 'mLocationTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mLocationTextView = (android.widget.TextView) view;
    view = finder.findById(source, com.jalrolia.jalrolia.R.id.userRatingBar);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296563' for field 'mRatingBar' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mRatingBar = (android.widget.RatingBar) view;
    view = finder.findById(source, com.jalrolia.jalrolia.R.id.followerCheckBox);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296585' for field 'mFollowerCheckBox' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mFollowerCheckBox = (android.widget.CheckBox) view;
    // The follow container is kept as a plain View with no cast, unlike mFollowerCheckBox, so its
    // class in the layout can change without touching this file.
    view = finder.findById(source, com.jalrolia.jalrolia.R.id.followButtonContainer);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296584' for field 'mFollowerCheckBoxContainer' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mFollowerCheckBoxContainer = view;
    view = finder.findById(source, com.jalrolia.jalrolia.R.id.sliding_tabs);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296583' for field 'mTitleIndicator' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTitleIndicator = (ui.view.SlidingTabLayout) view;
    // headerview comes from id profile_data and must be a LinearLayout.
    view = finder.findById(source, com.jalrolia.jalrolia.R.id.profile_data);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296506' for field 'headerview' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.headerview = (android.widget.LinearLayout) view;
  }

  /**
   * Clears every bound view field, so the target holds no views afterwards.
   */
  public static void reset(ViewProfile target) {
    // Nulls the nine fields in inject's order; the views themselves are not altered.
    target.mElementsViewPager = null;
    target.mProfileImageView = null;
    target.mUsernameTextView = null;
    target.mLocationTextView = null;
    target.mRatingBar = null;
    target.mFollowerCheckBox = null;
    target.mFollowerCheckBoxContainer = null;
    target.mTitleIndicator = null;
    target.headerview = null;
  }
}
