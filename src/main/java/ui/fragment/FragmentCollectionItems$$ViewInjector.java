/*
 * Binds the six views FragmentCollectionItems uses from an inflated layout, and clears them again.
 * inject finds each id in source through the finder, throws on the first one that is missing, and
 * casts each view to its field's type. reset nulls the same six fields after the fragment's view
 * is destroyed.
 */
package ui.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class FragmentCollectionItems$$ViewInjector
{
    public static void inject(final ButterKnife.Finder finder, final ui.fragment.FragmentCollectionItems target, Object source)
    {
        View view;
        // Each lookup is assigned before the next one runs, so a failure partway through leaves
        // the earlier fields set.
        view = finder.findById(source, com.jalrolia.jalrolia.R.id.rootSwipe);
        if (view == null)
        {
            throw new IllegalStateException("Required view with id '" + "2131296518" + "' for field 'mSwipeProgress' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mSwipeProgress = (android.support.v4.widget.SwipeRefreshLayout) view;
        view = finder.findById(source, com.jalrolia.jalrolia.R.id.itemsGridView);
        if (view == null)
        {
            throw new IllegalStateException("Required view with id '" + "2131296519" + "' for field 'mItemsGridView' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mItemsGridView = (ui.view.ParseEndlessGridView) view;
        view = finder.findById(source, com.jalrolia.jalrolia.R.id.loadingProgressBar);
        if (view == null)
        {
            throw new IllegalStateException("Required view with id '" + "2131296521" + "' for field 'mLoadingProgressBar' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mLoadingProgressBar = (ProgressBar) view;
        view = finder.findById(source, com.jalrolia.jalrolia.R.id.loadingMoreElementsLayout);
        if (view == null)
        {
            throw new IllegalStateException("Required view with id '" + "2131296520" + "' for field 'mLoadingMoreElementsLayout' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mLoadingMoreElementsLayout = (RelativeLayout) view;
        // The collection title goes into the view with id distanceTextView, and its container is
        // distanceLayout; the field names do not match the ids.
        view = finder.findById(source, com.jalrolia.jalrolia.R.id.distanceTextView);
        if (view == null)
        {
            throw new IllegalStateException("Required view with id '" + "2131296524" + "' for field 'collectionHeader' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.collectionHeader = (TextView) view;
        view = finder.findById(source, com.jalrolia.jalrolia.R.id.distanceLayout);
        if (view == null)
        {
            throw new IllegalStateException("Required view with id '" + "2131296523" + "' for field 'collectionHeaderLayout' was not found. If this view is optional add '@Optional' annotation.");
        }
        // A view of another type under this id fails the cast with a ClassCastException.
        target.collectionHeaderLayout = (RelativeLayout) view;
    }

    public static void reset(ui.fragment.FragmentCollectionItems target)
    {
        // Mirrors inject field for field, so adding a bound view means adding it to both methods.
        target.mSwipeProgress = null;
        target.mItemsGridView = null;
        target.mLoadingProgressBar = null;
        target.mLoadingMoreElementsLayout = null;
        target.collectionHeader = null;
        target.collectionHeaderLayout = null;
    }
}
