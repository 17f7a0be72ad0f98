/*
 * Loads the item asynchronously through a ParseItemRepository; until it arrives the detail view is
 * empty and the edit action hidden, and a load error is only shown as a toast. Once loaded, the
 * detail view is built, its likes are fetched in a second request, and the options menu is
 * prepared again so the owner gets the edit action. Editing goes through ActivityPublish, and a
 * successful edit recreates the activity.
 */
package ui.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import application.AppNavigationHelper;
import application.AppUtils;

import com.jalrolia.jalrolia.R;
import com.parse.FindCallback;
import com.parse.ParseException;

import java.util.List;

import data.CustomCallback;
import data.ItemRepository;
import data.ParseItemRepository;

import model.CurrentUser;
import model.Item;
import model.User;

import ui.base.BaseActionBarActivity;
import ui.view.ViewItemDetail;

/**
 * Shows one item, given by its id in AppNavigationHelper.EXTRA_ITEM_ID. The action bar starts
 * transparent and turns opaque as the detail scrolls over the pictures.
 */
public class ActivityItemDetail extends BaseActionBarActivity implements ViewItemDetail.ItemDetailViewInterface {

    /**
     * Request code for the edit screen, checked in onActivityResult; it differs from
     * AppNavigationHelper.REQUEST_ITEM_DETAIL.
     */
    private static final int REQUEST_EDIT_ITEM = 4343;

    private ItemRepository itemRepository = new ParseItemRepository();

    ViewItemDetail mItemDetailView;

    /**
     * Kept as a field so onScrollChanged changes the alpha of the very drawable the action bar
     * draws.
     */
    ColorDrawable actionBarBackground;

    Item item;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item_detail);
        mItemDetailView = (ViewItemDetail) findViewById(R.id.itemDetailView);

        this.setStandardActionBarConfiguration();
        actionBarBackground = new ColorDrawable(getResources().getColor(R.color.jalrolia_blue));
        getSupportActionBar().setBackgroundDrawable(actionBarBackground);
        // Alpha 0 makes the bar fully transparent before any scroll is reported.
        onScrollChanged(0);

        this.itemRepository.getItemWithId(getIntent().getStringExtra(AppNavigationHelper.EXTRA_ITEM_ID), new CustomCallback<Item>() {
            @Override
            public void onSuccess(Item result) {
                onItemLoaded(result);
            }

            @Override
            public void onError(int errorCode) {
                // On failure item stays null, so the detail view is never built and the edit
                // action stays hidden.
                AppUtils.showErrorToast(errorCode, ActivityItemDetail.this);
            }
        });
    }

    private void onItemLoaded(Item loadedItem) {
        this.item = loadedItem;
        // The listener must be set before init, which reports the first scroll alpha.
        mItemDetailView.setListener(this);
        mItemDetailView.init(getLayoutInflater(), item, getSupportActionBar().getHeight());
        // The loading state stays until the likes query returns; an error and an empty list both
        // end as no likes.
        mItemDetailView.showItemLikesLoading();
        Item.getLikes(item, 0, new FindCallback<User>() {
            @Override
            public void done(List<User> users, ParseException e) {
                // users is only read when e is null, so a failed query never reaches isEmpty.
                if (e == null && !users.isEmpty()) {
                    mItemDetailView.showItemLikes(users);
                } else {
                    mItemDetailView.showNoLikes();
                }
            }
        });
        // The menu was first prepared while item was null, which hid the edit action; this runs
        // onPrepareOptionsMenu again now that the owner can be checked.
        supportInvalidateOptionsMenu();
    }

    @Override
    public void onScrollChanged(int alpha) {
        // ColorDrawable takes alpha in 0..255, from transparent to opaque.
        actionBarBackground.setAlpha(alpha);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_item_detail, menu);
        return true;
    }

    /**
     * Only the owner of the item sees the edit action.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // item is tested first because the menu can be prepared before the load finishes, and
        // isLoggedUser is checked before getCurrentUser so a guest never sees the action.
        menu.findItem(R.id.action_edit).setVisible(item != null && CurrentUser.isLoggedUser()
                && CurrentUser.getCurrentUser().equals(item.getUser()));
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem menuItem) {
        boolean result;
        switch (menuItem.getItemId()) {
            case R.id.action_edit:
                // Reachable only while the action is visible, which needs a loaded item, so item
                // is not null here.
                startActivityForResult(ActivityPublish.getEditIntent(this, item.getObjectId()), REQUEST_EDIT_ITEM);
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(menuItem);
        }
        return result;
    }

    /**
     * An edited item is shown again from scratch, since the detail view is built only once.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled edit or any other request code leaves the screen as it is.
        if (requestCode == REQUEST_EDIT_ITEM && resultCode == RESULT_OK) {
            recreate();
        }
    }
}
