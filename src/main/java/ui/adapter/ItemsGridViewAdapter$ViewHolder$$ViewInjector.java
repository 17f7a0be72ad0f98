/*
 * Binds the five views of an item grid cell holder and clears them again: the item image, seller
 * avatar, item title, seller name and rating bar. inject looks up each id under the source through
 * the finder. At the first missing view it throws IllegalStateException naming the field;
 * otherwise it casts each found view into its holder field. reset sets all five fields to null.
 */
package ui.adapter;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrolia.jalrolia.R;

import ui.view.CircularImageView;
import ui.view.SquaredImageView;

public class ItemsGridViewAdapter$ViewHolder$$ViewInjector {
  /**
   * A view of the wrong type fails at the cast with a ClassCastException, not the missing-view
   * message. On either failure, fields bound earlier in the sequence stay set.
   */
  public static void inject(ButterKnife.Finder finder, final ItemsGridViewAdapter$ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.itemImageView);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296649' for field 'mItemImageView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mItemImageView = (SquaredImageView) view;
    view = finder.findById(source, R.id.userImageView);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296356' for field 'mUserImageView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mUserImageView = (CircularImageView) view;
    view = finder.findById(source, R.id.itemTitleTextView);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296527' for field 'mItemTitleTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mItemTitleTextView = (TextView) view;
    view = finder.findById(source, R.id.usernameTextView);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296562' for field 'mUsernameTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mUsernameTextView = (TextView) view;
    view = finder.findById(source, R.id.userRatingBar);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296563' for field 'mUserRatingBar' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mUserRatingBar = (RatingBar) view;
  }

  /**
   * Nulls exactly the fields that inject sets, so the holder stops referencing a discarded cell.
   */
  public static void reset(ItemsGridViewAdapter$ViewHolder target) {
    target.mItemImageView = null;
    target.mUserImageView = null;
    target.mItemTitleTextView = null;
    target.mUsernameTextView = null;
    target.mUserRatingBar = null;
  }
}
