/*
 * Binds the four views of FragmentEditAddress from an inflated layout into its fields, and clears
 * them again. inject must run after the layout is inflated and before any field is read. reset
 * undoes it when the view is torn down.
 */
package ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.ButterKnife.Finder;

import com.jalrolia.jalrolia.R;

import ui.view.ParseEndlessGridView;

/**
 * View injector for {@link FragmentEditAddress}
 */
public class FragmentEditAddress$$ViewInjector {
  /**
   * Looks up each id in source through finder and casts the view to the field's type. The first
   * missing id throws IllegalStateException, leaving the fields before it already set. A view of
   * the wrong class fails the cast with ClassCastException.
   */
  public static void inject(Finder finder, final FragmentEditAddress target, Object source) {
    View view;
    view = finder.findById(source, R.id.rootSwipe);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.rootSwipe + "' for field 'mSwipeProgress' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mSwipeProgress = (SwipeRefreshLayout)view;
    view = finder.findById(source, R.id.itemsGridView);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.itemsGridView + "' for field 'mItemsGridView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mItemsGridView = (ParseEndlessGridView)view;
    view = finder.findById(source, R.id.loadingProgressBar);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.loadingProgressBar + "' for field 'mLoadingProgressBar' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mLoadingProgressBar = (ProgressBar)view;
    view = finder.findById(source, R.id.loadingMoreElementsLayout);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.loadingMoreElementsLayout + "' for field 'mLoadingMoreElementsLayout' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mLoadingMoreElementsLayout = (RelativeLayout)view;
  }

  /**
   * Nulls every field that inject sets, so the fragment keeps no reference to views after its
   * layout is gone.
   */
  public static void reset(FragmentEditAddress target) {
    target.mSwipeProgress = null;
    target.mItemsGridView = null;
    target.mLoadingProgressBar = null;
    target.mLoadingMoreElementsLayout = null;
  }
}
