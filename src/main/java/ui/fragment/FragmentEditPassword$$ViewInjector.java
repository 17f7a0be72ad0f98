package ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Binds the views of FragmentEditPassword by id; every binding is required, and a missing one throws
 * IllegalStateException naming the field or method.
 */
public class FragmentEditPassword$$ViewInjector {
  /**
   * Views are bound one by one, so a missing id or a failed cast throws after earlier fields are
   * already assigned and before later ones are set.
   */
  public static void inject(ButterKnife.Finder finder, final FragmentEditPassword target, Object source) {
    View view;
    view = finder.findById(source, com.jalrolia.jalrolia.R.id.newPasswordEditText);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296503' for field 'mPasswordEditText' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast throws ClassCastException if the layout puts another view type under this id.
    target.mPasswordEditText = (android.widget.EditText) view;
    view = finder.findById(source, com.jalrolia.jalrolia.R.id.confirmNewPasswordEditText);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296504' for field 'mConfirmPasswordEditText' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mConfirmPasswordEditText = (android.widget.EditText) view;
    view = finder.findById(source, com.jalrolia.jalrolia.R.id.changePasswordButton);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296505' for method 'changePass' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The button itself is not stored on target; only its listener, which holds target, is set.
    view.setOnClickListener(new FragmentEditPassword$$ViewInjector$1(target));
  }

  /**
   * Clears every bound view field, so the target holds no views afterwards.
   */
  public static void reset(FragmentEditPassword target) {
    // Only fields are cleared; the listener set by inject stays on the button view.
    target.mPasswordEditText = null;
    target.mConfirmPasswordEditText = null;
  }
}
