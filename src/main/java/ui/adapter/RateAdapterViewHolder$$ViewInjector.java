package ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Binds the views of RateAdapterViewHolder by id; every binding is required, and a missing one throws
 * IllegalStateException naming the field or method.
 */
public class RateAdapterViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final RateAdapterViewHolder target, Object source) {
    View view;
    view = finder.findById(source, com.jalrolia.jalrolia.R.id.userImageView);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296356' for field 'imageView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.imageView = (ui.view.CircularImageView) view;
    view = finder.findById(source, com.jalrolia.jalrolia.R.id.usernameTextView);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296562' for field 'usernameTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.usernameTextView = (android.widget.TextView) view;
    view = finder.findById(source, com.jalrolia.jalrolia.R.id.locationTextView);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296358' for field 'locationTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.locationTextView = (android.widget.TextView) view;
    view = finder.findById(source, com.jalrolia.jalrolia.R.id.dateTextView);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296655' for field 'dateTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.dateTextView = (android.widget.TextView) view;
    view = finder.findById(source, com.jalrolia.jalrolia.R.id.commentTextView);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296700' for field 'commentTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.commentTextView = (android.widget.TextView) view;
    view = finder.findById(source, com.jalrolia.jalrolia.R.id.userRateRatingBar);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296480' for field 'userRateRatingBar' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.userRateRatingBar = (android.widget.RatingBar) view;
  }

  /**
   * Clears every bound view field, so the target holds no views afterwards.
   */
  public static void reset(RateAdapterViewHolder target) {
    target.imageView = null;
    target.usernameTextView = null;
    target.locationTextView = null;
    target.dateTextView = null;
    target.commentTextView = null;
    target.userRateRatingBar = null;
  }
}
