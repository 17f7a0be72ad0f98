/*
 * Shows items near the user's best known location in a two-column endless grid that pages through
 * a Parse query, with pull-to-refresh and a banner giving the distance to the top visible item.
 * onCreateView binds the views, wraps the retained item list in a fresh adapter and calls
 * setupGridView, which configures the grid, builds the query and starts the first load. The grid
 * reports progress through the callback methods, which toggle the progress bar, load-more footer,
 * distance banner and refresh spinner. Its scroll events drive onScroll and the home activity's
 * scroll handlers.
 */
package ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import application.AppNavigationHelper;
import application.AppUtils;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.jalrolia.jalrolia.R;
import com.parse.ParseException;
import com.parse.ParseGeoPoint;
import com.parse.ParseQuery;

import java.util.ArrayList;
import java.util.List;

import model.Item;

import ui.activity.ActivityHome;
import ui.adapter.ItemsGridViewAdapter;
import ui.view.ParseEndlessGridView;
import ui.view.ParseEndlessGridView.ParseEndlessGridViewCallbacks;
import ui.view.ParseEndlessGridView.ParseEndlessGridViewScrollListener;

import util.CustomLocationManager;

public class FragmentNearItems extends Fragment implements OnRefreshListener, ParseEndlessGridViewCallbacks, ParseEndlessGridViewScrollListener {

    /**
     * These fields are filled by the view injector in onCreateView and set to null in
     * onDestroyView, so they are only valid while the fragment has a view.
     */
    @InjectView(R.id.rootSwipe)
    SwipeRefreshLayout                         mSwipeProgress;
    @InjectView(R.id.itemsGridView)
    ParseEndlessGridView                       mItemsGridView;
    @InjectView(R.id.loadingProgressBar)
    ProgressBar                                mLoadingProgressBar;
    @InjectView(R.id.loadingMoreElementsLayout)
    RelativeLayout                             mLoadingMoreElementsLayout;
    @InjectView(R.id.distanceLayout)
    RelativeLayout                             mDistanceLayout;
    @InjectView(R.id.distanceTextView)
    TextView                                   mDistanceTextView;

    /**
     * Created once in onCreate and kept across view recreations because the instance is retained;
     * each adapter made in onCreateView is backed by this same list.
     */
    private List<Item>                         items;
    private ItemsGridViewAdapter               adapter;

