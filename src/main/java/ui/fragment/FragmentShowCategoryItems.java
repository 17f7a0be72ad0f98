/*
 * Shows one category's items in an endless two-column grid fed by a Parse query, with
 * pull-to-refresh and a banner giving the distance to the owner of the top visible item.
 * newInstance puts the category into the arguments, and onCreate reads it back and creates the
 * item list. Because the instance is retained, that list survives view recreation. onCreateView
 * binds the views, wraps the list in a new adapter and calls loadItems, which configures the grid
 * and starts the query. The grid's callbacks then toggle the loading views, and scroll events
 * update the banner or go to the home activity.
 */
package ui.fragment;

import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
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
import com.parse.ParseQuery;

import java.util.ArrayList;
import java.util.List;

import model.Category;
import model.Item;

import ui.activity.ActivityHome;
import ui.adapter.ItemsGridViewAdapter;
import ui.view.ParseEndlessGridView;
import ui.view.ParseEndlessGridView.ParseEndlessGridViewCallbacks;
import ui.view.ParseEndlessGridView.ParseEndlessGridViewScrollListener;

import util.CustomLocationManager;

public class FragmentShowCategoryItems extends Fragment implements SwipeRefreshLayout.OnRefreshListener,
		ParseEndlessGridViewCallbacks, ParseEndlessGridViewScrollListener {

    /**
     * Bundle Keys
     */
    private static final String ARG_CATEGORY = "category";

    /**
	 * UI-related fields
	 */
	@InjectView(R.id.rootSwipe)SwipeRefreshLayout mSwipeProgress;
	@InjectView(R.id.itemsGridView)ParseEndlessGridView mItemsGridView;
	@InjectView(R.id.loadingProgressBar)ProgressBar mLoadingProgressBar;
	@InjectView(R.id.loadingMoreElementsLayout)RelativeLayout mLoadingMoreElementsLayout;
	@InjectView(R.id.distanceLayout)RelativeLayout mDistanceLayout;
	@InjectView(R.id.distanceTextView)TextView mDistanceTextView;

	/**
	 * Parse-related field
	 */
    private Category category;

    /**
	 * Data-related fields
	 */
	private ItemsGridViewAdapter adapter;
    /**
     * Owned here and handed to a new adapter made for the current activity in each onCreateView;
     * with setRetainInstance it survives view recreation, so the grid is rebuilt from the same
     * list.
     */
    private List<Item> items;

	/**
	 * Load Items
	 */
	private void loadItems() {
        // The location may be null; it is passed to the query builder as it is, together with the
        // short cache expiration read from resources.
        Location userLocation = CustomLocationManager.getBestUserLocation(getActivity());
		ParseQuery<Item> query = Item.getItemsForCategory(category, userLocation, getResources().getInteger(R.integer.cacheShortExpiration));
		mItemsGridView.setNumColumns(2);
		mItemsGridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
		mItemsGridView.setElementsToQuery(getResources().getInteger(R.integer.gridViewItemToRequest));
		mItemsGridView.setVisibleThresholdNumberOfElements(getResources().getInteger(R.integer.gridViewLoadNextItemsThreshold));
		mItemsGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The tapped item is read back from the grid by position and opened in the detail
				// screen, started for a result.
				AppNavigationHelper.startItemDetailActivityForResult(getActivity(), (Item) parent.getItemAtPosition(position));
			}
		});
		mItemsGridView.setCustomAdapter(adapter);
		mItemsGridView.setParseQuery(query);
		mItemsGridView.setListViewEventsListener(this);
		mItemsGridView.setListViewScrollEventsListener(this);
		// Runs last, so the adapter, the query and both listeners are already set when the first
		// request starts.
		mItemsGridView.loadElements();
	}

    /**
     * Create a new instance of FragmentShowCategoryItems
     */
    public static FragmentShowCategoryItems newInstance(Category category) {
        FragmentShowCategoryItems fragment = new FragmentShowCategoryItems();
        Bundle args = new Bundle();
        // Arguments are restored when the system re-creates the fragment, so onCreate can rely on
        // reading the category back from them.
        args.putSerializable(ARG_CATEGORY, category);
        fragment.setArguments(args);
        return fragment;
    }

	/**
	 * Called once data is shown; it stops the swipe spinner and hides both loading indicators.
	 */
	@Override
	public void dataDisplayed() {
		// Skipped when the fragment is not visible, because after onDestroyView the bound fields
		// are null and touching them would throw.
		if (isVisible()) {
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
		// While further elements load, only the footer indicator is shown and the central progress
		// bar stays hidden.
		if (isVisible()) {
			mLoadingMoreElementsLayout.setVisibility(View.VISIBLE);
			mLoadingProgressBar.setVisibility(View.GONE);
		}
	}

	@Override
	public void loadingNewElements() {
		// Hides the distance banner and the footer while new elements load.
		if (isVisible()) {
			mDistanceLayout.setVisibility(View.GONE);
			mLoadingMoreElementsLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {		
		super.onCreate(savedInstanceState);
                
		// Activity lifecycle-related fields
        setRetainInstance(true);
        // Assumes the fragment was built through newInstance; without arguments this line throws
        // NullPointerException.
        category = (Category) getArguments().getSerializable(ARG_CATEGORY);
        items = new ArrayList<Item>();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_endless_gridview, container, false);
		ButterKnife.inject(this, rootView);					
		adapter = new ItemsGridViewAdapter(getActivity(), items);
		loadItems();
		mSwipeProgress.setColorSchemeColors(getResources().getColor(R.color.jalrolia_blue), getResources().getColor(R.color.jalrolia_pink));
		mSwipeProgress.setOnRefreshListener(this);
        AppUtils.showCrouton(getActivity(), R.id.fragmentContainer, category.getLocalizedTitle());
		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The retained instance outlives its views, so the bound fields are cleared here.
		ButterKnife.reset(this);
	}

	@Override
	public void onRefresh() {	
		// A refresh is skipped while the grid is still waiting for data.
		if (mItemsGridView.getStatus() != ParseEndlessGridView.STATUS_WAITING_FOR_DATA) {
			// Resets the grid and queries again. The footer and the central bar are hidden, so
			// only the swipe spinner shows until dataDisplayed stops it.
			mItemsGridView.reset();
			mItemsGridView.loadElements();
			mLoadingMoreElementsLayout.setVisibility(View.GONE);
			mLoadingProgressBar.setVisibility(View.GONE);
		}
	}

	@Override
	public void onScroll(int firstVisibleItem) {
		// The empty check ensures getItem has a row for firstVisibleItem to read. The banner shows
		// only when both the user's location and the top item owner's location are known.
		if (adapter != null && adapter.getCount() > 0) {
			Item topItem = (Item) adapter.getItem(firstVisibleItem);
			if (CustomLocationManager.getBestUserLocation(getActivity()) != null && topItem.getUser().getLocation() != null) {
				if (mDistanceLayout != null)
					mDistanceLayout.setVisibility(View.VISIBLE);
				String userCountry = getActivity().getResources().getConfiguration().locale.getCountry();	
				// A "GB" locale country shows miles; every other country shows kilometres. For
				// example, 3.4 km becomes 4.4 after 1 is added, and "%.0f" formats that as "4".
				if(userCountry.equals("GB")) {
					double inMiles = topItem.getUser().getLocation().distanceInMilesTo((AppUtils.locationToGeoPoint(CustomLocationManager.getBestUserLocation(getActivity()))));
					if(inMiles == 0)
						inMiles = inMiles + 1;
					mDistanceTextView.setText(getString(R.string.itemsAtDistanceMiles, String.format("%.0f", inMiles + 1)));
				} else {
					double inKilometers = topItem.getUser().getLocation().distanceInKilometersTo((AppUtils.locationToGeoPoint(CustomLocationManager.getBestUserLocation(getActivity()))));
					if(inKilometers == 0)
						inKilometers = inKilometers + 1;
					mDistanceTextView.setText(getString(R.string.itemsAtDistanceKM, String.format("%.0f", inKilometers + 1)));
				}
			} else {
				if (mDistanceLayout != null)
					mDistanceLayout.setVisibility(View.INVISIBLE); 		    	
			}
		}
	}

	@Override
	public void onScrollChanged(int l, int t, int oldl, int oldt) {}

	@Override
	public void onScrollDown() {
		// Scroll direction is forwarded only when the host is ActivityHome; in any other activity
		// it is ignored.
		if(getActivity() instanceof ActivityHome)
			((ActivityHome) getActivity()).onGridScrolledDown();
	}

	@Override
	public void onScrollUp() {
		if(getActivity() instanceof ActivityHome)
			((ActivityHome) getActivity()).onGridScrolledUp();
	}
}
