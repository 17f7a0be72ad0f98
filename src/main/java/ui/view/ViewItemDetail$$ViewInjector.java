/*
 * Looks up each view of an item detail screen inside source through the finder, stores it in the
 * matching field of target and, for four of those views, attaches a click listener that calls a
 * method on target. inject walks the ids in a fixed order, reusing one local variable, and stops
 * at the first id it cannot find. reset later writes null into the same nineteen fields. The
 * target's fields and its four handler methods are written and called directly, so they must be
 * reachable from this package. inject has to run after the layout holding these ids is in place in
 * source.
 */
package ui.view;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Binds the views of ViewItemDetail by id; every binding is required, and a missing one throws
 * IllegalStateException naming the field or method.
 */
public class ViewItemDetail$$ViewInjector {
  /**
   * Nothing is rolled back on failure: if an id is missing, the fields assigned and listeners
   * attached before it stay in place on target and its views.
   */
  public static void inject(ButterKnife.Finder finder, final ViewItemDetail target, Object source) {
    View view;
    // The null check comes before the cast because casting null succeeds and would leave the field
    // silently empty. A view of the wrong class under this id fails instead with
    // ClassCastException at the cast.
    view = finder.findById(source, com.jalrolia.jalrolia.R.id.view_pager_container);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296375' for field 'mViewPagerContainerLayout' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mViewPagerContainerLayout = (android.widget.RelativeLayout) view;
    view = finder.findById(source, com.jalrolia.jalrolia.R.id.imageViewPagerIndicator);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296365' for field 'mViewPagerIndicator' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mViewPagerIndicator = (com.viewpagerindicator.CirclePageIndicator) view;
    view = finder.findById(source, com.jalrolia.jalrolia.R.id.image_view_pager);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296364' for field 'mImageViewPager' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The pager must be an AutoHeightViewPager or a subclass of it; a plain pager in the layout
    // makes this cast throw ClassCastException.
    target.mImageViewPager = (ui.view.AutoHeightViewPager) view;
    view = finder.findById(source, com.jalrolia.jalrolia.R.id.privateChatButton);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296533' for field 'mPrivateChatButton' and method 'privateChatButtonPressed' was not found. If this view is optional add '@Optional' annotation.");
    }
    // Stored as a plain View with no cast, so the layout may use any view class for
    // privateChatButton.
    target.mPrivateChatButton = view;
    // Clicks reach target.privateChatButtonPressed through ViewItemDetail$$ViewInjector$1, which
    // holds target. reset removes neither this listener nor the other three, so they keep calling
    // target after its fields are nulled.
    view.setOnClickListener(new ViewItemDetail$$ViewInjector$1(target));
    view = finder.findById(source, com.jalrolia.jalrolia.R.id.reportItem);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296539' for field 'mReportButton' and method 'reportItem' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mReportButton = (android.widget.Button) view;
    view.setOnClickListener(new ViewItemDetail$$ViewInjector$2(target));
    // matchingButton and likeButton are bound as fields only; no click listener is attached to
    // them here.
    view = finder.findById(source, com.jalrolia.jalrolia.R.id.matchingButton);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296535' for field 'mMatchingButton' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mMatchingButton = (android.widget.Button) view;
    view = finder.findById(source, com.jalrolia.jalrolia.R.id.likeButton);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296529' for field 'mLikeButton' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mLikeButton = (android.widget.CheckBox) view;
    // The scroll view must be a NotifyingScrollView for this cast to succeed.
    view = finder.findById(source, com.jalrolia.jalrolia.R.id.scrollView);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296525' for field 'mScrollView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mScrollView = (ui.view.NotifyingScrollView) view;
    view = finder.findById(source, com.jalrolia.jalrolia.R.id.itemTitleTextView);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296527' for field 'mTitleTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTitleTextView = (android.widget.TextView) view;
    view = finder.findById(source, com.jalrolia.jalrolia.R.id.wantsTextView);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296532' for field 'mWantsTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mWantsTextView = (android.widget.TextView) view;
    view = finder.findById(source, com.jalrolia.jalrolia.R.id.itemDescriptionTextView);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296530' for field 'mDescriptionTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mDescriptionTextView = (android.widget.TextView) view;
    view = finder.findById(source, com.jalrolia.jalrolia.R.id.categoriesTextView);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296537' for field 'mCategoriesTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mCategoriesTextView = (android.widget.TextView) view;
    view = finder.findById(source, com.jalrolia.jalrolia.R.id.itemOtherUserWantsName);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296531' for field 'mItemOtherUserWantsName' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mItemOtherUserWantsName = (android.widget.TextView) view;
    // The id userImageView feeds the field mUserProfileImageView. Ids and field names do not
    // always match, so renaming either side means editing this lookup and its message together.
    view = finder.findById(source, com.jalrolia.jalrolia.R.id.userImageView);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296356' for field 'mUserProfileImageView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mUserProfileImageView = (ui.view.CircularImageView) view;
    view = finder.findById(source, com.jalrolia.jalrolia.R.id.IWantItFloatingButton);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296541' for field 'mWantItFloatingButton' and method 'iWantItButtonPressed' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mWantItFloatingButton = (android.widget.Button) view;
    view.setOnClickListener(new ViewItemDetail$$ViewInjector$3(target));
    // The empty view beside the floating button is kept as a plain View, so its class in the
    // layout can change without touching this file.
    view = finder.findById(source, com.jalrolia.jalrolia.R.id.IWantItFloatingButtonEmptyView);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296540' for field 'mIWantItFloatingButtonEmptyView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mIWantItFloatingButtonEmptyView = view;
    // The listener goes on the whole locationLayout, not on locationTextView, so a tap anywhere in
    // that layout reaches locationButtonPressed.
    view = finder.findById(source, com.jalrolia.jalrolia.R.id.locationLayout);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296528' for field 'mLocationLayout' and method 'locationButtonPressed' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mLocationLayout = (android.widget.RelativeLayout) view;
    view.setOnClickListener(new ViewItemDetail$$ViewInjector$4(target));
    view = finder.findById(source, com.jalrolia.jalrolia.R.id.locationTextView);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296358' for field 'mLocationTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mLocationTextView = (android.widget.TextView) view;
    // itemLikesView is bound last and must be a ViewItemLikes. Its inner views are bound by
    // ViewItemLikes$$ViewInjector in this package.
    view = finder.findById(source, com.jalrolia.jalrolia.R.id.itemLikesView);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296538' for field 'itemLikesView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.itemLikesView = (ui.view.ViewItemLikes) view;
  }

  /**
   * Clears every bound view field, so the target holds no views afterwards.
   */
  public static void reset(ViewItemDetail target) {
    // Clears the same nineteen fields as inject, in the same order. The views themselves are not
    // touched, and calling reset twice or before inject only writes null again.
    target.mViewPagerContainerLayout = null;
    target.mViewPagerIndicator = null;
    target.mImageViewPager = null;
    target.mPrivateChatButton = null;
    target.mReportButton = null;
    target.mMatchingButton = null;
    target.mLikeButton = null;
    target.mScrollView = null;
    target.mTitleTextView = null;
    target.mWantsTextView = null;
    target.mDescriptionTextView = null;
    target.mCategoriesTextView = null;
    target.mItemOtherUserWantsName = null;
    target.mUserProfileImageView = null;
    target.mWantItFloatingButton = null;
    target.mIWantItFloatingButtonEmptyView = null;
    target.mLocationLayout = null;
    target.mLocationTextView = null;
    target.itemLikesView = null;
  }
}
