package ui.activity;

import android.os.Bundle;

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
}
