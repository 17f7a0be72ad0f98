/*
 * Wires the twelve settings rows of a FragmentSettings layout to the fragment's click methods.
 * inject looks up each row id through the ButterKnife finder and attaches a small listener object
 * that holds the fragment and calls exactly one handler method. FragmentSettings.onCreateView
 * reaches it through ButterKnife.inject right after inflating, so every row must already exist in
 * the inflated view. reset is the matching teardown step reached from onDestroyView.
 */
package ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.jalrolia.jalrolia.R;

public class FragmentSettings$$ViewInjector {
  /**
   * source is the inflated root view passed from onCreateView, and finder decides how ids are
   * looked up in it. Every row is required: the first missing one throws IllegalStateException,
   * rows bound before it keep their listeners and rows after it stay unbound.
   */
  public static void inject(ButterKnife.Finder finder, final FragmentSettings target, Object source) {
    View view;
    // One local is reused for all lookups, which works because each listener is attached before
    // the next lookup overwrites the variable.
    view = finder.findById(source, R.id.row_edit_profile);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296609' for method 'editProfileClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The listener keeps a reference to target, so a click on this row calls editProfileClick on
    // this same fragment instance.
    view.setOnClickListener(new FragmentSettings$$ViewInjector$1(target));
    view = finder.findById(source, R.id.row_edit_notification);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296615' for method 'editNotificationsClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(new FragmentSettings$$ViewInjector$2(target));
    view = finder.findById(source, R.id.row_edit_password);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296616' for method 'editChangePasswordClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(new FragmentSettings$$ViewInjector$3(target));
    view = finder.findById(source, R.id.row_edit_social);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296617' for method 'editSocialClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(new FragmentSettings$$ViewInjector$4(target));
    view = finder.findById(source, R.id.row_edit_address);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296612' for method 'editAddressClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(new FragmentSettings$$ViewInjector$5(target));
    view = finder.findById(source, R.id.row_termsAndConditions);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296618' for method 'termsAndConditionsClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(new FragmentSettings$$ViewInjector$6(target));
    view = finder.findById(source, R.id.row_contact);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296619' for method 'contactClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(new FragmentSettings$$ViewInjector$7(target));
    view = finder.findById(source, R.id.row_rateApp);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296621' for method 'rateAppClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(new FragmentSettings$$ViewInjector$8(target));
    view = finder.findById(source, R.id.row_updateLocation);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296610' for method 'updateLocationClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(new FragmentSettings$$ViewInjector$9(target));
    view = finder.findById(source, R.id.row_licences);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296623' for method 'licencesClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(new FragmentSettings$$ViewInjector$10(target));
    // The close-session and delete-account rows are bound last; their handlers only open a
    // confirmation dialog instead of acting at once.
    view = finder.findById(source, R.id.row_close_session);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296626' for method 'closeSessionClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(new FragmentSettings$$ViewInjector$11(target));
    view = finder.findById(source, R.id.row_delete_account);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296629' for method 'deleteAccountClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(new FragmentSettings$$ViewInjector$12(target));
  }

  /**
   * The body is empty, so nothing that inject attached is cleared here; the listeners stay on the
   * old views until those views are discarded.
   */
  public static void reset(FragmentSettings target) {
  }
}
