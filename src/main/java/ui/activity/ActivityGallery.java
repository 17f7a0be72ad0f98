/*
 * Shows a gallery of one item's images. The starting intent carries the item id; the activity
 * loads that item through the repository and, once it arrives, fills a pager with its images and
 * attaches a circle indicator. Views are bound by ButterKnife after the layout is set, the action
 * bar is transparent, and the home button closes the screen.
 */
package ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.jalrolia.jalrolia.R;
import com.viewpagerindicator.CirclePageIndicator;

import data.CustomCallback;
import data.ItemRepository;
import data.ParseItemRepository;

import model.Item;

import ui.adapter.ImagesPagerAdapter;
import ui.base.BaseActionBarActivity;
import ui.view.DepthPageTransformer;

import util.CustomException;

public class ActivityGallery extends BaseActionBarActivity {

    private ItemRepository itemRepository = new ParseItemRepository();

    @InjectView(R.id.image_view_pager)
    ViewPager mImageViewPager;

    @InjectView(R.id.imageViewPagerIndicator)
    CirclePageIndicator mViewPagerIndicator;

    ImagesPagerAdapter pagerAdapter;

    /**
     * The "item_id" extra written here is the key that onCreate reads, so this intent pairs with
     * that lookup.
     */
    public static Intent getCallingIntent(final Context context, final String itemId) {
        Intent intent = new Intent(context, ActivityGallery.class);
        intent.putExtra("item_id", itemId);
        return intent;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);

        // Injection must follow setContentView, because it looks up the pager and the indicator in
        // the inflated layout.
        ButterKnife.inject(this);

        this.setTransparentActionBarConfiguration();

        if (this.getIntent().getExtras() == null) {
            try {
                throw new CustomException.ActivityWithoutParametersException();
            } catch (CustomException.ActivityWithoutParametersException ex) {
                // no parameters
            }
        }

        final String itemId = this.getIntent().getExtras().getString("item_id");
        // Loading is asynchronous: the pager stays empty until onSuccess hands the item to
        // onItemLoaded, and a null id loads nothing.
        if (itemId != null) {
            this.itemRepository.getItemWithId(itemId, new CustomCallback() {
                @Override
                public void onError(int errorCode) {

                }

                @Override
                public void onSuccess(Object object) {
                    onItemLoaded((Item) object);
                }
            });
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {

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

    private void onItemLoaded(Item item) {
        this.pagerAdapter = new ImagesPagerAdapter(ActivityGallery.this, item.getImagesAsList(), true, null);
        // The adapter must be set before setViewPager, because the indicator reads the pager's
        // adapter and rejects a pager that has none.
        this.mImageViewPager.setAdapter(this.pagerAdapter);
        this.mImageViewPager.setPageTransformer(true, new DepthPageTransformer());
        this.mViewPagerIndicator.setViewPager(this.mImageViewPager);
    }
}
