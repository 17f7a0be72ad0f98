/*
 * Binds the five widget fields of FragmentProfileEndlessList to views looked up by resource id in
 * a source object, and clears them again. inject looks up each id in turn through the Finder,
 * casts the found view to the field's type, and throws IllegalStateException at the first id that
 * is missing. reset sets the same five fields back to null.
 */
package ui.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.jalrolia.jalrolia.R;

public class FragmentProfileEndlessList$$ViewInjector {
  public static void inject(Finder finder, final ui.fragment.FragmentProfileEndlessList target, Object source) {
    View view;
    // A field is assigned only after its own lookup succeeds, so if a later id is missing the
    // earlier fields stay set while the exception propagates.
    view = finder.findById(source, R.id.rootSwipe);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296518' for field 'mSwipeProgress' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mSwipeProgress = (android.support.v4.widget.SwipeRefreshLayout) view;
    view = finder.findById(source, R.id.itemsGridView);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296519' for field 'mItemsListView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mItemsListView = (ui.view.ParseEndlessGridView) view;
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
    view = finder.findById(source, R.id.noObjectsTextView);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296522' for field 'mNoObjectsTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mNoObjectsTextView = (android.widget.TextView) view;
  }

  /**
   * Clears every field that inject assigns, so no widget may be touched after this until inject
   * runs again.
   */
  public static void reset(ui.fragment.FragmentProfileEndlessList target) {
    target.mSwipeProgress = null;
    target.mItemsListView = null;
    target.mLoadingProgressBar = null;
    target.mLoadingMoreElementsLayout = null;
    target.mNoObjectsTextView = null;
  }
}
