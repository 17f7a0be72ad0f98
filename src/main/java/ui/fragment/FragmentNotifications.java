/*
 * Lists the user's notifications in an endless grid fed by the getUserNotifications cloud
 * function, with pull-to-refresh. onCreateView binds the views, builds or rebuilds the adapter
 * over the retained list, and calls setupGridView, which sets paging and starts loading. The grid
 * then reports through the callback methods. These toggle the progress bar, footer and refresh
 * spinner, and show a no-data message when a load leaves the adapter empty.
 */
package ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import application.AppUtils;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.jalrolia.jalrolia.R;
import com.parse.ParseException;

import java.util.ArrayList;
import java.util.List;

import model.UserNotification;

import ui.adapter.NotificationsAdapter;
import ui.view.ParseEndlessGridView;
import ui.view.ParseEndlessGridView.ParseEndlessGridViewCallbacks;

public class FragmentNotifications extends Fragment implements OnRefreshListener, ParseEndlessGridViewCallbacks {

    @InjectView(R.id.rootSwipe)
    SwipeRefreshLayout                   mSwipeProgress;
    @InjectView(R.id.itemsGridView)
    ParseEndlessGridView                 mItemsGridView;
    @InjectView(R.id.loadingProgressBar)
    ProgressBar                          mLoadingProgressBar;
    @InjectView(R.id.loadingMoreElementsLayout)
    RelativeLayout                       mLoadingMoreElementsLayout;

    /**
     * Created on the first onCreateView only and kept across view recreations; the adapter reads
     * its rows from it.
     */
    private List<UserNotification>       notifications;
    private NotificationsAdapter         adapter;

    private void setupGridView() {

        // Rows sit edge to edge, with no spacing or padding.
        mItemsGridView.setVerticalSpacing(0);
        mItemsGridView.setPadding(0, 0, 0, 0);
        // Data comes from the named cloud function rather than from a ParseQuery. Page size and
        // the next-page threshold come from integer resources.
        mItemsGridView.setCloudFunctionName("getUserNotifications");
        mItemsGridView.setElementsToQuery(this.getResources().getInteger(R.integer.gridViewItemToRequest));
        mItemsGridView.setVisibleThresholdNumberOfElements(this.getResources()
                .getInteger(R.integer.gridViewLoadNextItemsThreshold));

        mItemsGridView.setCustomAdapter(adapter);
        mItemsGridView.setListViewEventsListener(this);
        // No reset runs before this load; onRefresh is where the grid is reset.
        mItemsGridView.loadElements();
    }

    public static FragmentNotifications newInstance() {
        return new FragmentNotifications();
    }

    @Override
    public void dataDisplayed() {
        // dataDisplayed and errorGettingData check getView, while the loading callbacks check
        // isVisible. So a hidden fragment that still has a view gets results but not loading
        // indicators.
        if (getView() != null) {
            mLoadingProgressBar.setVisibility(View.GONE);
            mSwipeProgress.setRefreshing(false);

            mLoadingMoreElementsLayout.setVisibility(View.GONE);

            // An empty adapter after a load means nothing came back, so the no-data crouton is
            // shown. For example, a refresh that returns zero rows shows it each time.
            if (adapter.getCount() == 0) {
                AppUtils.showNoDataAvailableCrouton(getActivity());
            }

        }
    }

    @Override
    public void errorGettingData(ParseException e) {
        if (getView() != null) {
            AppUtils.showErrorToast(e, getActivity());
        }
    }

    @Override
    public void loadingElements() {
        if (isVisible()) {
            mLoadingMoreElementsLayout.setVisibility(View.VISIBLE);

            mLoadingProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadingNewElements() {
        if (isVisible()) {
            mLoadingProgressBar.setVisibility(View.VISIBLE);

            mLoadingMoreElementsLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Retained, so notifications survive rotation; onCreateView uses adapter == null to tell
        // first creation apart from recreation.
        this.setRetainInstance(true);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_endless_gridview, container, false);

        ButterKnife.inject(this, view);

        // Only the first view creation builds the list. Later views get a new adapter over it for
        // the current activity, keeping loaded rows, and set up the new grid, which asks for the
        // next page.
        if (adapter == null) {
            notifications = new ArrayList<UserNotification>();
            adapter = new NotificationsAdapter(getActivity(), R.layout.row_notification, notifications);
            setupGridView();
        } else {
            adapter = new NotificationsAdapter(getActivity(), R.layout.row_notification, notifications);
            mItemsGridView.setAdapter(adapter);
            setupGridView();
        }

        mSwipeProgress.setColorSchemeColors(getResources().getColor(R.color.jalrolia_blue),
                getResources().getColor(R.color.jalrolia_pink));
        mSwipeProgress.setOnRefreshListener(this);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);

    }

    @Override
    public void onRefresh() {

        // Refresh resets and reloads with no status check, even in the middle of a load, and hides
        // both indicators; the swipe spinner stays until dataDisplayed clears it.
        mItemsGridView.reset();
        mItemsGridView.loadElements();
        mLoadingMoreElementsLayout.setVisibility(View.GONE);
        mLoadingProgressBar.setVisibility(View.GONE);

    }
}
