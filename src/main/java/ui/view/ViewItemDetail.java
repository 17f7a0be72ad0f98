/*
 * Shows the detail of one Item inside a RelativeLayout: an image pager, title, wishes,
 * description, owner picture and location, categories, and buttons to want, chat, report, match or
 * like the item. init inflates the layout into this view, injects the child views and runs the
 * setup steps in order. setListener must be called before init, because init calls
 * listener.onScrollChanged(0) and installs the scroll listener that reports header alpha to it.
 * Likes arrive later through showItemLikesLoading and then showItemLikes or showNoLikes, which
 * fill the likes list and rebuild the like button. Until then init leaves the like box disabled.
 */
package ui.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import application.Analytics;
import application.AppNavigationHelper;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.jalrolia.jalrolia.R;
import com.parse.FindCallback;
import com.parse.ParseException;
import com.squareup.picasso.Picasso;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

import model.Category;
import model.CurrentUser;
import model.Item;
import model.User;

import ui.activity.ActivityGallery;
import ui.activity.ActivityMatchingItem;
import ui.activity.ActivityMessage;
import ui.activity.ActivityReportItem;
import ui.activity.ActivityShowLocation;
import ui.adapter.ImagesPagerAdapter;

import util.Dialogs;
import util.StringUtils;

public class ViewItemDetail extends RelativeLayout {
    @InjectView(R.id.view_pager_container) RelativeLayout mViewPagerContainerLayout;
    @InjectView(R.id.imageViewPagerIndicator) CirclePageIndicator mViewPagerIndicator;
    @InjectView(R.id.image_view_pager) AutoHeightViewPager mImageViewPager;
    @InjectView(R.id.privateChatButton) View mPrivateChatButton;
    @InjectView(R.id.reportItem) Button mReportButton;
    @InjectView(R.id.matchingButton) Button mMatchingButton;
    @InjectView(R.id.likeButton) CheckBox mLikeButton;
    @InjectView(R.id.scrollView) NotifyingScrollView mScrollView;
    @InjectView(R.id.itemTitleTextView) TextView mTitleTextView;
    @InjectView(R.id.wantsTextView) TextView mWantsTextView;
    @InjectView(R.id.itemDescriptionTextView) TextView mDescriptionTextView;
    @InjectView(R.id.categoriesTextView) TextView mCategoriesTextView;
    @InjectView(R.id.itemOtherUserWantsName) TextView mItemOtherUserWantsName;
    @InjectView(R.id.userImageView) CircularImageView mUserProfileImageView;
    @InjectView(R.id.IWantItFloatingButton) Button mWantItFloatingButton;
    @InjectView(R.id.IWantItFloatingButtonEmptyView) View mIWantItFloatingButtonEmptyView;
    @InjectView(R.id.locationLayout) RelativeLayout mLocationLayout;
    @InjectView(R.id.locationTextView) TextView mLocationTextView;
    @InjectView(R.id.itemLikesView) ViewItemLikes itemLikesView;
    /**
     * Set only in init, and read by every setup and click method, so none of them may run before
     * init.
     */
    Item item;
    Dialog progressDialog;
    /**
     * Toolbar height in pixels, subtracted from the pager container height to get the scroll range
     * over which the header fades in.
     */
    int toolbarHeight;
    ImagesPagerAdapter imagesPagerAdapter;
    /**
     * Null until showItemLikes or showNoLikes runs. Afterwards the like listener adds and removes
     * the current user so that the shown list follows the user's toggles.
     */
    List<User> likes;
    /**
     * Null means the categories have not been loaded yet. Once filtered for this item, the list is
     * reused by getAndShowItemCategories.
     */
    List<Category> categories;
    ItemDetailViewInterface listener;

