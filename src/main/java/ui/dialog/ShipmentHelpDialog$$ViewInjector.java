/*
 * Binds ShipmentHelpDialog's web view and progress bar from the layout and makes the OK button
 * call onClickOK. It throws IllegalStateException at the first missing view, and reset clears both
 * fields.
 */
package ui.dialog;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.jalrolia.jalrolia.R;

public class ShipmentHelpDialog$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ShipmentHelpDialog target, Object source) {
    View view;
    view = finder.findById(source, R.id.htmlWebView);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296485' for field 'mWebView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mWebView = (WebView) view;
    view = finder.findById(source, R.id.progressBar);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296402' for field 'mProgressBar' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mProgressBar = (ProgressBar) view;
    // This uses the OKbutton id, the same as PrivacyAndConditionsDialog, not the okButton id of
    // the other two dialogs.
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

  /**
   * The button listener is not removed; only the view fields are set back to null.
   */
  public static void reset(ShipmentHelpDialog target) {
    target.mWebView = null;
    target.mProgressBar = null;
  }
}
