/*
 * Shows one paged list on a user's profile: that user's items, rates, followers or followed users,
 * chosen by the type given to newInstance. On the first onCreateView it builds the matching
 * backing list, adapter and Parse query, and configureGridView hands them to the
 * ParseEndlessGridView and starts loading. Because the instance is retained, later view rebuilds
 * reuse the same adapter and query. The grid reports progress through the callback methods, which
 * switch the loading widgets only while the fragment is visible. Follow and unfollow presses edit
 * the follow list shared with ActivityProfile, redraw the rows and pass the change to CurrentUser.
 */
package ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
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

import model.CurrentUser;
import model.Item;
import model.Rate;
import model.User;

import ui.activity.ActivityProfile;
import ui.adapter.PeopleAdapter;
import ui.adapter.PeopleAdapter.onFollowUserInterface;
import ui.adapter.RateAdapter;
import ui.adapter.SimpleItemAdapter;
import ui.view.ParseEndlessGridView;
import ui.view.ParseEndlessGridView.ParseEndlessGridViewCallbacks;

public class FragmentProfileEndlessList extends Fragment implements
		SwipeRefreshLayout.OnRefreshListener, onFollowUserInterface,
		ParseEndlessGridViewCallbacks {
	public static final int TYPE_USER_ITEMS = 0;
	public static final int TYPE_USER_RATES = 1;
	public static final int TYPE_USER_FOLLOWERS = 2;
	public static final int TYPE_USER_FOLLOWED = 3;
	/**
	 * Decides the adapter, the query and the grid layout; it is set through newInstance before any
	 * view exists.
	 */
	int fragmentType = TYPE_USER_ITEMS;
	/**
	 * Created only on the first onCreateView and kept across rebuilt views; its null state is what
	 * marks that first creation.
	 */
	private ArrayAdapter listAdapter;
	/**
	 * Only the list matching fragmentType is created, and it backs listAdapter.
	 */
	private List<Item> itemList;
	private List<Rate> rates;
	private List<User> followerUsers;
	private List<User> followedUsers;
	private User user;
	/**
	 * Built from the user and the short cache expiration, and handed to the grid on every
	 * configureGridView call.
	 */
	private ParseQuery query;
	private AdapterView.OnItemClickListener itemClickListener;
	@InjectView(R.id.rootSwipe)
	SwipeRefreshLayout mSwipeProgress;
	@InjectView(R.id.itemsGridView)
	ParseEndlessGridView mItemsListView;
	@InjectView(R.id.loadingProgressBar)
	ProgressBar mLoadingProgressBar;
	@InjectView(R.id.loadingMoreElementsLayout)
	RelativeLayout mLoadingMoreElementsLayout;
	@InjectView(R.id.noObjectsTextView)
	TextView mNoObjectsTextView;
	/**
	 * Taken from ActivityProfile on each onCreateView; PeopleAdapter receives it to show follow
	 * state, and the follow callbacks edit it in place.
	 */
	private List<User> currentUserFollows;

	private void setFragmentType(int type) {
		this.fragmentType = type;
	}

	private void setUser(User user) {
		this.user = user;
	}

	/**
	 * Items use two columns, while the two people types drop spacing and padding. Page size and
	 * load threshold come from integer resources. loadElements runs last so that the query,
	 * adapter and listener are in place before the first request.
	 */
	private void configureGridView() {
		if (fragmentType == TYPE_USER_ITEMS)
			mItemsListView.setNumColumns(2);
		if (fragmentType == TYPE_USER_FOLLOWED
				|| fragmentType == TYPE_USER_FOLLOWERS) {
			mItemsListView.setVerticalSpacing(0);
			mItemsListView.setPadding(0, 0, 0, 0);
		}

		mItemsListView.setParseQuery(query);
		mItemsListView.setElementsToQuery(getResources().getInteger(
				R.integer.gridViewItemToRequest));
		mItemsListView.setVisibleThresholdNumberOfElements(getResources()
				.getInteger(R.integer.gridViewLoadNextItemsThreshold));

		mItemsListView.setCustomAdapter(listAdapter);
		mItemsListView.setListViewEventsListener(this);
		mItemsListView.loadElements();
	}

	/**
	 * Type and user go straight into fields rather than an arguments bundle; onCreateView reads
	 * both to pick the adapter and build the query.
	 */
	public static FragmentProfileEndlessList newInstance(int type,
			User parseUser) {
		FragmentProfileEndlessList fragment = new FragmentProfileEndlessList();
		fragment.setFragmentType(type);
		fragment.setUser(parseUser);
		return fragment;

	}

	/**
	 * Hides both indicators and stops the swipe spinner; the isVisible guard skips the widgets
	 * when the fragment isn't shown, for example after reset has nulled them.
	 */
	@Override
	public void dataDisplayed() {
		if (isVisible()) {
			mLoadingProgressBar.setVisibility(View.GONE);
			mSwipeProgress.setRefreshing(false);
			mLoadingMoreElementsLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * The first-load spinner becomes INVISIBLE, not GONE, so it keeps its layout space; the
	 * load-more layout is left as it was.
	 */
	@Override
	public void errorGettingData(ParseException parseException) {
		if (isVisible()) {
			AppUtils.showErrorToast(parseException, getActivity());
			mLoadingProgressBar.setVisibility(View.INVISIBLE);
			mSwipeProgress.setRefreshing(false);
		}

	}

	/**
	 * The shared list changes and the adapter is notified before the CurrentUser call, so the row
	 * shows the new state at once; the follows cache is invalidated first.
	 */
	@Override
	public void followButtonPressed(User otherUser) {
		currentUserFollows.add(otherUser);
		listAdapter.notifyDataSetChanged();
		CurrentUser.invalidateFollowsCache();
		CurrentUser.followUser(otherUser);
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
		// Keeps the adapter, lists, query and click listener across configuration changes while
		// the view is recreated, which the listAdapter null check in onCreateView depends on.
		setRetainInstance(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_endless_gridview,
				container, false);
		ButterKnife.inject(this, rootView);
		// The cast requires the host to be ActivityProfile; any other activity throws
		// ClassCastException here.
		currentUserFollows = ((ActivityProfile) getActivity())
				.getCurrentUserFollows();
		// Only the items type has a click listener, made on first creation below and kept for
		// each rebuilt view; the other types keep none.
		mItemsListView.setOnItemClickListener(itemClickListener);
		if (listAdapter == null) {
			if (fragmentType == TYPE_USER_ITEMS) {
				itemList = new ArrayList<Item>();
				listAdapter = new SimpleItemAdapter(getActivity(),
						R.layout.row_simple_object_vertical, itemList);
				query = User.getUserItemsQuery(user, getResources().getInteger(
						R.integer.cacheShortExpiration));
				// Stored in the field as it is set, so later rebuilt views can attach the same
				// listener.
				mItemsListView
						.setOnItemClickListener(itemClickListener = new AdapterView.OnItemClickListener() {

							@Override
							public void onItemClick(AdapterView<?> parent,
									View view, int position, long id) {
								AppNavigationHelper
										.startItemDetailActivityForResult(
												getActivity(), (Item) parent
														.getItemAtPosition(position));
							}
						});
			} else if (fragmentType == TYPE_USER_FOLLOWED) {
				followedUsers = new ArrayList<User>();
				listAdapter = new PeopleAdapter(getActivity(),
						R.layout.row_people, followedUsers, currentUserFollows);
				((PeopleAdapter) listAdapter).setListener(this);
				query = User.getUserFollowedQuery(user, getResources()
						.getInteger(R.integer.cacheShortExpiration));
			} else if (fragmentType == TYPE_USER_FOLLOWERS) {
				followerUsers = new ArrayList<User>();
				listAdapter = new PeopleAdapter(getActivity(),
						R.layout.row_people, followerUsers, currentUserFollows);
				((PeopleAdapter) listAdapter).setListener(this);
				query = User.getUserFollowersQuery(user, getResources()
						.getInteger(R.integer.cacheShortExpiration));
			} else if (fragmentType == TYPE_USER_RATES) {
				rates = new ArrayList<Rate>();
				listAdapter = new RateAdapter(getActivity(),
						R.layout.row_rate, rates);
				query = User.getUserRatesQuery(user, getResources().getInteger(
						R.integer.cacheShortExpiration));
			}
			// The else branch rebinds the adapter and calls configureGridView too, so the rebuilt
			// grid gets the query and paging settings and asks for the page after the loaded rows.
			configureGridView();
		} else {
			// A rebuilt grid has no adapter of its own, so the retained one is attached again.
			mItemsListView.setAdapter(listAdapter);
			configureGridView();
		}
		mSwipeProgress.setColorSchemeColors(
				getResources().getColor(R.color.jalrolia_blue),
				getResources().getColor(R.color.jalrolia_pink));
		mSwipeProgress.setOnRefreshListener(this);

		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Nulls the injected widgets; the callbacks check isVisible before touching them.
		ButterKnife.reset(this);
	}

	@Override
	public void onRefresh() {
		// While a load is in progress the refresh is ignored, so two loads don't overlap.
		if (mItemsListView.getStatus() == ParseEndlessGridView.STATUS_WAITING_FOR_DATA)
			return;
		// reset followed by loadElements restarts from the first page; both indicators are hidden
		// because the swipe spinner already shows progress.
		mItemsListView.reset();
		mItemsListView.loadElements();
		mLoadingMoreElementsLayout.setVisibility(View.GONE);
		mLoadingProgressBar.setVisibility(View.GONE);
	}

	/**
	 * Shows the message in the empty-list text and hides the spinner; nothing happens when the
	 * fragment isn't visible.
	 */
	public void setEmptyTextVisible(String message) {
		if (isVisible()) {
			mLoadingProgressBar.setVisibility(View.INVISIBLE);
			mNoObjectsTextView.setVisibility(View.VISIBLE);
			mNoObjectsTextView.setText(message);
		}
	}

	@Override
	public void unFollowButtonPressed(User otherUser) {
		currentUserFollows.remove(otherUser);
		listAdapter.notifyDataSetChanged();
		CurrentUser.invalidateFollowsCache();
		CurrentUser.unfollowUser(otherUser);

	}
}
