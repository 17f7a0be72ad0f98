package ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import application.AppNavigationHelper;

import com.jalrolia.jalrolia.R;

import ui.base.BaseActionBarActivity;

/**
 * Launcher, also opened by push notifications (single top, so a second push arrives in
 * onNewIntent). It hands the push extras on to ActivityHome and closes itself.
 */
public class ActivitySplash extends BaseActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        handOn(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handOn(intent);
    }

    /**
     * ActivityHome reads "type", "noticeText", "collectionId" and "collectionTitle" in onCreate,
     * so it is started anew (clear top). A chat push opens the chat over home instead, without
     * the type, which would make home open the notifications over the chat.
     */
    private void handOn(Intent intent) {
        Bundle extras = intent.getExtras();
        boolean chat = extras != null && "chatMessage".equals(extras.getString("type"));
        Intent home = new Intent(this, ActivityHome.class);
        home.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (extras != null && !chat) {
            home.putExtras(extras);
        }
        startActivity(home);
        if (chat) {
            AppNavigationHelper.startActivityLoginNeeded(this, ActivityMessage.getCallingIntent(this, extras.getString("userId")));
        }
        // Reads the first-time flag without clearing it: ActivityHome clears it (AppUtils.isUserFirstTime).
        if (getSharedPreferences("jalroliaPrefs", Context.MODE_PRIVATE).getBoolean("my_first_time", true)) {
            startActivity(new Intent(this, ActivityHowItWorks.class));
        }
        finish();
    }
}
