/*
 * Binds the four views of the matching items screen onto the fields of a FragmentMatchingItems:
 * the swipe container, the endless grid, the central progress bar and the load-more footer. inject
 * must run after the layout is inflated. reset clears the fields when the view is destroyed.
 */
package ui.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.jalrolia.jalrolia.R;

public class FragmentMatchingItems$$ViewInjector {
  /**
   * Views are bound in order, and a missing id throws IllegalStateException at once, leaving the
   * fields after it unset. Each cast assumes the id names the type listed; a mismatch throws
   * ClassCastException.
   */
  public static void inject(Finder finder, final ui.fragment.FragmentMatchingItems target, Object source) {
    View view;
    view = finder.findById(source, R.id.rootSwipe);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296518' for field 'mSwipeProgress' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mSwipeProgress = (android.support.v4.widget.SwipeRefreshLayout) view;
    view = finder.findById(source, R.id.itemsGridView);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296519' for field 'mItemsGridView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mItemsGridView = (ui.view.ParseEndlessGridView) view;
    view = finder.findById(source, R.id.loadingProgressBar);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296521' for field 'mLoadingProgressBar' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mLoadingProgressBar = (android.widget.ProgressBar) view;
    view = finder.findById(source, R.id.loadingMoreElementsLayout);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296520' for field 'mLoadingMoreElementsLayout' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mLoadingMoreElementsLayout = (android.widget.RelativeLayout) view;
  }

  /**
   * After this, the fields are null, so the fragment's callbacks must not reach them while it is
   * not visible.
   */
  public static void reset(ui.fragment.FragmentMatchingItems target) {
    target.mSwipeProgress = null;
    target.mItemsGridView = null;
    target.mLoadingProgressBar = null;
    target.mLoadingMoreElementsLayout = null;
  }
}
