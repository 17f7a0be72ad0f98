/*
 * Shows the collections screen with the standard action bar, no logo and the collections title,
 * and finishes when the home button is pressed.
 */
package ui.activity;

import android.os.Bundle;
import android.view.MenuItem;

import com.jalrolia.jalrolia.R;

import ui.base.BaseActionBarActivity;

public class ActivityCollectionList extends BaseActionBarActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection_list);

        this.setStandardActionBarConfiguration();
        this.setActionbarLogoEnabled(false);
        this.setActionbarTitle(this.getString(R.string.collections));

    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {

        boolean result = false;
        switch (item.getItemId()) {
            // Home closes the screen and reports the item as handled; any other item is left to
            // the base class.
            case android.R.id.home:
                this.finish();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);

        }

        return result;
    }
}
