/*
 * Binds the pick-item layout's grid, progress bar and two message layouts to the fragment's
 * fields, and wires the publish button to the fragment's newItemPressed. inject looks up each view
 * by resource id through the Finder and throws IllegalStateException naming the field or method
 * when one is missing. reset nulls the four fields.
 */
package ui.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.ButterKnife.Finder;

import com.jalrolia.jalrolia.R;

public class FragmentPickItemFromUser$$ViewInjector {
  public static void inject(Finder finder, final ui.fragment.FragmentPickItemFromUser target, Object source) {
    View view;
    view = finder.findById(source, R.id.itemsGridView);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296519' for field 'mGridView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mGridView = (GridView) view;
    view = finder.findById(source, R.id.progressBar);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296402' for field 'mProgressBar' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mProgressBar = (ProgressBar) view;
    view = finder.findById(source, R.id.noObjectsLayout);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296578' for field 'noResultsLayout' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.noResultsLayout = (RelativeLayout) view;
    view = finder.findById(source, R.id.noItemsAvailableLayout);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296581' for field 'noItemsAvailableLayout' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.noItemsAvailableLayout = (RelativeLayout) view;
    view = finder.findById(source, R.id.publishNewItemButton);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296580' for method 'newItemPressed' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The listener captures target, so the button keeps calling newItemPressed on this fragment
    // instance until the view is discarded; reset does not remove it.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View clickedView
        ) {
          target.newItemPressed();
        }
      });
  }

  /**
   * Only the four view fields are nulled; the button is held by no field and goes away with its
   * view.
   */
  public static void reset(ui.fragment.FragmentPickItemFromUser target) {
    target.mGridView = null;
    target.mProgressBar = null;
    target.noResultsLayout = null;
    target.noItemsAvailableLayout = null;
  }
}
