/*
 * Finds the eight views of a likes panel inside source through the finder and writes each into its
 * field on target. inject stops at the first id it cannot find, and the fields set before that id
 * stay in place. reset writes null into the same eight fields. No click listeners are attached
 * here, so mShowAllButton gets no click handling from this class.
 */
package ui.view;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Binds the views of ViewItemLikes by id; every binding is required, and a missing one throws
 * IllegalStateException naming the field or method.
 */
public class ViewItemLikes$$ViewInjector {
  /**
   * Each lookup is checked for null before its cast, because casting null would succeed and leave
   * the field silently empty. A view of another class under the same id throws ClassCastException
   * instead.
   */
  public static void inject(ButterKnife.Finder finder, final ViewItemLikes target, Object source) {
    View view;
    view = finder.findById(source, com.jalrolia.jalrolia.R.id.userLikesContainer);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296543' for field 'mLikesContainer' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mLikesContainer = (android.widget.RelativeLayout) view;
    view = finder.findById(source, com.jalrolia.jalrolia.R.id.likeImageView01);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296545' for field 'mImageView1' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mImageView1 = (ui.view.CircularImageView) view;
    view = finder.findById(source, com.jalrolia.jalrolia.R.id.likeImageView02);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296547' for field 'mImageView2' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mImageView2 = (ui.view.CircularImageView) view;
    view = finder.findById(source, com.jalrolia.jalrolia.R.id.likeImageView03);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296549' for field 'mImageView3' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mImageView3 = (ui.view.CircularImageView) view;
    // The fourth image is looked up by id imageView4, which does not follow the likeImageView01 to
    // likeImageView03 names of the first three. Renaming those ids therefore means editing this
    // line separately.
    view = finder.findById(source, com.jalrolia.jalrolia.R.id.imageView4);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296413' for field 'mImageView4' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mImageView4 = (ui.view.CircularImageView) view;
    view = finder.findById(source, com.jalrolia.jalrolia.R.id.likesTextView);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296542' for field 'mLikesTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mLikesTextView = (android.widget.TextView) view;
    view = finder.findById(source, com.jalrolia.jalrolia.R.id.showAllButton);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296551' for field 'mShowAllButton' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mShowAllButton = (android.widget.Button) view;
    // The layout view behind loadingProgressBar must be a ProgressBar. Showing or hiding it is
    // left to target.
    view = finder.findById(source, com.jalrolia.jalrolia.R.id.loadingProgressBar);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296521' for field 'mLoadingProgressBar' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mLoadingProgressBar = (android.widget.ProgressBar) view;
  }

  /**
   * Clears every bound view field, so the target holds no views afterwards.
   */
  public static void reset(ViewItemLikes target) {
    // Clears the eight fields in the order inject set them; calling it twice only writes null
    // again.
    target.mLikesContainer = null;
    target.mImageView1 = null;
    target.mImageView2 = null;
    target.mImageView3 = null;
    target.mImageView4 = null;
    target.mLikesTextView = null;
    target.mShowAllButton = null;
    target.mLoadingProgressBar = null;
  }
}
