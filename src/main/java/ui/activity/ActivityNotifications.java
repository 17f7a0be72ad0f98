package ui.activity;

import android.os.Bundle;

import application.AppUtils;

import com.jalrolia.jalrolia.R;

import ui.base.BaseActionBarActivity;

/**
 * Hosts FragmentNotifications, which its layout embeds.
 */
public class ActivityNotifications extends BaseActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications);
        setActionbarLogoEnabled(false);
        setBackNavigationEnabled(true);
        setActionbarTitle(getString(R.string.notificationsTitle));
    }

    /** The list shows every notification, so the app's ones leave the status bar. */
    @Override
    protected void onResume() {
        super.onResume();
        AppUtils.removeAppNotificationsFromStatusBar(this);
    }
}
