/*
 * Shows popular items in a two-column, endlessly loading grid filled by the cloud function
 * getPopular, with pull-to-refresh. The fragment is retained, so the item list and adapter outlive
 * view recreation, while the injected views are rebound in each onCreateView and cleared in
 * onDestroyView. ParseEndlessGridView runs the queries and calls the four
 * ParseEndlessGridViewCallbacks methods here, which switch the central progress bar, the load-more
 * footer and the swipe spinner. Its up and down scroll events are forwarded to the host when it is
 * an ActivityHome.
 */
package ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import application.AppUtils;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.jalrolia.jalrolia.R;
import com.parse.ParseException;
import com.parse.ParseGeoPoint;

import java.util.ArrayList;
import java.util.List;

import model.CurrentUser;
import model.Item;

import ui.activity.ActivityHome;
import ui.adapter.ItemsGridViewAdapter;
import ui.view.ParseEndlessGridView;

import util.CustomLocationManager;

public class FragmentHotItems extends Fragment implements SwipeRefreshLayout.OnRefreshListener,
        ParseEndlessGridView.ParseEndlessGridViewCallbacks, ParseEndlessGridView.ParseEndlessGridViewScrollListener {

    @InjectView(R.id.rootSwipe) SwipeRefreshLayout mSwipeProgress;
    @InjectView(R.id.itemsGridView) ParseEndlessGridView mItemsGridView;
    @InjectView(R.id.loadingProgressBar) ProgressBar mLoadingProgressBar;
    @InjectView(R.id.loadingMoreElementsLayout) RelativeLayout mLoadingMoreElementsLayout;

    /**
     * Backing list handed to each adapter; created on the first view creation and kept while the
     * instance is retained.
     */
    private List<Item> items;
    /**
     * Null until the first onCreateView; that null is how onCreateView tells a first creation from
     * a recreation.
     */
    private ItemsGridViewAdapter adapter;


    /**
     * Configures each new grid of the retained instance. Parameters must be added before
     * loadElements, since the first query is sent then.
     */
    private void setupGridView() {

        mItemsGridView.setNumColumns(2);
        mItemsGridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        // Page size and load-ahead threshold come from integer resources, so a configuration can
        // change them without code.
        mItemsGridView.setElementsToQuery(getResources().getInteger(R.integer.gridViewItemToRequest));
        mItemsGridView.setVisibleThresholdNumberOfElements(getResources().getInteger(R.integer.gridViewLoadNextItemsThreshold));
        mItemsGridView.setListViewScrollEventsListener(this);

        mItemsGridView.setOnItemClickListener(new FragmentHotItems$1(this));

        mItemsGridView.setCloudFunctionName("getPopular");
        // Location choice: the logged-in user's stored location first, then the last known fix
        // from CustomLocationManager, and otherwise no location parameter at all.
        if (CurrentUser.isLoggedUser() && CurrentUser.getLocation() != null) {
            mItemsGridView.addCloudParameter("location", CurrentUser.getLocation());
        }
        else if (CustomLocationManager.getInstance().getLastKnownLocation() != null) {
            // Builds a ParseGeoPoint from the last fix's latitude and longitude.
            ParseGeoPoint currentPoint = new ParseGeoPoint(CustomLocationManager.getInstance().getLastKnownLocation().getLatitude(), CustomLocationManager.getInstance().getLastKnownLocation().getLongitude());
            mItemsGridView.addCloudParameter("location", currentPoint);
        }

        mItemsGridView.setCustomAdapter(adapter);
        mItemsGridView.setListViewEventsListener(this);
        mItemsGridView.loadElements();
    }


    public static FragmentHotItems newInstance() {
        return new FragmentHotItems();
    }


    /**
     * Every loading callback checks that the view is there, because results can arrive after the
     * views were reset; results that come before the view is shown are still displayed.
     */
    @Override
    public void dataDisplayed() {
        if (getView() != null) {
            mLoadingProgressBar.setVisibility(View.GONE);
            mSwipeProgress.setRefreshing(false);
            mLoadingMoreElementsLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void errorGettingData(final ParseException e) {
        // Checks getView rather than isVisible, so the error toast also shows while the view
        // exists but is hidden.
        if (getView() != null) {
            AppUtils.showErrorToast(e, getActivity());
        }

    }

    @Override
    public void loadingElements() {
        // Load-more footer on and central bar off; skipped while hidden, unlike dataDisplayed,
        // which runs whenever a view exists.
        if (isVisible()) {
            mLoadingMoreElementsLayout.setVisibility(View.VISIBLE);
            mLoadingProgressBar.setVisibility(View.GONE);
        }

    }

    @Override
    public void loadingNewElements() {
        // The reverse of loadingElements: the central progress bar shows and the footer hides.
        if (isVisible()) {
            mLoadingProgressBar.setVisibility(View.VISIBLE);
            mLoadingMoreElementsLayout.setVisibility(View.GONE);
        }

    }



    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retained, so items and adapter outlive activity recreation; onCreateView relies on that
        // to reuse the loaded items.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        final View rootView = inflater.inflate(R.layout.fragment_endless_gridview, container, false);

        ButterKnife.inject(this, rootView);

        // The adapter is null only on the first view creation. After that, the retained items get
        // a new adapter for the current activity, and the new grid is configured again.
        if (adapter  == null) {
            items = new ArrayList<Item>();
            adapter = new ItemsGridViewAdapter(getActivity(), items);
            setupGridView();
        }
        else {
            // The grid view is new after recreation, so it gets a new adapter over the old items
            // and its own settings and listeners; its first query asks for the page after the
            // loaded rows.
            adapter = new ItemsGridViewAdapter(getActivity(), items);
            mItemsGridView.setAdapter(adapter);
            setupGridView();
        }

        // Spinner colors alternate between the app's blue and pink.
        mSwipeProgress.setColorSchemeColors(getResources().getColor(R.color.jalrolia_blue), getResources().getColor(R.color.jalrolia_pink));
        mSwipeProgress.setOnRefreshListener(this);

        // Shows the screen title as a crouton in the host's fragmentContainer on every view
        // creation, recreation included.
        AppUtils.showCrouton(getActivity(), R.id.fragmentContainer, getString(R.string.hotItems));

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    public void onRefresh() {
        // reset runs before loadElements. Both indicators are hidden afterward, so only the swipe
        // spinner shows until dataDisplayed stops it.
        mItemsGridView.reset();
        mItemsGridView.loadElements();
        mLoadingMoreElementsLayout.setVisibility(View.GONE);
        mLoadingProgressBar.setVisibility(View.GONE);
    }



    @Override
    public void onScrollUp() {
        // Only an ActivityHome host receives scroll direction events; any other host ignores them.
        if (getActivity() instanceof ActivityHome) {
            ((ActivityHome) getActivity()).onGridScrolledUp();
        }
    }

    @Override
    public void onScrollDown() {
        if (getActivity() instanceof ActivityHome) {
            ((ActivityHome) getActivity()).onGridScrolledDown();
        }
    }


    /**
     * Left empty: only the two direction callbacks act on scrolling.
     */
    @Override
    public void onScroll(final int y) {

    }

    @Override
    public void onScrollChanged(final int x, final int y, final int oldx, final int oldy) {

    }
}
