package ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.MenuItem;

import com.jalrolia.jalrolia.R;
import com.parse.ParseFacebookUtils;

import ui.base.BaseActionBarActivity;
import ui.dialog.PrivacyAndConditionsDialog;
import ui.fragment.FragmentEditAddress;
import ui.fragment.FragmentEditLocation;
import ui.fragment.FragmentEditNotifications;
import ui.fragment.FragmentEditPassword;
import ui.fragment.FragmentEditProfile;
import ui.fragment.FragmentEditSocialLinks;
import ui.fragment.FragmentSettings;

import util.SocialUtils;

/**
 * Hosts FragmentSettings; each option opens its edit fragment in the same container, on the back
 * stack, so Back returns to the settings list.
 */
public class ActivitySettings extends BaseActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        setActionbarLogoEnabled(false);
        setBackNavigationEnabled(true);
        setActionbarTitle(getString(R.string.settingsTitle));
        // After recreation the fragment manager restores the fragments itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, FragmentSettings.newInstance()).commit();
        }
    }

    private void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).addToBackStack(null).commit();
    }

    public void editProfileOptionSelected() {
        showFragment(FragmentEditProfile.newInstance());
    }

    public void editNotificationsOptionSelected() {
        showFragment(FragmentEditNotifications.newInstance());
    }

    public void editPasswordSelected() {
        showFragment(FragmentEditPassword.newInstance());
    }

    public void editSocialOptionSelected() {
        showFragment(FragmentEditSocialLinks.newInstance());
    }

    public void editAddressSelected() {
        showFragment(FragmentEditAddress.newInstance());
    }

    public void updateLocationSelected() {
        showFragment(FragmentEditLocation.newInstance());
    }

    public void termsAndConditionsSelected() {
        PrivacyAndConditionsDialog.newDialog(PrivacyAndConditionsDialog.TYPE_TERMS_AND_CONDITIONS).show(getSupportFragmentManager(), "terms");
    }

    public void licencesSelected() {
        new AlertDialog.Builder(this).setTitle(R.string.licencesTitle).setMessage(R.string.licencesText)
                .setPositiveButton(android.R.string.ok, null).show();
    }

    /**
     * Results of requests started by a fragment (the profile picture, 111) reach it through
     * super. The Facebook link is started with this activity, so its result is finished here and
     * the social links screen resynced.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SocialUtils.FACEBOOK_LINK_REQ_CODE) {
            ParseFacebookUtils.finishAuthentication(requestCode, resultCode, data);
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
            if (fragment instanceof FragmentEditSocialLinks && fragment.isVisible()) {
                ((FragmentEditSocialLinks) fragment).facebookProcessEnd();
            }
        }
    }

    /**
     * Up behaves as Back: it closes the open edit screen, or this activity from the list.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
