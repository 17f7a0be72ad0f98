/*
 * Shows the items of one collection in a two-column, endlessly paged grid, loaded through the
 * cloud function getCollectionItems with the collection's id as a parameter. newInstance stores
 * the id and title as arguments, and onCreate copies them into fields. onCreateView then binds the
 * views, sets up the adapter and grid, and puts the title in a header. Grid callbacks toggle the
 * loading indicators, and scroll direction is passed on when the host is ActivityHome. Tapping an
 * item opens its detail screen for a result.
 */
package ui.fragment;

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

import java.util.ArrayList;
import java.util.List;

import model.Item;

import ui.activity.ActivityHome;
import ui.adapter.ItemsGridViewAdapter;
import ui.view.ParseEndlessGridView;
import ui.view.ParseEndlessGridView.ParseEndlessGridViewCallbacks;
import ui.view.ParseEndlessGridView.ParseEndlessGridViewScrollListener;

public class FragmentCollectionItems extends Fragment implements SwipeRefreshLayout.OnRefreshListener, ParseEndlessGridViewCallbacks, ParseEndlessGridViewScrollListener {

	/**
	 * These are read from the arguments in onCreate; with no arguments both stay null, and the
	 * null id is still passed to the cloud call.
	 */
	private String collectionId, collectionTitle;

	@InjectView(R.id.rootSwipe) SwipeRefreshLayout mSwipeProgress;
	@InjectView(R.id.itemsGridView) ParseEndlessGridView mItemsGridView;

	@InjectView(R.id.loadingProgressBar) ProgressBar mLoadingProgressBar;
	@InjectView(R.id.loadingMoreElementsLayout) RelativeLayout mLoadingMoreElementsLayout;

	@InjectView(R.id.distanceTextView) TextView collectionHeader;
	@InjectView(R.id.distanceLayout) RelativeLayout collectionHeaderLayout;

	private List<Item> items;
	private ItemsGridViewAdapter itemsAdapter;

	private void initGridView() {

		// Configure grid view
		mItemsGridView.setNumColumns(2);
		mItemsGridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
		mItemsGridView.setElementsToQuery(getResources().getInteger(R.integer.gridViewItemToRequest));
		mItemsGridView.setVisibleThresholdNumberOfElements(getResources().getInteger(R.integer.gridViewLoadNextItemsThreshold));
		mItemsGridView.setListViewScrollEventsListener(this);

		mItemsGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View viewClicked, int position, long idItem) {
				// The item comes from the adapter through the grid, not from the items list.
				Item item = (Item) parent.getItemAtPosition(position);
				AppNavigationHelper.startItemDetailActivityForResult(getActivity(), item);
			}
		});

		mItemsGridView.setCloudFunctionName("getCollectionItems");
		// Each new grid has its own parameters, so initGridView runs for every view.
		mItemsGridView.addCloudParameter("collectionId", collectionId);
		mItemsGridView.setCustomAdapter(itemsAdapter);

		// Set events listener
		mItemsGridView.setListViewEventsListener(this);
		mItemsGridView.loadElements();
	}

	/**
	 * The values travel as arguments so that onCreate can read them back.
	 */
	public static FragmentCollectionItems newInstance(String collectionId, String collectionTitle) {
		FragmentCollectionItems fragment = new FragmentCollectionItems();

		Bundle arguments = new Bundle();
		arguments.putString("collectionId", collectionId);
		arguments.putString("collectionTitle", collectionTitle);
		fragment.setArguments(arguments);

		return fragment;
	}

	@Override
	public void dataDisplayed() {
		// Unlike the other list fragments, these callbacks check isVisible, so nothing changes
		// while the fragment is hidden; this screen has no empty-state message.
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
		setRetainInstance(true);

		if (getArguments() != null) {
			collectionId = getArguments().getString("collectionId");
			collectionTitle = getArguments().getString("collectionTitle");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_endless_gridview, container, false);
		ButterKnife.inject(this, rootView);

		// Create the list once; when the view is recreated, give it a new adapter for the current
		// activity and set up the new grid, which asks for the page after the rows already loaded
		if (itemsAdapter == null) {
			items = new ArrayList<Item>();
			itemsAdapter = new ItemsGridViewAdapter(getActivity(), items);
			initGridView();
		} else {
			itemsAdapter = new ItemsGridViewAdapter(getActivity(), items);
			// The new grid gets the adapter here, and again through setCustomAdapter in
			// initGridView.
			mItemsGridView.setAdapter(itemsAdapter);
			initGridView();
		}

		mSwipeProgress.setColorSchemeColors(
				getResources().getColor(R.color.jalrolia_blue),
				getResources().getColor(R.color.jalrolia_pink));

		mSwipeProgress.setOnRefreshListener(this);

		collectionHeaderLayout.setVisibility(View.VISIBLE);
		// The concatenation turns a null title into the text "null" instead of throwing.
		collectionHeader.setText(""+collectionTitle);
		
		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.reset(this);
	}

	@Override
	public void onRefresh() {
		// reset runs before loadElements; the swipe spinner stops only when dataDisplayed is
		// called.
		mItemsGridView.reset();
		mItemsGridView.loadElements();
		mLoadingMoreElementsLayout.setVisibility(View.GONE);
		mLoadingProgressBar.setVisibility(View.GONE);
	}

	/**
	 * Only the direction callbacks are used; the position and raw offsets are ignored.
	 */
	@Override
	public void onScroll(int index) {
	}

	@Override
	public void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
	}

	@Override
	public void onScrollDown() {
		// Other hosts ignore scroll direction; the instanceof check is also false when the
		// fragment is detached and getActivity returns null.
		if (getActivity() instanceof ActivityHome)
			((ActivityHome)getActivity()).onGridScrolledDown();
	}

	@Override
	public void onScrollUp() {
		if (getActivity() instanceof ActivityHome)
			((ActivityHome)getActivity()).onGridScrolledUp();
	}
}
