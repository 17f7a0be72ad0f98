package ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import application.AppUtils;

import com.jalrolia.jalrolia.R;
import com.parse.ParseFacebookUtils;

import data.CustomCallback;
import data.ItemRepository;
import data.ParseItemRepository;

import model.Item;

import ui.base.BaseActionBarActivity;
import ui.fragment.FragmentPublish;

import util.SingletonBitmapsContainer;
import util.SocialUtils;

/**
 * Hosts FragmentPublish for a new item, or, with the "editMode" extra, for the item whose id is
 * in "itemId". Finishes with RESULT_OK and the saved item's id in "itemId".
 */
public class ActivityPublish extends BaseActionBarActivity implements FragmentPublish.FragmentPublishInterface {

    public static final String EXTRA_ITEM_ID = "itemId";
    public static final String EXTRA_EDIT_MODE = "editMode";

    private ItemRepository itemRepository = new ParseItemRepository();

    FragmentPublish fragmentPublish;

    public static Intent getEditIntent(final Context context, final String itemId) {
        Intent intent = new Intent(context, ActivityPublish.class);
        intent.putExtra(EXTRA_ITEM_ID, itemId);
        intent.putExtra(EXTRA_EDIT_MODE, true);
        return intent;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish);
        this.setStandardActionBarConfiguration();

        fragmentPublish = (FragmentPublish) getSupportFragmentManager().findFragmentById(R.id.fragment_publish);
        if (savedInstanceState == null) {
            // Every form starts from empty picture slots; the picture screen fills them.
            SingletonBitmapsContainer.getInstance().resetItemBitmaps();
            fragmentPublish = new FragmentPublish();
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_publish, fragmentPublish).commit();
        }
    }

    /**
     * Runs after onStart, when the fragment's views exist, because editWithItem fills them and the
     * item may come from the cache synchronously.
     */
    @Override
    protected void onPostCreate(final Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (savedInstanceState == null && getIntent().getBooleanExtra(EXTRA_EDIT_MODE, false)) {
            this.itemRepository.getItemWithId(getIntent().getStringExtra(EXTRA_ITEM_ID), new CustomCallback<Item>() {
                @Override
                public void onSuccess(Item item) {
                    fragmentPublish.editWithItem(item);
                }

                @Override
                public void onError(int errorCode) {
                    AppUtils.showErrorToast(errorCode, ActivityPublish.this);
                }
            });
        }
    }

    @Override
    public void onItemPublished(Item item) {
        Intent data = new Intent();
        data.putExtra(EXTRA_ITEM_ID, item.getObjectId());
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * The picture screen is started from the activity, so its result is handed to the fragment;
     * the Facebook sign-in of the share box comes back here too.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SocialUtils.FACEBOOK_LINK_REQ_CODE) {
            ParseFacebookUtils.finishAuthentication(requestCode, resultCode, data);
        }
        fragmentPublish.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_publish, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            case R.id.action_save:
                fragmentPublish.publishItem();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }
}