    public ViewItemDetail(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Called from init for inactive items. configureLikeButton later enables the like box only
     * when the item is active, so the box stays disabled here.
     */
    private void disableActions() {
        mWantItFloatingButton.setEnabled(false);
        mPrivateChatButton.setEnabled(false);
        mLikeButton.setEnabled(false);
    }

    /**
     * Builds HTML from the localized categories label and a line-break tag, then each category as
     * a bold, coloured "#title" after a space. For example, Books and Toys give the label followed
     * by " #Books #Toys". Needs categories to be non-null. An empty list shows the label alone.
     */
    final void showCategories() {
        String categoriesPrettyPrint = getContext().getString(R.string.categories) + " </br>";
        for(Category category: categories) {
            categoriesPrettyPrint = categoriesPrettyPrint + " <font color=\"#75a9d6\"><b>#" + category.getLocalizedTitle() + "</b></font>";
        }
        mCategoriesTextView.setText(Html.fromHtml(categoriesPrettyPrint));
    }

    /**
     * First resets the four views to visible and a semi-transparent pink, then hides some of them
     * for the owner and for ownerless items. The report button stays visible when the item has no
     * owner.
     */
    private void setupWantButton() {
        mWantItFloatingButton.setVisibility(View.VISIBLE);
        mWantItFloatingButton.setBackgroundColor(getResources().getColor(R.color.jalrolia_pink_semitransparent));
        mPrivateChatButton.setVisibility(View.VISIBLE);
        mIWantItFloatingButtonEmptyView.setVisibility(View.VISIBLE);
        mReportButton.setVisibility(View.VISIBLE);

        // An owner viewing their own item sees none of the want, chat or report controls.
        if (CurrentUser.isLoggedUser() && CurrentUser.getCurrentUser().equals(item.getUser())) {
            mWantItFloatingButton.setVisibility(View.GONE);
            mIWantItFloatingButtonEmptyView.setVisibility(View.GONE);
            mReportButton.setVisibility(View.GONE);
            mPrivateChatButton.setVisibility(View.GONE);
        }

        // Without an owner there is no one to want the item from or to chat with.
        if (item.getUser() == null) {
            mWantItFloatingButton.setVisibility(View.GONE);
            mIWantItFloatingButtonEmptyView.setVisibility(View.GONE);
            mPrivateChatButton.setVisibility(View.GONE);
        }

        // The final colour is green when StringUtils.isEven is true for the logged user's object
        // id, and pink otherwise and for guests. iWantItButtonPressed uses the same split for its
        // analytics label.
        if (CurrentUser.isLoggedUser()) {
            if(StringUtils.isEven(CurrentUser.getObjectId())) {
                mWantItFloatingButton.setBackgroundColor(getResources().getColor(R.color.jalrolia_secondary_green));
            } else {
                mWantItFloatingButton.setBackgroundColor(getResources().getColor(R.color.jalrolia_pink));
            }
        } else {
            mWantItFloatingButton.setBackgroundColor(getResources().getColor(R.color.jalrolia_pink));
        }
    }

    /**
     * The matching button is hidden for guests. For logged users it is hidden when the item is
     * inactive or belongs to someone else. In the logged-in branch the click listener is attached
     * either way, and it opens ActivityMatchingItem for this item.
     */
    private void setupMatchingButton() {
        if(!CurrentUser.isLoggedUser()) {
            mMatchingButton.setVisibility(View.GONE);
        } else {
            if (!item.isActive() || !CurrentUser.getCurrentUser().equals(item.getUser())) {
                mMatchingButton.setVisibility(View.GONE);
            }

            mMatchingButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = ActivityMatchingItem.getCallingIntent(getContext(), item);
                    getContext().startActivity(intent);
                }
            });
        }
    }

    /**
     * Clears the three text views first, so that a null field shows as empty instead of text left
     * from an earlier bind.
     */
    private void bindItemData() {
        mDescriptionTextView.setText("");
        mTitleTextView.setText("");
        mWantsTextView.setText("");

        if (item.getDescription() != null) {
            mDescriptionTextView.setText(item.getDescription());
        }

        if (item.getTitle() != null) {
            mTitleTextView.setText(item.getTitle());
        }

        if (item.getWishes() != null) {
            mWantsTextView.setText(item.getWishes());
        }

        // The owner picture is loaded by Picasso, resized to 100x100, with the default user
        // drawable as placeholder. Without an owner or picture, the default drawable is loaded
        // alone.
        if (item.getUser() != null && item.getUser().getPicture() != null) {
            Picasso.with(getContext()).load(item.getUser().getPicture().getUrl()).resize(100,100).placeholder(R.drawable.ic_default_user).into(mUserProfileImageView);
        } else {
            Picasso.with(getContext()).load(R.drawable.ic_default_user).into(mUserProfileImageView);
        }

        AppNavigationHelper.startProfileActivityOnViewClickEvent(mUserProfileImageView, getContext(), item.getUser());


        // The label reads "<first name> <wantsForExchange>: " and is shown only when both the
        // owner and the wishes exist. Otherwise both the label and the wishes text are hidden.
        if (item.getUser() != null && item.getWishes() != null) {
            mItemOtherUserWantsName.setText(item.getUser().getFirstName()  + " " + getContext().getString(R.string.wantsForExchange) + ": ");
            mItemOtherUserWantsName.setVisibility(VISIBLE);
            mWantsTextView.setVisibility(VISIBLE);
        } else {
            mWantsTextView.setVisibility(GONE);
            mItemOtherUserWantsName.setText("");
            mItemOtherUserWantsName.setVisibility(GONE);
        }

        // Location is shown only when the owner and both town and country are known. Otherwise the
        // whole row is hidden, which also removes its click target.
        if (item.getUser() != null && item.getUser().getLocationTown() != null && item.getUser().getLocationCountry() != null) {
            mLocationTextView.setText(item.getUser().getLocationInfo(getContext()));
        } else {
            mLocationLayout.setVisibility(View.GONE);
        }
    }

    /**
     * A click on any page scrolls the detail back to the top and opens ActivityGallery with the
     * item's object id. The indicator is bound after the adapter is set on the pager.
     */
    private void setupImagePager(){
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mScrollView.smoothScrollTo(0, 0);
                if (item != null) {
                    Intent intent = ActivityGallery.getCallingIntent(getContext(), item.getObjectId());
                    getContext().startActivity(intent);
                }
            }
        };

        imagesPagerAdapter = new ImagesPagerAdapter(getContext(), item.getImagesAsList(), false, clickListener);
        mImageViewPager.setAdapter(imagesPagerAdapter);
        mViewPagerIndicator.setViewPager(mImageViewPager);
    }

    private void setupScrollListener(){
        mScrollView.setOnScrollChangedListener(new NotifyingScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(ScrollView who, int left, int top, int oldLeft, int oldTop) {
                // Maps the scroll offset to an alpha from 0 to 255 over the header range. For
                // example, a 600 px container and a 100 px toolbar give a range of 500. A top of
                // 250 gives ratio 0.5 and alpha 127. A top of 700 clamps to 500 and gives 255, and
                // a negative overscroll clamps to 0.
                final int headerHeight = mViewPagerContainerLayout.getHeight() - toolbarHeight;
                final float ratio = (float) Math.min(Math.max(top, 0), headerHeight) / headerHeight;
                final int newAlpha = (int) (ratio * 255);
                listener.onScrollChanged(newAlpha);
                // The pager gets the raw, unclamped offset.
                mImageViewPager.setCurrentTranslation(top);
            }
        });
    }

    /**
     * Fetches all categories once and keeps those whose object id appears in the string form of
     * item.getCategories(), then shows them. On an error nothing is shown and categories stays
     * null, so a later call fetches again.
     */
    private void getAndShowItemCategories() {
        if(categories == null) {
             Category.getAllCategories(new FindCallback<Category>() {
                @Override
                public void done(List<Category> categoriesList, ParseException e) {
                    if(e == null) {
                        categories = new ArrayList<>();
                        for (Category category : categoriesList) {
                            if(item.getCategories().toString().contains(category.getObjectId())) {
                                categories.add(category);
                            }
                        }
                        showCategories();
                    }
                }
            });
        } else {
            showCategories();
        }
    }

    //for accounting the like item at any time
    public void configureLikeButton(){
        // Drops any earlier listener first, so that setting the state below does not fire it and
        // only one is attached when the new one is set below.
        mLikeButton.setOnCheckedChangeListener(null);

        // The checked state comes from whether likes contains the current Parse user. For guests,
        // or before likes is loaded, the box keeps its current state.
        if(likes != null) {
            if(CurrentUser.isLoggedUser()) {
                mLikeButton.setChecked(likes.contains(CurrentUser.getCurrentParseUser()));
            }
        }

        // Inactive items stay unlikeable, as disableActions left them.
        mLikeButton.setEnabled(item.isActive());

        // Sets the starting text colour with the same rule the listener applies on each toggle:
        // white when checked, pink when not.
        if(mLikeButton.isChecked()) {
            mLikeButton.setTextColor(getResources().getColor(R.color.white));
        } else {
            mLikeButton.setTextColor(getResources().getColor(R.color.jalrolia_pink));
        }

        mLikeButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Guests are sent to login and the box is unchecked again, so a like is never
                // recorded without a user. The uncheck comes back here unchecked and stops.
                if(!CurrentUser.isLoggedUser()) {
                    if(isChecked) {
                        AppNavigationHelper.startActivityLoginNeeded(getContext(), null);
                        mLikeButton.setChecked(false);
                    }
                    return;
                }

                // For a logged user each toggle likes or unlikes the item, updates the local likes
                // list and the colour, redraws the likes view and saves the user in the
                // background. When this method is reached through showItemLikes or showNoLikes,
                // likes is already a list.
                if(isChecked) {
                    CurrentUser.like(item);
                    likes.add(CurrentUser.getCurrentUser());
                    mLikeButton.setTextColor(getResources().getColor(R.color.white));
                } else {
                    CurrentUser.unlike(item);
                    likes.remove(CurrentUser.getCurrentUser());
                    mLikeButton.setTextColor(getResources().getColor(R.color.jalrolia_pink));
                }
                itemLikesView.displayUsers(likes);
                CurrentUser.saveInBackground();
            }
        });
    }

    /**
     * Analytics first records the button colour the user saw, split the same way as in
     * setupWantButton, or no colour for guests.
     */
    @OnClick(R.id.IWantItFloatingButton)
    public void iWantItButtonPressed() {
        if(CurrentUser.isLoggedUser()) {
            if(StringUtils.isEven(CurrentUser.getObjectId())) {
                Analytics.trackIWantItButtonPressed("GreenBackground");
            } else {
                Analytics.trackIWantItButtonPressed("PinkBackground");
            }
        } else {
            Analytics.trackIWantItButtonPressed();
        }

        // Guests go to login. Logged users open ActivityMessage with both the owner's id and the
        // item's id.
        if(!CurrentUser.isLoggedUser()) {
            AppNavigationHelper.startActivityLoginNeeded(getContext(), null);
            return;
        }

        Intent intent = new Intent(getContext(), ActivityMessage.class);
        intent.putExtra("userId", item.getUser().getObjectId());
        intent.putExtra("itemId", item.getObjectId());
        getContext().startActivity(intent);
    }

    /**
     * Inflates the layout with no parent, injects the views, adds the layout to this view, then
     * sets up the likes view and stores the toolbar height and the item. All of this must happen
     * before the setup steps below, which read the injected views and the item.
     */
    public void init(LayoutInflater inflater, Item item, int toolbarHeight) {
        View view = inflater.inflate(R.layout.fragment_item_detail, null, false);
        ButterKnife.inject(this, view);
        this.addView(view);

        itemLikesView.init(inflater);

        this.toolbarHeight = toolbarHeight;
        progressDialog = Dialogs.createProgressDialog(this.getContext());
        this.item = item;

        if(!this.item.isActive()) {
            disableActions();
        }

        setupImagePager();
        setupScrollListener();
        bindItemData();
        // Starts the listener at alpha 0, matching the unscrolled top.
        listener.onScrollChanged(0);
        setupMatchingButton();
        setupWantButton();
        getAndShowItemCategories();
        // Keeps the like box disabled until showItemLikes or showNoLikes supplies the likes.
        mLikeButton.setEnabled(false);
    }

    /**
     * Guests go to login. Otherwise ActivityMessage opens with only the owner's id, unlike the
     * want button, which also passes the item id.
     */
    @OnClick(R.id.privateChatButton)
    public void privateChatButtonPressed() {
        if(!CurrentUser.isLoggedUser()) {
            AppNavigationHelper.startActivityLoginNeeded(getContext(), null);
            return;
        }

        Intent intent = new Intent(getContext(), ActivityMessage.class);
        intent.putExtra("userId", item.getUser().getObjectId());
        getContext().startActivity(intent);
    }

    /**
     * Unlike the other handlers, this one passes its target intent to startActivityLoginNeeded
     * instead of null.
     */
    @OnClick(R.id.reportItem)
    public void reportItem(){
        Intent intent = ActivityReportItem.getCallingIntent(getContext(), item.getObjectId());
        AppNavigationHelper.startActivityLoginNeeded(getContext(), intent);
    }

    /**
     * The location row stays visible only when the owner's town and country are known. A click
     * opens ActivityShowLocation with latitude, longitude and title only when the owner also has a
     * location; otherwise the click does nothing.
     */
    @OnClick(R.id.locationLayout)
    public void locationButtonPressed() {
        Intent intent = new Intent(getContext(), ActivityShowLocation.class);
        if(item.getUser().getLocation() != null) {
            intent.putExtra("latitude", item.getUser().getLocation().getLatitude());
            intent.putExtra("longitude", item.getUser().getLocation().getLongitude());
            intent.putExtra("title", item.getTitle());
            getContext().startActivity(intent);
        }
    }

    /**
     * Receives the header alpha from 0 to 255 on each scroll, and 0 once at init.
     */
    public interface ItemDetailViewInterface {
        void onScrollChanged(int alpha);
    }

    public void setListener(ItemDetailViewInterface listener) {
        this.listener = listener;
    }

    /**
     * Copies the users into a fresh list so that later toggles change only this copy.
     * configureLikeButton then re-applies the active check to the enabled state set just before.
     */
    public void showItemLikes(List<User> users) {
        mLikeButton.setEnabled(true);
        likes = new ArrayList<>();
        likes.addAll(users);
        itemLikesView.displayUsers(users);
        configureLikeButton();
    }

    /**
     * Shows the loading state while the likes are fetched, before showItemLikes or showNoLikes
     * runs.
     */
    public void showItemLikesLoading() {
        itemLikesView.showLoading();
    }

    /**
     * With an empty list, a logged user's box is set unchecked and pink, and the first toggle adds
     * that user.
     */
    public void showNoLikes() {
        likes = new ArrayList<>();
        mLikeButton.setEnabled(true);
        itemLikesView.displayUsers(likes);
        configureLikeButton();
    }
}
