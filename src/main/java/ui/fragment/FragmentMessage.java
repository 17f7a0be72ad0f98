package ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.jalrolia.jalrolia.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import model.Address;
import model.Message;

import ui.adapter.MessageAdapter;
import ui.adapter.MessageAdapter$ShippingMessageEvents;

/**
 * Shows a message list with a send box. State lives in the retained fragment, so the list
 * survives activity recreation while each new activity gets its own adapter and the views are
 * rebound each time.
 */
public class FragmentMessage extends Fragment {

	@InjectView(R.id.itemsGridView)
	GridView mGridView;
	@InjectView(R.id.loadingProgressBar)
	ProgressBar mLoadingProgressBar;
	@InjectView(R.id.messageEditText)
	EditText mMessageEditText;
	@InjectView(R.id.sendMessageButton)
	Button mSendMessageButton;

	private FragmentMessage$FragmentMessageInterface listener;
	private List<Message> messages;
	private MessageAdapter messageAdapter;

	public static FragmentMessage newInstance() {
		return new FragmentMessage();
	}

	public void addAddressToUser(List<Address> addresses) {
		messageAdapter.addAddressesToUserAddresses(addresses);
	}

	public void addAddressToUser(Address address) {
		messageAdapter.addAddressToUserAddresses(address);
	}

	/**
	 * Messages arriving while the fragment is not visible are dropped, not queued; callers must
	 * resend them after the view returns.
	 */
	public void addMessageToList(Message message) {
		if (isVisible()) {
			messages.add(message);
			messageAdapter.notifyDataSetChanged();
		}
	}

	public void addMessagesToList(Collection<Message> messages) {
		if (isVisible()) {
			this.messages.addAll(messages);
			messageAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Only the send button is toggled; the text field stays editable.
	 */
	public void disableUserInteraction() {
		if (isVisible()) {
			mSendMessageButton.setEnabled(false);
		}
	}

	public void enableUserInteraction() {
		if (isVisible()) {
			mSendMessageButton.setEnabled(true);
		}
	}

	/**
	 * Reports zero before onCreate has built the adapter.
	 */
	public int getMessagesCount() {
		return messageAdapter == null ? 0 : messageAdapter.getCount();
	}

	public void hideLoadingProgress() {
		if (isVisible()) {
			mLoadingProgressBar.setVisibility(View.GONE);
		}
	}

	/**
	 * Null-checked because this may run before onCreate.
	 */
	public void notifyDataChanged() {
		if (messageAdapter != null) {
			messageAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// The host activity must implement the callback interface, otherwise attaching fails
			// with ClassCastException.
			listener = (FragmentMessage$FragmentMessageInterface) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString() + " must implement OnHeadlineSelectedListener");
		}
		// Attached again after a recreation: the retained list gets an adapter for this activity,
		// before the activity sets its shipment listener and reloads its addresses.
		if (messages != null) {
			messageAdapter = new MessageAdapter(activity, R.layout.row_message_text_left, messages);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Retaining the instance keeps messages across configuration changes, so onCreate runs
		// once and the list is not rebuilt; onAttach gives it a new adapter for each new activity.
		setRetainInstance(true);
		messages = new ArrayList<Message>();
		// The adapter holds the same list object, so adding to messages and notifying is enough to
		// refresh the grid.
		messageAdapter = new MessageAdapter(getActivity(), R.layout.row_message_text_left, messages);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_message, container, false);
		ButterKnife.inject(this, view);
		mGridView.setAdapter(messageAdapter);
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clears the injected view fields so the retained fragment does not hold views from a
		// destroyed layout.
		ButterKnife.reset(this);
	}

	/**
	 * Unlike the add methods, this runs even when not visible.
	 */
	public void removeMessages() {
		messageAdapter.clear();
		notifyDataChanged();
	}

	@OnClick(R.id.sendMessageButton)
	public void sendMessageButtonPressed() {
		String messageText = mMessageEditText.getText().toString();

		// Empty text is ignored; whitespace-only text is still sent.
		if (!messageText.isEmpty()) {
			// The field is cleared before the listener runs, so the listener sees an empty box.
			mMessageEditText.setText("");
			listener.onTextMessageCreated(messageText);
		}
	}

	public void setShipmentMessagesListener(MessageAdapter$ShippingMessageEvents shippingMessageEventsListener) {
		if (messageAdapter != null) {
			messageAdapter.setShippingMessageListener(shippingMessageEventsListener);
		}
	}

	public void showLoadingProgress() {
		if (isVisible()) {
			mLoadingProgressBar.setVisibility(View.VISIBLE);
		}
	}
}
