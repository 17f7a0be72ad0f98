/*
 * Binds a category row's name text view, ParseImageView and check box into
 * CategoriesAdapter$ViewHolder. Each is looked up in source by layout id and cast to its field's
 * type. A view that cannot be found ends binding with an IllegalStateException. The name field is
 * filled from the categoryTextView id.
 */
package ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

public class CategoriesAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ui.adapter.CategoriesAdapter$ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, com.jalrolia.jalrolia.R.id.categoryTextView);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296637' for field 'categoryNameTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.categoryNameTextView = (android.widget.TextView) view;
    view = finder.findById(source, com.jalrolia.jalrolia.R.id.categoryImageView);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296442' for field 'categoryImageView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.categoryImageView = (com.parse.ParseImageView) view;
    view = finder.findById(source, com.jalrolia.jalrolia.R.id.categoryCheckBox);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296638' for field 'categoryCheckBox' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.categoryCheckBox = (android.widget.CheckBox) view;
  }

  /**
   * Nulls the three fields; the adapter's listeners stay on the views themselves.
   */
  public static void reset(ui.adapter.CategoriesAdapter$ViewHolder target) {
    target.categoryNameTextView = null;
    target.categoryImageView = null;
    target.categoryCheckBox = null;
  }
}
