/*
 * Shows the current user's chats in an endlessly paged grid fed by the cloud function
 * getUserChats, and opens a conversation when a chat is tapped. onCreate makes the chat list once.
 * onCreateView binds the views, wraps that list in a new adapter and hands it to the grid, which
 * starts loading at once. The grid reports progress through the callbacks here, which switch
 * between the first-load spinner, the load-more bar and the empty message. Pull-to-refresh resets
 * the grid and loads again.
 */
package ui.fragment;

import android.content.Intent;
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

import application.AppUtils;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.jalrolia.jalrolia.R;
import com.parse.ParseException;

import java.util.ArrayList;
import java.util.List;

import model.Chat;
import model.CurrentUser;

import ui.activity.ActivityMessage;
import ui.adapter.ChatAdapter;
import ui.view.ParseEndlessGridView;
import ui.view.ParseEndlessGridView.ParseEndlessGridViewCallbacks;

public class FragmentChatList extends Fragment implements SwipeRefreshLayout.OnRefreshListener, ParseEndlessGridViewCallbacks {

	private ChatAdapter chatAdapter;

	@InjectView(R.id.rootSwipe) SwipeRefreshLayout mSwipeProgress;
	@InjectView(R.id.itemsGridView) ParseEndlessGridView mChatsGridView;

	@InjectView(R.id.loadingProgressBar) ProgressBar mLoadingProgressBar;
	@InjectView(R.id.loadingMoreElementsLayout) RelativeLayout mLoadingMoreElementsLayout;
	@InjectView(R.id.noObjectsTextView) TextView mNoChatsTextView;

	/**
	 * Shared with chatAdapter; the click handler reads chats by grid position, so it relies on the
	 * adapter showing this list in the same order.
	 */
	List<Chat> chats;

	private void initGridView() {

		// Configure grid view
		mChatsGridView.setElementsToQuery(getResources().getInteger(R.integer.gridViewItemToRequest));
		mChatsGridView.setVisibleThresholdNumberOfElements(getResources().getInteger(R.integer.gridViewLoadNextItemsThreshold));
		mChatsGridView.setCloudFunctionName("getUserChats");
		// chatAdapter must already exist here, which is why initGridView is called only from
		// onCreateView after the adapter is built.
		mChatsGridView.setCustomAdapter(chatAdapter);
		mChatsGridView.setVerticalSpacing(0);
		mChatsGridView.setPadding(0,0,0,0);

		// Set events listener
		mChatsGridView.setListViewEventsListener(this);
		mChatsGridView.loadElements();

		mChatsGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View viewClicked, int position, long id) {
				Intent intent = new Intent(getActivity(), ActivityMessage.class);

				Chat chat = chats.get(position);
				// Open the conversation with the other participant of the chat
				intent.putExtra("userId",
						(chat.getUser1().equals(CurrentUser.getCurrentUser()) ? chat.getUser2() : chat.getUser1()).getObjectId());
				startActivity(intent);
			}
		});
	}

	public static FragmentChatList newInstance() {
		return new FragmentChatList();
	}

	@Override
	public void dataDisplayed() {
		// Callbacks can arrive before the view is shown, or after it is gone; the getView guard
		// keeps only the latter from touching views that ButterKnife.reset has cleared to null.
		if (getView() != null) {
			mLoadingProgressBar.setVisibility(View.GONE);
			mSwipeProgress.setRefreshing(false);
			mLoadingMoreElementsLayout.setVisibility(View.GONE);

			// An empty adapter after a finished load means there are no chats, so the message is
			// shown in place of the empty grid.
			if(chatAdapter.getCount() == 0) {
				mNoChatsTextView.setVisibility(View.VISIBLE);
				mNoChatsTextView.setText(getString(R.string.noChatsYet));
			} else {
				mNoChatsTextView.setVisibility(View.GONE);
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
		// isVisible is false while the fragment is hidden or detached, so the indicators are left
		// alone then; each of these two methods shows one indicator and hides the other.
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
		// The instance is retained across configuration changes, so chats survive; onCreateView
		// still rebuilds the grid, with an adapter for the current activity, and reloads each time.
		setRetainInstance(true);
		chats = new ArrayList<Chat>();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_endless_gridview, container, false);
		// This must run before initGridView and the swipe setup, since both read the injected
		// fields; a missing view throws IllegalStateException here.
		ButterKnife.inject(this, rootView);

		chatAdapter = new ChatAdapter(getActivity(), R.layout.row_chat, chats);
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
		// reset runs before loadElements so the load starts from the grid's reset state; the swipe
		// spinner keeps turning until dataDisplayed calls setRefreshing(false).
		mChatsGridView.reset();
		mChatsGridView.loadElements();
		mLoadingMoreElementsLayout.setVisibility(View.GONE);
		mLoadingProgressBar.setVisibility(View.GONE);
	}
}
