/*
 * Binds PrivacyAndConditionsDialog's text view from the layout and makes the OK button call
 * onClickOK. It throws IllegalStateException if either view is missing, and reset clears the text
 * view field.
 */
package ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrolia.jalrolia.R;

public class PrivacyAndConditionsDialog$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PrivacyAndConditionsDialog target, Object source) {
    View view;
    view = finder.findById(source, R.id.textTextView);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296476' for field 'mTextTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTextTextView = (TextView) view;
    // This looks up the OKbutton id, which is a different id from the okButton used by the address
    // and rate dialogs.
    view = finder.findById(source, R.id.OKbutton);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296484' for method 'onClickOK' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View clicked) {
          target.onClickOK();
        }
      });
  }

  public static void reset(PrivacyAndConditionsDialog target) {
    target.mTextTextView = null;
  }
}
