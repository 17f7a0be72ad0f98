/*
 * Fills FragmentEditProfile's view fields from a view tree and connects three buttons to its
 * methods; reset later clears the fields again. inject looks up each id through the Finder in
 * source, checks it, casts it, then either stores it in a field or attaches a click listener that
 * calls back into target. The steps run in a fixed order with no rollback, so a throw partway
 * leaves the earlier fields set and the later ones untouched. source must already contain the
 * profile layout when inject is called.
 */
package ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Binds the views of FragmentEditProfile by id; every binding is required, and a missing one throws
 * IllegalStateException naming the field or method.
 */
public class FragmentEditProfile$$ViewInjector {
  /**
   * The Finder decides how an id is searched for within source. The single local view is reused
   * for every lookup, so each check must come before that variable is overwritten.
   */
  public static void inject(ButterKnife.Finder finder, final FragmentEditProfile target, Object source) {
    View view;
    view = finder.findById(source, com.jalrolia.jalrolia.R.id.nameEditText);
    if (view == null) {
      // Without this check a missing view would be stored as null and fail only later, at first
      // use.
      throw new IllegalStateException("Required view with id '2131296507' for field 'mNameEditText' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast throws ClassCastException if the layout puts this id on a view that is not an
    // EditText.
    target.mNameEditText = (android.widget.EditText) view;
    view = finder.findById(source, com.jalrolia.jalrolia.R.id.lastNameEditText);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296508' for field 'mLastNameEditText' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mLastNameEditText = (android.widget.EditText) view;
    view = finder.findById(source, com.jalrolia.jalrolia.R.id.mailEditText);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296509' for field 'mMailEditText' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mMailEditText = (android.widget.EditText) view;
    view = finder.findById(source, com.jalrolia.jalrolia.R.id.locationTextView);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296358' for field 'mLocationTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    // locationTextView is cast to TextView, not EditText, so the location is shown here and
    // changed through the editLocation button.
    target.mLocationTextView = (android.widget.TextView) view;
    view = finder.findById(source, com.jalrolia.jalrolia.R.id.profileImageView);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296512' for field 'mProfileImageView' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The layout must use CircularImageView itself for profileImageView; a plain ImageView would
    // fail this cast.
    target.mProfileImageView = (ui.view.CircularImageView) view;
    view = finder.findById(source, com.jalrolia.jalrolia.R.id.editLocationButton);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296510' for method 'editLocation' was not found. If this view is optional add '@Optional' annotation.");
    }
    // These three buttons get only listeners, not fields. Each listener keeps a reference to
    // target for as long as the button lives.
    view.setOnClickListener(new FragmentEditProfile$$ViewInjector$1(target));
    view = finder.findById(source, com.jalrolia.jalrolia.R.id.editImagebutton);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296513' for method 'editProfileImage' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(new FragmentEditProfile$$ViewInjector$2(target));
    view = finder.findById(source, com.jalrolia.jalrolia.R.id.saveButton);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296511' for method 'saveButtonClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(new FragmentEditProfile$$ViewInjector$3(target));
  }

  /**
   * Clears every bound view field, so the target holds no views afterwards.
   */
  public static void reset(FragmentEditProfile target) {
    // Only the five stored fields are cleared; the click listeners stay on their buttons.
    target.mNameEditText = null;
    target.mLastNameEditText = null;
    target.mMailEditText = null;
    target.mLocationTextView = null;
    target.mProfileImageView = null;
  }
}
