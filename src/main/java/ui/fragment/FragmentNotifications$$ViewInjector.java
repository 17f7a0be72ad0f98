/*
 * Binds the four views of the shared endless-grid layout to the notifications fragment's fields,
 * and clears them again. inject finds each view by resource id through the Finder and throws
 * IllegalStateException naming the field when one is missing. reset nulls all four fields.
 */
package ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.ButterKnife.Finder;

import com.jalrolia.jalrolia.R;

import ui.view.ParseEndlessGridView;

public class FragmentNotifications$$ViewInjector {
  /**
   * The lookups run in order and stop at the first missing view, which leaves the earlier fields
   * set.
   */
  public static void inject(Finder finder, final ui.fragment.FragmentNotifications target, Object source) {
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
  }

  /**
   * Only the view references are dropped; the fragment's notifications list and adapter are left
   * untouched.
   */
  public static void reset(ui.fragment.FragmentNotifications target) {
    target.mSwipeProgress = null;
    target.mItemsGridView = null;
    target.mLoadingProgressBar = null;
    target.mLoadingMoreElementsLayout = null;
  }
}
