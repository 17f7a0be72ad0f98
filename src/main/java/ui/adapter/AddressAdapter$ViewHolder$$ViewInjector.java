/*
 * Binds an address row's views into AddressAdapter$ViewHolder. It looks up the text view and the
 * edit and delete buttons in source by layout id, casting only the text view. If any of the three
 * cannot be found, binding ends with an IllegalStateException, so every row layout given to
 * AddressAdapter needs all three.
 */
package ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

public class AddressAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ui.adapter.AddressAdapter$ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, com.jalrolia.jalrolia.R.id.fullAddressTextView);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296634' for field 'fullAddressTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.fullAddressTextView = (android.widget.TextView) view;
    view = finder.findById(source, com.jalrolia.jalrolia.R.id.editButton);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296635' for field 'editButton' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.editButton = view;
    // The field is named after its layout id, deleteButton.
    view = finder.findById(source, com.jalrolia.jalrolia.R.id.deleteButton);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296636' for field 'deleteButton' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.deleteButton = view;
  }

  /**
   * Nulls the three fields; listeners that AddressAdapter set on the buttons stay on their views.
   */
  public static void reset(ui.adapter.AddressAdapter$ViewHolder target) {
    target.fullAddressTextView = null;
    target.editButton = null;
    target.deleteButton = null;
  }
}
