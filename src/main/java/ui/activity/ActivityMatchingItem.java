package ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jalrolia.jalrolia.R;

import model.Item;

import ui.base.BaseActionBarActivity;
import ui.fragment.FragmentMatchingItems;

/**
 * Hosts FragmentMatchingItems for the item whose id and title travel as "itemId" and "itemTitle".
 */
public class ActivityMatchingItem extends BaseActionBarActivity {

    public static Intent getCallingIntent(final Context context, final Item item) {
        Intent intent = new Intent(context, ActivityMatchingItem.class);
        intent.putExtra("itemId", item.getObjectId());
        intent.putExtra("itemTitle", item.getTitle());
        return intent;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_matching_item);
        this.setActionbarLogoEnabled(false);
        this.setBackNavigationEnabled(true);
        setActionbarTitle(getString(R.string.matchingItemsTitle, getIntent().getStringExtra("itemTitle")));

        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragmentContainer, FragmentMatchingItems.newInstance(getIntent().getStringExtra("itemId")))
                    .commit();
        }
    }
}
