/*
 * inject walks a fixed list of ids, storing each found view in the matching ActivityLogin field
 * and casting it when the field is an EditText or Button. Click methods are wired by attaching one
 * small listener class per method, numbered 1 to 8 in binding order, each calling back into the
 * activity. reset clears only the stored fields; the click listeners stay on their views.
 */
package ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.jalrolia.jalrolia.R;

/**
 * Binds ActivityLogin's annotated views and click methods by id; a missing view throws IllegalStateException naming it.
 */
public class ActivityLogin$$ViewInjector {
  /**
   * source is the object whose views are searched, for ActivityLogin the activity itself; the
   * first absent id ends binding with an exception, so fields and listeners after it stay unset.
   */
  public static void inject(ButterKnife.Finder finder, final ActivityLogin target, Object source) {
    // One variable is reused for every lookup, and each null check tests the lookup just above it.
    View view;
    view = finder.findById(source, R.id.existingUserLayout);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296387' for field 'mExistingUserLayout' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mExistingUserLayout = view;
    view = finder.findById(source, R.id.newUserLayout);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296392' for field 'mNewUserLayout' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mNewUserLayout = view;
    view = finder.findById(source, R.id.usernameEditText);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296388' for field 'mUsernameEditText' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast throws ClassCastException if the layout holds a different widget type under this
    // id.
    target.mUsernameEditText = (EditText) view;
    view = finder.findById(source, R.id.passwordEditText);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296389' for field 'mPasswordEditText' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mPasswordEditText = (EditText) view;
    view = finder.findById(source, R.id.newUserNameEditText);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296393' for field 'mNewUserNameEditText' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mNewUserNameEditText = (EditText) view;
    view = finder.findById(source, R.id.newUserLastNamelEditText);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296394' for field 'mNewUserLastNameEditText' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mNewUserLastNameEditText = (EditText) view;
    view = finder.findById(source, R.id.newUserMailEditText);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296395' for field 'mNewUserMailEditText' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mNewUserMailEditText = (EditText) view;
    view = finder.findById(source, R.id.newUserPasswordEditText);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296396' for field 'mNewUserPasswordEditText' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mNewUserPasswordEditText = (EditText) view;
    // This view is both stored and given a listener, because the mChangeModeButton field and the
    // changeModeClick method share its id.
    view = finder.findById(source, R.id.changeModeButton);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296400' for field 'mChangeModeButton' and method 'changeModeClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mChangeModeButton = (Button) view;
    // The listener holds a reference to target, so the activity stays reachable from the view
    // while the listener is set.
    view.setOnClickListener(new ActivityLogin$$ViewInjector$1(target));
    // From here on the views only get listeners and are not stored in any field, so reset has
    // nothing to clear for them.
    view = finder.findById(source, R.id.loginButton);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296390' for method 'loginClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(new ActivityLogin$$ViewInjector$2(target));
    view = finder.findById(source, R.id.newUserRegisterbutton);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296398' for method 'registerClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(new ActivityLogin$$ViewInjector$3(target));
    view = finder.findById(source, R.id.rememberPasswordButton);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296391' for method 'rememberPasswordClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(new ActivityLogin$$ViewInjector$4(target));
    view = finder.findById(source, R.id.twitter_button);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296386' for method 'twitterClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(new ActivityLogin$$ViewInjector$5(target));
    view = finder.findById(source, R.id.fb_button);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296384' for method 'facebookClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(new ActivityLogin$$ViewInjector$6(target));
    view = finder.findById(source, R.id.termsAndConditionsTextView);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296397' for method 'termsClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(new ActivityLogin$$ViewInjector$7(target));
    view = finder.findById(source, R.id.privacyButton);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296632' for method 'privacyClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    // After this last listener inject returns with all nine fields set and eight listeners
    // attached.
    view.setOnClickListener(new ActivityLogin$$ViewInjector$8(target));
  }

  /**
   * Nulls the nine stored fields so the activity no longer refers to those views; listeners set by
   * inject are left in place.
   */
  public static void reset(ActivityLogin target) {
    target.mExistingUserLayout = null;
    target.mNewUserLayout = null;
    target.mUsernameEditText = null;
    target.mPasswordEditText = null;
    target.mNewUserNameEditText = null;
    target.mNewUserLastNameEditText = null;
    target.mNewUserMailEditText = null;
    target.mNewUserPasswordEditText = null;
    target.mChangeModeButton = null;
  }
}
