package ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Binds the views of PeopleAdapterViewHolder by id; every binding is required, and a missing one throws
 * IllegalStateException naming the field or method.
 */
public class PeopleAdapterViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PeopleAdapterViewHolder target, Object source) {
    View view;
    view = finder.findById(source, com.jalrolia.jalrolia.R.id.peopleImageView);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296697' for field 'imageView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.imageView = (ui.view.CircularImageView) view;
    view = finder.findById(source, com.jalrolia.jalrolia.R.id.peopleNameTextView);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296698' for field 'usernameTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.usernameTextView = (android.widget.TextView) view;
    view = finder.findById(source, com.jalrolia.jalrolia.R.id.locationTextView);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296358' for field 'locationTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.locationTextView = (android.widget.TextView) view;
    view = finder.findById(source, com.jalrolia.jalrolia.R.id.followerCheckBox);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296585' for field 'mFollowerCheckBox' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mFollowerCheckBox = (android.widget.CheckBox) view;
  }

  /**
   * Clears every bound view field, so the target holds no views afterwards.
   */
  public static void reset(PeopleAdapterViewHolder target) {
    target.imageView = null;
    target.usernameTextView = null;
    target.locationTextView = null;
    target.mFollowerCheckBox = null;
  }
}
