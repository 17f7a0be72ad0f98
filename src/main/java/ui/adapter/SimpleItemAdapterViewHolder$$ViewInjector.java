package ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Binds the views of SimpleItemAdapterViewHolder by id; every binding is required, and a missing one throws
 * IllegalStateException naming the field or method.
 */
public class SimpleItemAdapterViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SimpleItemAdapterViewHolder target, Object source) {
    View view;
    view = finder.findById(source, com.jalrolia.jalrolia.R.id.itemImageView);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296649' for field 'imageView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.imageView = (android.widget.ImageView) view;
    view = finder.findById(source, com.jalrolia.jalrolia.R.id.itemTitleTextView);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296527' for field 'itemTitleTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.itemTitleTextView = (android.widget.TextView) view;
    view = finder.findById(source, com.jalrolia.jalrolia.R.id.itemDescriptionTextView);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296530' for field 'itemDescriptionTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.itemDescriptionTextView = (android.widget.TextView) view;
    view = finder.findById(source, com.jalrolia.jalrolia.R.id.itemLocationTextView);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296703' for field 'itemLocationTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.itemLocationTextView = (android.widget.TextView) view;
  }

  /**
   * Clears every bound view field, so the target holds no views afterwards.
   */
  public static void reset(SimpleItemAdapterViewHolder target) {
    target.imageView = null;
    target.itemTitleTextView = null;
    target.itemDescriptionTextView = null;
    target.itemLocationTextView = null;
  }
}