    private void setupGridView() {
        // The location is read once per view creation, so the query keeps the position from when
        // the grid was set up.
        ParseGeoPoint currentUserLocation = AppUtils.locationToGeoPoint(CustomLocationManager.getBestUserLocation(getActivity()));
        ParseQuery<Item> getNearItemsQuery = Item.getNearItems(currentUserLocation, this.getResources().getInteger(R.integer.cacheShortExpiration));
        mItemsGridView.setNumColumns(2);
        mItemsGridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        // Page size, and the number of remaining elements that triggers loading the next page,
        // both come from integer resources.
        mItemsGridView.setElementsToQuery(this.getResources().getInteger(R.integer.gridViewItemToRequest));
        mItemsGridView.setVisibleThresholdNumberOfElements(this.getResources()
                .getInteger(R.integer.gridViewLoadNextItemsThreshold));
        mItemsGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked item is read back from the grid's adapter by position and opened in
                // the detail screen for a result.
                AppNavigationHelper.startItemDetailActivityForResult(FragmentNearItems.this.getActivity(),
                        (Item) parent.getItemAtPosition(position));

            }
        });

        // Adapter, query and listeners are set before reset and loadElements, because the load
        // uses the query and reports to these callbacks.
        mItemsGridView.setCustomAdapter(adapter);
        mItemsGridView.setParseQuery(getNearItemsQuery);
        mItemsGridView.setListViewEventsListener(this);
        mItemsGridView.setListViewScrollEventsListener(this);
        // This is the same reset-then-load pair that onRefresh uses, so each new view starts its
        // paging afresh.
        mItemsGridView.reset();
        mItemsGridView.loadElements();
    }

    public static FragmentNearItems newInstance() {
        return new FragmentNearItems();
    }

    @Override
    public void dataDisplayed() {
        // isVisible is false when the fragment is detached or hidden, or its view is not in a
        // window, so results that arrive after the view is gone change nothing.
        if (isVisible()) {
            // Once data is shown, the distance banner returns and every loading indicator,
            // including the swipe spinner, is cleared.
            mDistanceLayout.setVisibility(View.VISIBLE);
            mLoadingProgressBar.setVisibility(View.GONE);
            mSwipeProgress.setRefreshing(false);
            mLoadingMoreElementsLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void errorGettingData(ParseException e) {
        if (isVisible()) {
            AppUtils.showErrorToast(e, getActivity());
        }
    }

    @Override
    public void loadingElements() {
        // The footer layout takes over from the central progress bar here, and the distance banner
        // is left as it is.
        if (isVisible()) {
            mLoadingMoreElementsLayout.setVisibility(View.VISIBLE);
            mLoadingProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadingNewElements() {
        if (isVisible()) {
            // Shows the central progress bar and hides the distance banner and the footer;
            // dataDisplayed undoes all three.
            mLoadingProgressBar.setVisibility(View.VISIBLE);
            mDistanceLayout.setVisibility(View.GONE);
            mLoadingMoreElementsLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retained across configuration changes, so items survive while views are re-injected in
        // onCreateView, which gives each new view an adapter made for the current activity.
        this.setRetainInstance(true);

        // The list is created only here and not in onCreateView, so a recreated view reuses the
        // items already loaded.
        items = new ArrayList<Item>();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_endless_gridview, container, false);

        ButterKnife.inject(this, view);

        // A new adapter is made for each view because it is built with the current activity, and
        // it must exist before setupGridView hands it to the grid.
        adapter = new ItemsGridViewAdapter(getActivity(), items);
        setupGridView();
        mSwipeProgress.setColorSchemeColors(getResources().getColor(R.color.jalrolia_blue),
                getResources().getColor(R.color.jalrolia_pink));
        mSwipeProgress.setOnRefreshListener(this);

        // The near-items message shows on every view creation, including after rotation.
        AppUtils.showCrouton(getActivity(), R.id.fragmentContainer, getString(R.string.itemsNearOfMe));

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the view fields through the injector's reset; the retained items and adapter stay.
        ButterKnife.reset(this);

    }

    @Override
    public void onRefresh() {

        // While the grid waits for data the refresh is skipped; otherwise the grid is cleared and
        // reloaded from the first page.
        if (mItemsGridView.getStatus() != ParseEndlessGridView.STATUS_WAITING_FOR_DATA) {
            mItemsGridView.reset();
            mItemsGridView.loadElements();
            mLoadingMoreElementsLayout.setVisibility(View.GONE);
            mLoadingProgressBar.setVisibility(View.GONE);
        }

    }

    @Override
    public void onScroll(int firstVisibleItem) {
        // Skipped while the adapter is missing or empty, since getItem(firstVisibleItem) needs a
        // row at that position.
        if (adapter != null && adapter.getCount() > 0) {
            Item currentItem = (Item) adapter.getItem(firstVisibleItem);
            // The banner needs both the user's location and the item owner's location. If either
            // is null it turns INVISIBLE, keeping its space, rather than GONE.
            if (CustomLocationManager.getBestUserLocation(getActivity()) != null && currentItem.getUser().getLocation() != null) {

                mDistanceLayout.setVisibility(View.VISIBLE);

                // Devices whose locale country is GB get miles, and every other country gets
                // kilometres.
                if (getActivity().getResources().getConfiguration().locale.getCountry().equals("GB")) {
                    double distance = currentItem.getUser().getLocation()
                            .distanceInMilesTo(AppUtils.locationToGeoPoint(CustomLocationManager.getBestUserLocation(getActivity())));

                    // A zero distance becomes 1, and any other is rounded up, so the text says
                    // "within" the next whole unit. For example, 3.4 km shows as "4".
                    if (distance == 0) {
                        distance = distance + 1;
                    }

                    mDistanceTextView.setText(getString(R.string.itemsAtDistanceMiles, String.format("%.0f", Math.ceil(distance))));
                } else {
                    double distance = currentItem.getUser().getLocation()
                            .distanceInKilometersTo(AppUtils.locationToGeoPoint(CustomLocationManager.getBestUserLocation(getActivity())));

                    if (distance == 0) {
                        distance = distance + 1;
                    }

                    mDistanceTextView.setText(getString(R.string.itemsAtDistanceKM, String.format("%.0f", Math.ceil(distance))));
                }
            } else {
                mDistanceLayout.setVisibility(View.INVISIBLE);
            }
        }

    }

    @Override
    public void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

    }

    @Override
    public void onScrollDown() {
        // Scroll direction is forwarded only when the host is ActivityHome; other hosts do nothing
        // with it.
        if (getActivity() instanceof ActivityHome) {
            ((ActivityHome) getActivity()).onGridScrolledDown();
        }

    }

    @Override
    public void onScrollUp() {
        if (getActivity() instanceof ActivityHome) {
            ((ActivityHome) getActivity()).onGridScrolledUp();
        }

    }
}
