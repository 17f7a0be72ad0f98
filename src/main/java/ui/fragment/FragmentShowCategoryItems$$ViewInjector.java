/*
 * Binds six views of a fragment's inflated layout into that fragment's fields, and clears them
 * again. inject looks up each view by resource id through the Finder against the given source. It
 * throws IllegalStateException as soon as a lookup returns null, and otherwise casts the view to
 * the field's type. reset nulls the same six fields. inject must run on an inflated layout before
 * the fields are read, and reset drops the view references when that layout is torn down.
 */
package ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.jalrolia.jalrolia.R;

import ui.view.ParseEndlessGridView;

public class FragmentShowCategoryItems$$ViewInjector {
  /**
   * Views are bound in a fixed order, so a missing view stops binding there and leaves the later
   * fields untouched. If the layout declares another widget type for an id, the cast throws
   * ClassCastException.
   */
  public static void inject(Finder finder, FragmentShowCategoryItems target, Object source) {
    View view;
    view = finder.findById(source, R.id.rootSwipe);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296518' for field 'mSwipeProgress' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mSwipeProgress = (SwipeRefreshLayout) view;
    view = finder.findById(source, R.id.itemsGridView);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296519' for field 'mItemsGridView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mItemsGridView = (ParseEndlessGridView) view;
    view = finder.findById(source, R.id.loadingProgressBar);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296521' for field 'mLoadingProgressBar' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mLoadingProgressBar = (ProgressBar) view;
    view = finder.findById(source, R.id.loadingMoreElementsLayout);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296520' for field 'mLoadingMoreElementsLayout' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mLoadingMoreElementsLayout = (RelativeLayout) view;
    view = finder.findById(source, R.id.distanceLayout);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296523' for field 'mDistanceLayout' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mDistanceLayout = (RelativeLayout) view;
    view = finder.findById(source, R.id.distanceTextView);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296524' for field 'mDistanceTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mDistanceTextView = (TextView) view;
  }

  /**
   * Nulls every field that inject fills, so the fragment keeps no reference to a destroyed view
   * hierarchy. Any later use of these fields before the next inject throws NullPointerException.
   */
  public static void reset(FragmentShowCategoryItems target) {
    target.mSwipeProgress = null;
    target.mItemsGridView = null;
    target.mLoadingProgressBar = null;
    target.mLoadingMoreElementsLayout = null;
    target.mDistanceLayout = null;
    target.mDistanceTextView = null;
  }
}
