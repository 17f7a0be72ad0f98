/*
 * Shows the private chats screen: sets its layout, then sets up an action bar with no logo, back
 * navigation and the privateChats title, and finishes when the home button is pressed.
 */
package ui.activity;

import android.os.Bundle;
import android.view.MenuItem;

import com.jalrolia.jalrolia.R;

import ui.base.BaseActionBarActivity;

public class ActivityChatList extends BaseActionBarActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_list);
        configureActionBar();
    }


    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {

        // The home (up) button closes this screen and reports the item as handled; any other item
        // goes to the base activity.
        boolean result = false;
        switch (item.getItemId()) {
            case android.R.id.home:
                this.finish();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);

        }

        return result;
    }

    private void configureActionBar() {
        this.setActionbarLogoEnabled(false);
        this.setBackNavigationEnabled(true);
        setActionbarTitle(this.getString(R.string.privateChats));

    }
}
