/*
 * Binds the five views FragmentCollectionList uses from an inflated layout, and clears them again.
 * inject looks up each id in source through the finder, throws on the first one that is missing,
 * and casts each view to its field's type. reset nulls the same fields once the fragment's view is
 * destroyed.
 */
package ui.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class FragmentCollectionList$$ViewInjector
{
    public static void inject(final ButterKnife.Finder finder, final ui.fragment.FragmentCollectionList target, Object source)
    {
        View view;
        // Each lookup is assigned before the next one runs, so a missing later id leaves the
        // earlier fields set.
        view = finder.findById(source, com.jalrolia.jalrolia.R.id.rootSwipe);
        if (view == null)
        {
            throw new IllegalStateException("Required view with id '" + "2131296518" + "' for field 'mSwipeProgress' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mSwipeProgress = (android.support.v4.widget.SwipeRefreshLayout) view;
        view = finder.findById(source, com.jalrolia.jalrolia.R.id.itemsGridView);
        if (view == null)
        {
            throw new IllegalStateException("Required view with id '" + "2131296519" + "' for field 'mCollectionsGridView' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mCollectionsGridView = (ui.view.ParseEndlessGridView) view;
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
        // This is the empty-state view; the fragment sets its text and visibility after each load.
        view = finder.findById(source, com.jalrolia.jalrolia.R.id.noObjectsTextView);
        if (view == null)
        {
            throw new IllegalStateException("Required view with id '" + "2131296522" + "' for field 'mNoCollectionsTextView' was not found. If this view is optional add '@Optional' annotation.");
        }
        // A view of another type under this id fails the cast with a ClassCastException.
        target.mNoCollectionsTextView = (TextView) view;
    }

    public static void reset(ui.fragment.FragmentCollectionList target)
    {
        // These are the same fields inject fills; once they are null, the fragment's getView
        // checks keep them from being used.
        target.mSwipeProgress = null;
        target.mCollectionsGridView = null;
        target.mLoadingProgressBar = null;
        target.mLoadingMoreElementsLayout = null;
        target.mNoCollectionsTextView = null;
    }
}
