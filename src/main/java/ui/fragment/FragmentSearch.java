/*
 * Runs a server-side search for items or people and shows the results in a ParseEndlessGridView.
 * performSearch records the search and shows the progress bar, then runSearch builds a fresh
 * adapter, sets the named cloud function and its parameters on the grid, resets it and loads the
 * first page. The grid reports back through the callback methods, which hide the progress bar and
 * show a notice when nothing came back. The instance is retained, so the last adapter is attached
 * again when the view is rebuilt.
 */
package ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.Toast;

import application.AppNavigationHelper;
import application.Analytics;
import application.AppUtils;
import application.Logger;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.jalrolia.jalrolia.R;
import com.parse.ParseException;

import java.util.ArrayList;
import java.util.List;

import model.Category;
import model.Item;
import model.User;

import ui.adapter.PeopleAdapter;
import ui.adapter.SimpleItemAdapter;
import ui.view.ParseEndlessGridView;
import ui.view.ParseEndlessGridView.ParseEndlessGridViewCallbacks;

import util.CustomLocationManager;

public class FragmentSearch extends Fragment implements
		ParseEndlessGridViewCallbacks {
	/**
	 * runSearch compares searchType against these values; any other value only logs an error.
	 */
	public static int SEARCH_TYPE_OBJECTS = 1;
	public static int SEARCH_TYPE_PEOPLE = 2;

	/**
	 * The type goes into the arguments bundle, and onCreate reads it back from there.
	 */
	public static FragmentSearch newInstance(int searchType) {
		FragmentSearch fragment = new FragmentSearch();
		Bundle args = new Bundle();
		args.putInt("search_type", searchType);
		fragment.setArguments(args);
		return fragment;
	}

	private int searchType;
	/**
	 * Replaced on every search and kept so onCreateView can attach it to a new grid.
	 */
	ArrayAdapter adapter;
	@InjectView(R.id.itemsListView)
	ParseEndlessGridView mListView;
	@InjectView(R.id.loadingProgressBar)
	ProgressBar mLoadingProgressBar;

	private void runSearch(String searchName, List<Category> categories) {
		adapter = null;
		// Any query on the grid is cleared before the cloud function name is set.
		mListView.setParseQuery(null);

		if (searchType == SEARCH_TYPE_OBJECTS) {
			adapter = new SimpleItemAdapter(getActivity(),
					R.layout.row_simple_object, new ArrayList<Item>());
			mListView.setCloudFunctionName("getSearchItems");
			// The user's best known location is converted to a GeoPoint and sent with every item
			// search.
			mListView.addCloudParameter(
					"location",
					AppUtils.locationToGeoPoint(CustomLocationManager
							.getBestUserLocation(getActivity())));
			// Category object ids are sent as a list; with null or no categories the parameter is
			// removed, so a filter from an earlier search on the same grid is not sent again.
			if(categories != null && categories.size() > 0){
				List<String> categoriesList = new ArrayList<String>();
				for(Category cat : categories){
					categoriesList.add(cat.getObjectId());
				}
				mListView.addCloudParameter("categoriesFilter", categoriesList);
			}else{
				mListView.removeCloudParameter("categoriesFilter");
			}
			

			mListView
					.setOnItemClickListener(new AdapterView.OnItemClickListener() {

						@Override
						public void onItemClick(AdapterView<?> parent,
								View view, int position, long id) {
							AppNavigationHelper.startItemDetailActivityForResult(getActivity(),
									(Item) parent.getItemAtPosition(position));
						}
					});
		} else if (searchType == SEARCH_TYPE_PEOPLE) {
			// People results get no follow list and no click listener.
			adapter = new PeopleAdapter(getActivity(), R.layout.row_people,
					new ArrayList<User>(), null);
			mListView.setCloudFunctionName("getSearchUsers");
		} else {
			// With an unknown type the adapter stays null, but the remaining setup and the load
			// still run.
			Logger.e("Search", "not search type indicated");
		}
		// The grid is reset before the new adapter and parameters are applied; searchText is set
		// on every call, replacing the previous text.
		mListView.reset();
		mListView.setCustomAdapter(adapter);
		mListView.setListViewEventsListener(this);
		mListView.addCloudParameter("searchText", searchName);
		mListView.setElementsToQuery(getResources().getInteger(
				R.integer.gridViewItemToRequest));
		mListView.setVisibleThresholdNumberOfElements(getResources().getInteger(
				R.integer.gridViewLoadNextItemsThreshold));

		mListView.loadElements();
	}

	@Override
	public void dataDisplayed() {
		if (isVisible()) {
			mLoadingProgressBar.setVisibility(View.INVISIBLE);
			// A zero count after display means the search found nothing, so the notice is shown.
			if (mListView.getAdapter().getCount() == 0)
				AppUtils.showNoDataAvailableCrouton(getActivity());
		}
	}

	@Override
	public void errorGettingData(ParseException parseException) {
		if (isVisible()) {
			// A null exception gets a generic error toast instead.
			if (parseException != null)
				AppUtils.showErrorToast(parseException, getActivity());
			else
				Toast.makeText(getActivity(),
						getString(R.string.errorOcurred), Toast.LENGTH_SHORT)
						.show();
		}
	}

	@Override
	public void loadingElements() {
		// Nothing is shown while further pages load.
		if (isVisible()) {

		}
	}

	@Override
	public void loadingNewElements() {
		if (isVisible()) {
			mLoadingProgressBar.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without arguments, searchType keeps the value given by setSearchType.
		if (getArguments() != null) {
			searchType = getArguments().getInt("search_type");
		}
		setRetainInstance(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_search, container,
				false);
		ButterKnife.inject(this, rootView);
		// Each new view starts with the spinner hidden; the retained adapter is attached and
		// notified so earlier results show again.
		mLoadingProgressBar.setVisibility(View.INVISIBLE);
		if (adapter != null) {
			mListView.setAdapter(adapter);
			adapter.notifyDataSetChanged();
		}
		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.reset(this);
	}

	public void performSearch(String searchText, List<Category> categories) {
		Analytics.trackSearchPerformed(searchText);
		// Set before runSearch because loadElements may already report through the callbacks. This
		// call is not guarded, so it assumes the view exists.
		mLoadingProgressBar.setVisibility(View.VISIBLE);
		runSearch(searchText, categories);
	}

	/**
	 * Takes effect at the next runSearch, since the adapter and cloud function are chosen there.
	 */
	public void setSearchType(int type) {
		searchType = type;
	}
}
