/*
 * Binds RateDialog's comment field and rating bar from the layout and makes the OK button call
 * onClickOK. It throws IllegalStateException at the first missing view, and reset clears both
 * fields.
 */
package ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import butterknife.ButterKnife;

import com.jalrolia.jalrolia.R;

public class RateDialog$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final RateDialog target, Object source) {
    View view;
    view = finder.findById(source, R.id.userRateEditText);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296479' for field 'mUserRateEditText' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mUserRateEditText = (EditText) view;
    view = finder.findById(source, R.id.userRateRatingBar);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296480' for field 'mUserRateRatingBar' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mUserRateRatingBar = (RatingBar) view;
    // This is the same okButton id that AddressDialog binds, so both layouts name their confirm
    // button alike.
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
   * Only the two fields are cleared; the OK button keeps its listener.
   */
  public static void reset(RateDialog target) {
    target.mUserRateEditText = null;
    target.mUserRateRatingBar = null;
  }
}
