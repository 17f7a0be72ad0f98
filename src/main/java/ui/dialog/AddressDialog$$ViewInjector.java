/*
 * Binds AddressDialog's view fields to a layout. inject looks up each required view by id on the
 * source through the finder, casts it to the field's type and assigns it. It throws
 * IllegalStateException at the first view that is missing, then wires the OK button to call
 * onClickOK on the target. reset clears the four fields again.
 */
package ui.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.jalrolia.jalrolia.R;

import ui.view.CountrySpinner;

public class AddressDialog$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AddressDialog target, Object source) {
    // One variable is reused for every lookup. If a view is missing, the fields assigned before it
    // stay set, because the exception stops the remaining assignments.
    View view;
    view = finder.findById(source, R.id.fullAddressEditText);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296467' for field 'fullAddress' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.fullAddress = (EditText) view;
    view = finder.findById(source, R.id.postalCodeEditText);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296470' for field 'postalCode' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.postalCode = (EditText) view;
    view = finder.findById(source, R.id.phoneEditText);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296468' for field 'phoneEditText' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.phoneEditText = (EditText) view;
    view = finder.findById(source, R.id.countrySpinnerView);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296469' for field 'countrySpinner' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.countrySpinner = (CountrySpinner) view;
    // The OK button is not stored in a field; only a click listener is attached, and it forwards
    // to the target's onClickOK.
    view = finder.findById(source, R.id.okButton);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296471' for method 'onClickOK' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View clicked) {
          target.onClickOK();
        }
      });
  }

  /**
   * Only the fields are cleared; the OK button's listener stays attached to the view.
   */
  public static void reset(AddressDialog target) {
    target.fullAddress = null;
    target.postalCode = null;
    target.phoneEditText = null;
    target.countrySpinner = null;
  }
}
