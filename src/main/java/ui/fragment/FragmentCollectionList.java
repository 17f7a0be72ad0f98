/*
 * Lists the active collections in an endlessly paged grid loaded through the cloud function
 * getActiveCollections; tapping one sends the user home to show it and closes the current screen.
 * onCreate makes the collection list once. onCreateView binds the views and wraps that list in a
 * new adapter before initGridView starts loading. Grid callbacks toggle the first-load spinner,
 * the load-more bar and an empty message, and pull-to-refresh resets the grid and reloads.
 */
package ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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

import model.Collection;

import ui.adapter.CollectionAdapter;
import ui.view.ParseEndlessGridView;
import ui.view.ParseEndlessGridView.ParseEndlessGridViewCallbacks;

public class FragmentCollectionList extends Fragment implements SwipeRefreshLayout.OnRefreshListener, ParseEndlessGridViewCallbacks {

	private CollectionAdapter collectionAdapter;

	@InjectView(R.id.rootSwipe) SwipeRefreshLayout mSwipeProgress;
	@InjectView(R.id.itemsGridView) ParseEndlessGridView mCollectionsGridView;

	@InjectView(R.id.loadingProgressBar) ProgressBar mLoadingProgressBar;
	@InjectView(R.id.loadingMoreElementsLayout) RelativeLayout mLoadingMoreElementsLayout;
	@InjectView(R.id.noObjectsTextView) TextView mNoCollectionsTextView;

	/**
	 * Shared with collectionAdapter, and read by grid position in the click handler.
	 */
	List<Collection> collections;

	private void initGridView() {

		// Configure grid view
		mCollectionsGridView.setElementsToQuery(getResources().getInteger(R.integer.gridViewItemToRequest));
		mCollectionsGridView.setVisibleThresholdNumberOfElements(getResources().getInteger(R.integer.gridViewLoadNextItemsThreshold));
		mCollectionsGridView.setCloudFunctionName("getActiveCollections");
		mCollectionsGridView.setCustomAdapter(collectionAdapter);

		// Set events listener
		mCollectionsGridView.setListViewEventsListener(this);
		mCollectionsGridView.loadElements();
		
		mCollectionsGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View viewClicked, int position, long idCollection) {
				Collection collection = collections.get(position);
				// The home navigation is handed the activity before finish is called, while that
				// activity is still running.
				AppNavigationHelper.goHomeAndShowCollection(getActivity(), collection);
				getActivity().finish();
			}
		});
	}

	public static FragmentCollectionList newInstance() {
		return new FragmentCollectionList();
	}

	@Override
	public void dataDisplayed() {
		// The getView guard avoids touching views that were nulled by ButterKnife.reset after
		// the view was destroyed; an answer that comes before the view is shown still shows.
		if (getView() != null) {
			mLoadingProgressBar.setVisibility(View.GONE);
			mSwipeProgress.setRefreshing(false);
			mLoadingMoreElementsLayout.setVisibility(View.GONE);

			// An empty adapter after a load shows the notAvailable text in place of the grid.
			if(collectionAdapter.getCount() == 0) {
				mNoCollectionsTextView.setVisibility(View.VISIBLE);
				mNoCollectionsTextView.setText(getString(R.string.notAvailable));
			} else {
				mNoCollectionsTextView.setVisibility(View.GONE);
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
		// These two check isVisible, so a hidden fragment leaves both indicators unchanged; each
		// method shows one indicator and hides the other.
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
		// The list is retained across rotation, but onCreateView makes an adapter for the current
		// activity and calls initGridView again, which queries anew.
		setRetainInstance(true);
		collections = new ArrayList<Collection>();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_endless_gridview, container, false);
		// This must run before initGridView and the swipe setup, since both read the injected
		// fields; a missing view throws IllegalStateException here.
		ButterKnife.inject(this, rootView);

		collectionAdapter = new CollectionAdapter(getActivity(), R.layout.row_collection, collections);
		initGridView();

		mSwipeProgress.setColorSchemeColors(getResources().getColor(R.color.jalrolia_blue), 
				getResources().getColor(R.color.jalrolia_pink));

		mSwipeProgress.setOnRefreshListener(this);

		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// From here until the next onCreateView, every bound field is null.
		ButterKnife.reset(this);
	}

	@Override
	public void onRefresh() {
		// reset runs before loadElements; both bars are hidden because the swipe spinner shows the
		// progress, and it stops only when dataDisplayed is called.
		mCollectionsGridView.reset();
		mCollectionsGridView.loadElements();
		mLoadingMoreElementsLayout.setVisibility(View.GONE);
		mLoadingProgressBar.setVisibility(View.GONE);
	}
}
