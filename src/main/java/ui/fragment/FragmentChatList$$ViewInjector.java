/*
 * Binds the five views FragmentChatList uses from an inflated layout, and clears them again.
 * inject looks up each id in source through the finder, throws on the first one that is missing,
 * and casts each view to its field's type. reset nulls the same five fields once the fragment's
 * view is gone.
 */
package ui.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class FragmentChatList$$ViewInjector
{
    public static void inject(final ButterKnife.Finder finder, final ui.fragment.FragmentChatList target, Object source)
    {
        View view;
        // Each lookup is assigned before the next one runs, so if a later id is missing, the
        // fields set before it stay assigned when the exception escapes.
        view = finder.findById(source, com.jalrolia.jalrolia.R.id.rootSwipe);
        if (view == null)
        {
            // A missing view is an error, not a skipped field; the message names the field so a
            // layout without this id can be traced.
            throw new IllegalStateException("Required view with id '" + "2131296518" + "' for field 'mSwipeProgress' was not found. If this view is optional add '@Optional' annotation.");
        }
        // A view with this id but of another type fails here with a ClassCastException instead of
        // at the null check.
        target.mSwipeProgress = (android.support.v4.widget.SwipeRefreshLayout) view;
        view = finder.findById(source, com.jalrolia.jalrolia.R.id.itemsGridView);
        if (view == null)
        {
            throw new IllegalStateException("Required view with id '" + "2131296519" + "' for field 'mChatsGridView' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mChatsGridView = (ui.view.ParseEndlessGridView) view;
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
        view = finder.findById(source, com.jalrolia.jalrolia.R.id.noObjectsTextView);
        if (view == null)
        {
            throw new IllegalStateException("Required view with id '" + "2131296522" + "' for field 'mNoChatsTextView' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mNoChatsTextView = (TextView) view;
    }

    public static void reset(ui.fragment.FragmentChatList target)
    {
        // Clears exactly the fields that inject fills, so a field added to one method must be
        // added to the other.
        target.mSwipeProgress = null;
        target.mChatsGridView = null;
        target.mLoadingProgressBar = null;
        target.mLoadingMoreElementsLayout = null;
        target.mNoChatsTextView = null;
    }
}
