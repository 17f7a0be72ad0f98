/*
 * Shows items that match one given item, in an endlessly loading grid filled by the cloud function
 * getMatchingItems, with pull-to-refresh. newInstance stores that item's id in the arguments.
 * onCreate reads the id back and makes the retained item list. Every onCreateView binds the views,
 * wraps the list in a fresh SimpleItemAdapter and configures the grid, which sends its first
 * query. The grid's loading callbacks switch the two indicators and the swipe spinner only while
 * the fragment is visible.
 */
package ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import application.Analytics;
import application.AppUtils;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.jalrolia.jalrolia.R;
import com.parse.ParseException;

import java.util.ArrayList;
import java.util.List;

import model.Item;

import ui.adapter.SimpleItemAdapter;
import ui.view.ParseEndlessGridView;

import util.CustomLocationManager;

public class FragmentMatchingItems extends Fragment implements SwipeRefreshLayout.OnRefreshListener, ParseEndlessGridView.ParseEndlessGridViewCallbacks {

    @InjectView(R.id.rootSwipe) SwipeRefreshLayout mSwipeProgress;
    @InjectView(R.id.itemsGridView) ParseEndlessGridView mItemsGridView;
    @InjectView(R.id.loadingProgressBar) ProgressBar mLoadingProgressBar;
    @InjectView(R.id.loadingMoreElementsLayout) RelativeLayout mLoadingMoreElementsLayout;

    private List<Item> items;
    private SimpleItemAdapter adapter;
    /**
     * Id of the item to match, read from the arguments in onCreate and sent as the idItem
     * parameter.
     */
    private String matchingId;

    /**
     * Runs on every view creation against the new grid. Parameters and adapter are set before
     * loadElements, which starts the query.
     */
    private void setupMatchingGrid() {
        mItemsGridView.setElementsToQuery(getResources().getInteger(R.integer.gridViewItemToRequest));
        mItemsGridView.setVisibleThresholdNumberOfElements(getResources().getInteger(R.integer.gridViewLoadNextItemsThreshold));


        mItemsGridView.setCloudFunctionName("getMatchingItems");
        mItemsGridView.addCloudParameter("idItem", matchingId);
        // The location is taken fresh from CustomLocationManager on each view creation and
        // converted to a geo point by AppUtils.
        mItemsGridView.addCloudParameter("location", AppUtils.locationToGeoPoint(CustomLocationManager.getBestUserLocation(getActivity())));

        mItemsGridView.setCustomAdapter(adapter);
        mItemsGridView.setListViewEventsListener(this);
        mItemsGridView.loadElements();
        mItemsGridView.setOnItemClickListener(new FragmentMatchingItems$1(this));
    }


    /**
     * Create instances through this method: onCreate reads matching_id from the arguments it sets
     * here.
     */
    public static FragmentMatchingItems newInstance(final String matchingId) {
        FragmentMatchingItems fragment = new FragmentMatchingItems();

        final Bundle args = new Bundle();
        args.putString("matching_id", matchingId);
        fragment.setArguments(args);

        return fragment;
    }




    @Override
    public void dataDisplayed() {

        // Guarded by isVisible because the injected views are null after onDestroyView; a result
        // that lands while the fragment is hidden leaves the indicators as they were.
        if (isVisible()) {
            mLoadingProgressBar.setVisibility(View.GONE);
            mSwipeProgress.setRefreshing(false);
            mLoadingMoreElementsLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void errorGettingData(final ParseException e) {

        if (isVisible()) {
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
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retained, so items and matchingId survive activity recreation and onCreate runs once per
        // instance.
        setRetainInstance(true);

        // The list is made once here, so it outlives view recreation; each new view gets its own
        // adapter over it, made for the current activity.
        items = new ArrayList<Item>();

        // Counted once per instance rather than per view, since onCreate does not run again on
        // recreation.
        Analytics.trackMatchingScreenShown();

        matchingId = getArguments().getString("matching_id");
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        final View rootView = inflater.inflate(R.layout.fragment_endless_gridview, container, false);

        ButterKnife.inject(this, rootView);

        // New adapter per view, made with the current activity, over the list kept from onCreate;
        // row_simple_object is its row layout.
        adapter = new SimpleItemAdapter(getActivity(), R.layout.row_simple_object, items);
        setupMatchingGrid();

        mSwipeProgress.setColorSchemeColors(getResources().getColor(R.color.jalrolia_blue), getResources().getColor(R.color.jalrolia_pink));
        mSwipeProgress.setOnRefreshListener(this);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    /**
     * reset runs before loadElements. Both indicators are hidden afterward, so only the swipe
     * spinner shows until dataDisplayed stops it.
     */
    @Override
    public void onRefresh() {
        mItemsGridView.reset();
        mItemsGridView.loadElements();
        mLoadingMoreElementsLayout.setVisibility(View.GONE);
        mLoadingProgressBar.setVisibility(View.GONE);
    }
}
