/*
 * Settings screen hosted by ActivitySettings. After the layout is inflated, ButterKnife.inject
 * binds each row to one click method. Most methods pass the choice on to the host activity, while
 * contact and rate-app open external intents. Closing the session and deleting the account first
 * ask for confirmation through Dialogs, with FragmentSettings$1 and FragmentSettings$2 as the
 * confirm actions. progressDialog is shared with the deletion flow.
 */
package ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import application.AppNavigationHelper;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrolia.jalrolia.R;

import ui.activity.ActivitySettings;

import util.Dialogs;

public class FragmentSettings extends Fragment {

    /**
     * Rebuilt in each onCreateView from the current activity, then shown and dismissed by the
     * delete-account listener and its callback.
     */
    Dialog progressDialog;

    public static FragmentSettings newInstance() {
        return new FragmentSettings();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance survives configuration changes, so onCreateView runs again on the same
        // object and replaces progressDialog with one tied to the new activity.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = getLayoutInflater(null).inflate(
                R.layout.fragment_settings, container, false);
        // Must come after inflation, because the injector throws if any of the twelve row ids is
        // missing from view.
        ButterKnife.inject(this, view);
        progressDialog = Dialogs.createProgressDialog(getActivity());
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    /**
     * Each handler that casts getActivity() to ActivitySettings needs that activity as host; under
     * any other host a click throws ClassCastException.
     */
    @OnClick(R.id.row_edit_profile)
    public void editProfileClick() {
        ((ActivitySettings)getActivity()).editProfileOptionSelected();
    }

    @OnClick(R.id.row_edit_notification)
    public void editNotificationsClick() {
        ((ActivitySettings)getActivity()).editNotificationsOptionSelected();
    }

    @OnClick(R.id.row_edit_password)
    public void editChangePasswordClick() {
        ((ActivitySettings)getActivity()).editPasswordSelected();
    }

    @OnClick(R.id.row_edit_social)
    public void editSocialClick() {
        ((ActivitySettings)getActivity()).editSocialOptionSelected();
    }

    @OnClick(R.id.row_edit_address)
    public void editAddressClick() {
        ((ActivitySettings)getActivity()).editAddressSelected();
    }

    @OnClick(R.id.row_termsAndConditions)
    public void termsAndConditionsClick() {
        ((ActivitySettings)getActivity()).termsAndConditionsSelected();
    }

    @OnClick(R.id.row_contact)
    public void contactClick() {
        AppNavigationHelper.sendContactMailIntent(getActivity());
    }

    @OnClick(R.id.row_rateApp)
    public void rateAppClick() {
        AppNavigationHelper.startGooglePlayIntent(getActivity());
    }

    @OnClick(R.id.row_updateLocation)
    public void updateLocationClick() {
        ((ActivitySettings)getActivity()).updateLocationSelected();
    }

    @OnClick(R.id.row_licences)
    public void licencesClick() {
       ((ActivitySettings)getActivity()).licencesSelected();
    }

    @OnClick(R.id.row_close_session)
    public void closeSessionClick() {
        // Only the confirm choice gets a listener, FragmentSettings$1, which logs out; the second
        // listener argument is null.
        Dialogs.showYesNoDialog(getActivity(), getString(R.string.info), getString(R.string.willCloseSession), new FragmentSettings$1(this), null);
    }

    @OnClick(R.id.row_delete_account)
    public void deleteAccountClick() {
        // Same confirmation pattern using the warning dialog variant; on confirm,
        // FragmentSettings$2 shows progressDialog and starts the deletion.
        Dialogs.showYesNoDialogWarning(getActivity(), getString(R.string.warning), getString(R.string.willDeleteAccount), new FragmentSettings$2(this), null);
    }
}
