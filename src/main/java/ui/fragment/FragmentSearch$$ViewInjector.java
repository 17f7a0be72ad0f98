/*
 * Binds FragmentSearch's grid and progress bar to views looked up by id in a source, throwing
 * IllegalStateException when either is missing; reset nulls both fields.
 */
package ui.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.jalrolia.jalrolia.R;

public class FragmentSearch$$ViewInjector {
  public static void inject(Finder finder, final ui.fragment.FragmentSearch target, Object source) {
    View view;
    // The grid is looked up first, so if it is missing the exception is thrown before the progress
    // bar is looked up.
    view = finder.findById(source, R.id.itemsListView);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296608' for field 'mListView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mListView = (ui.view.ParseEndlessGridView) view;
    view = finder.findById(source, R.id.loadingProgressBar);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296521' for field 'mLoadingProgressBar' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mLoadingProgressBar = (android.widget.ProgressBar) view;
  }

  public static void reset(ui.fragment.FragmentSearch target) {
    target.mListView = null;
    target.mLoadingProgressBar = null;
  }
}
