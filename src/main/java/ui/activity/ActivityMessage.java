package ui.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import application.AppUtils;
import application.JalroliaCustomApplication;
import application.PayPalPaymentProcess;

import com.jalrolia.jalrolia.R;
import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.SaveCallback;
import com.paypal.android.sdk.payments.PayPalService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import data.AddressRepository;
import data.ChatRepository;
import data.CustomCallback;
import data.ItemRepository;
import data.MessageRepository;
import data.ParseAddressRepository;
import data.ParseChatRepository;
import data.ParseItemRepository;
import data.ParseMessageRepository;
import data.ParsePaymentRepository;
import data.PaymentRepository;

import model.Address;
import model.Chat;
import model.CurrentUser;
import model.Item;
import model.Message;
import model.Payment;
import model.Rate;
import model.Shipment;
import model.User;

import ui.adapter.MessageAdapter$ShippingMessageEvents;
import ui.base.BaseActionBarActivity;
import ui.dialog.AddressDialog;
import ui.dialog.RateDialog;
import ui.dialog.ShipmentHelpDialog;
import ui.fragment.FragmentMessage;
import ui.fragment.FragmentMessage$FragmentMessageInterface;
import ui.fragment.FragmentPickItemFromUser;

import util.Dialogs;

/**
 * The private chat with the user whose id travels as "userId". With "itemId" (the other user's
 * item the current user wants) it first lists the current user's items to offer for it. Rows of
 * offers and shipments report their buttons here; payments go through PayPal.
 */
public class ActivityMessage extends BaseActionBarActivity implements FragmentMessage$FragmentMessageInterface,
        FragmentPickItemFromUser.FragmentPickItemFromUserInterface, MessageAdapter$ShippingMessageEvents,
        AddressDialog.AddressDialogInterface, RateDialog.RateDialogInterface,
        PayPalPaymentProcess.PayPalPaymentProcessListener {

    public static final String EXTRA_USER_ID = "userId";
    public static final String EXTRA_ITEM_ID = "itemId";
    public static final String CHAT_INCOMING_ACTION = "com.jalrolia.CHAT_INCOMING";
    private static final int REQUEST_PUBLISH_ITEM = 5151;

    private ChatRepository chatRepository = new ParseChatRepository();
    private MessageRepository messageRepository = new ParseMessageRepository();
    private ItemRepository itemRepository = new ParseItemRepository();
    private AddressRepository addressRepository = new ParseAddressRepository();
    private PaymentRepository paymentRepository = new ParsePaymentRepository();
    private PayPalPaymentProcess payPalPaymentProcess = new PayPalPaymentProcess();

    FragmentMessage fragmentMessage;
    FragmentPickItemFromUser fragmentPickItem;
    View mPickItemContainer;
    Dialog progressDialog;

    private String userId;
    private Chat chat;
    private Item wantedItem;
    /**
     * The shipment row whose new address or payment is on its way.
     */
    private Message pendingShipmentMessage;

    /**
     * JalroliaCustomReceiver sends this instead of a notification while this chat is open.
     */
    private BroadcastReceiver incomingMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            addMessageById(intent.getStringExtra("messageId"));
        }
    };

    public static Intent getCallingIntent(final Context context, final String userId) {
        Intent intent = new Intent(context, ActivityMessage.class);
        intent.putExtra(EXTRA_USER_ID, userId);
        return intent;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        this.setActionbarLogoEnabled(false);
        this.setBackNavigationEnabled(true);
        setActionbarTitle("");

        userId = getIntent().getStringExtra(EXTRA_USER_ID);
        progressDialog = Dialogs.createProgressDialog(this);
        payPalPaymentProcess.init(this, this);
        mPickItemContainer = findViewById(R.id.fragment_pick_item);

        fragmentMessage = (FragmentMessage) getSupportFragmentManager().findFragmentById(R.id.fragment_message);
        fragmentPickItem = (FragmentPickItemFromUser) getSupportFragmentManager().findFragmentById(R.id.fragment_pick_item);
        if (savedInstanceState == null) {
            fragmentMessage = FragmentMessage.newInstance();
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_message, fragmentMessage).commit();
            if (getIntent().getStringExtra(EXTRA_ITEM_ID) != null) {
                fragmentPickItem = FragmentPickItemFromUser.newInstance();
                getSupportFragmentManager().beginTransaction().add(R.id.fragment_pick_item, fragmentPickItem).commit();
            }
            // The message adapter exists once the fragment has been created.
            getSupportFragmentManager().executePendingTransactions();
        }
        fragmentMessage.setShipmentMessagesListener(this);
        // The list of items to offer stays until an offer is sent.
        mPickItemContainer.setVisibility(fragmentPickItem != null ? View.VISIBLE : View.GONE);
    }

    /**
     * Loads after onStart, when the fragments' views exist.
     */
    @Override
    protected void onPostCreate(final Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (fragmentPickItem != null) {
            loadItemsToOffer(getIntent().getStringExtra(EXTRA_ITEM_ID), savedInstanceState == null);
        }
        loadChat();
        loadUserAddresses();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((JalroliaCustomApplication) getApplication()).inAConversationWith = userId;
        registerReceiver(incomingMessageReceiver, new IntentFilter(CHAT_INCOMING_ACTION));
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(incomingMessageReceiver);
        ((JalroliaCustomApplication) getApplication()).inAConversationWith = null;
    }

    @Override
    protected void onDestroy() {
        stopService(new Intent(this, PayPalService.class));
        super.onDestroy();
    }

    private void showError(int errorCode) {
        progressDialog.dismiss();
        AppUtils.showErrorToast(errorCode, this);
    }

    private void loadChat() {
        fragmentMessage.showLoadingProgress();
        fragmentMessage.disableUserInteraction();
        chatRepository.getChatWithUserByUserId(userId, new CustomCallback<Chat>() {
            @Override
            public void onSuccess(Chat result) {
                chat = result;
                User conversationUser = chat.getConversationUser();
                if (conversationUser != null) {
                    setActionbarTitle(conversationUser.getFullName());
                }
                loadMessages();
            }

            @Override
            public void onError(int errorCode) {
                fragmentMessage.hideLoadingProgress();
                showError(errorCode);
            }
        });
    }

    /**
     * Loads the newest page of messages and shows it oldest first.
     */
    private void loadMessages() {
        messageRepository.getMessagesFromChat(chat, 0, new CustomCallback<Collection<Message>>() {
            @Override
            public void onSuccess(Collection<Message> result) {
                List<Message> messages = new ArrayList<>(result);
                Collections.sort(messages, new Comparator<Message>() {
                    @Override
                    public int compare(Message m1, Message m2) {
                        return m1.getCreatedAt().compareTo(m2.getCreatedAt());
                    }
                });
                fragmentMessage.hideLoadingProgress();
                fragmentMessage.enableUserInteraction();
                fragmentMessage.removeMessages();
                fragmentMessage.addMessagesToList(messages);
            }

            @Override
            public void onError(int errorCode) {
                fragmentMessage.hideLoadingProgress();
                showError(errorCode);
            }
        });
    }

    /**
     * The shipment rows list the current user's addresses.
     */
    private void loadUserAddresses() {
        CurrentUser.getCurrentUser().getUserAddresses(new FindCallback<Address>() {
            @Override
            public void done(List<Address> addresses, ParseException e) {
                if (e == null) {
                    fragmentMessage.addAddressToUser(addresses);
                }
            }
        });
    }

    /**
     * Messages are read back by id, so that their items, rate, shipment and users are complete.
     */
    private void addMessageById(String messageId) {
        messageRepository.getMessageById(messageId, new CustomCallback<Message>() {
            @Override
            public void onSuccess(Message message) {
                progressDialog.dismiss();
                fragmentMessage.addMessageToList(message);
            }

            @Override
            public void onError(int errorCode) {
                showError(errorCode);
            }
        });
    }

    private void sendMessage(Message message) {
        if (chat == null || message == null) {
            return;
        }
        fragmentMessage.disableUserInteraction();
        messageRepository.sendMessageToChat(message, chat, new CustomCallback<Message>() {
            @Override
            public void onSuccess(Message result) {
                fragmentMessage.enableUserInteraction();
                addMessageById(result.getObjectId());
            }

            @Override
            public void onError(int errorCode) {
                fragmentMessage.enableUserInteraction();
                showError(errorCode);
            }
        });
    }

    @Override
    public void onTextMessageCreated(String text) {
        sendMessage(Message.createTextMessage(CurrentUser.getCurrentUser(), text));
    }

    // Offer: the wanted item and the current user's items to offer for it.

    private void loadItemsToOffer(String itemId, boolean loadUserItems) {
        itemRepository.getItemWithId(itemId, new CustomCallback<Item>() {
            @Override
            public void onSuccess(Item item) {
                wantedItem = item;
            }

            @Override
            public void onError(int errorCode) {
                showError(errorCode);
            }
        });
        // A retained list keeps its items when the screen is built again.
        if (!loadUserItems) {
            return;
        }
        fragmentPickItem.showLoading();
        itemRepository.getItemsFromUser(CurrentUser.getObjectId(), new CustomCallback<Collection<Item>>() {
            @Override
            public void onSuccess(Collection<Item> items) {
                fragmentPickItem.hideLoading();
                if (items.isEmpty()) {
                    fragmentPickItem.hideObjectsList();
                    fragmentPickItem.showNoItemsAvailablesForExchange();
                } else {
                    showItemsToOffer(items);
                }
            }

            @Override
            public void onError(int errorCode) {
                fragmentPickItem.hideLoading();
                fragmentPickItem.hideObjectsList();
                fragmentPickItem.showNoObjectsLayout();
                showError(errorCode);
            }
        });
    }

    private void showItemsToOffer(Collection<Item> items) {
        fragmentPickItem.hideNoObjectsLayout();
        fragmentPickItem.hideNoItemsAvailablesForExchange();
        fragmentPickItem.showObjectsList();
        fragmentPickItem.addAndDisplayItems(items);
    }

    /**
     * item1 is the current user's item offered, item2 the other user's item wanted.
     */
    @Override
    public void onItemSelected(Item item) {
        if (chat == null || wantedItem == null) {
            return;
        }
        mPickItemContainer.setVisibility(View.GONE);
        getSupportFragmentManager().beginTransaction().remove(fragmentPickItem).commit();
        fragmentPickItem = null;
        sendMessage(Message.createOfferMessage(item, wantedItem, CurrentUser.getCurrentUser()));
    }

    @Override
    public void onAddNewItemSelected() {
        startActivityForResult(new Intent(this, ActivityPublish.class), REQUEST_PUBLISH_ITEM);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        payPalPaymentProcess.onActivityResult(requestCode, resultCode, data);
        // A newly published item joins the list of items to offer.
        if (requestCode == REQUEST_PUBLISH_ITEM && resultCode == RESULT_OK && fragmentPickItem != null) {
            itemRepository.getItemWithId(data.getStringExtra(ActivityPublish.EXTRA_ITEM_ID), new CustomCallback<Item>() {
                @Override
                public void onSuccess(Item item) {
                    showItemsToOffer(Collections.singletonList(item));
                }

                @Override
                public void onError(int errorCode) {
                    showError(errorCode);
                }
            });
        }
    }

    // Rate

    @Override
    public void onUserRated(String comment, float stars) {
        final Rate rate = Rate.createNewRate(chat.getConversationUser(), CurrentUser.getCurrentUser(), comment, stars);
        progressDialog.show();
        rate.saveInBackground(new SaveCallback() {
            @Override
            public void done(ParseException e) {
                if (e != null) {
                    progressDialog.dismiss();
                    AppUtils.showErrorToast(e, ActivityMessage.this);
                } else {
                    sendMessage(Message.createRateMessage(CurrentUser.getCurrentUser(), rate));
                }
            }
        });
    }

    // Shipment

    /**
     * After a change on the server the row's message is read again and redrawn.
     */
    private CustomCallback<Shipment> shipmentUpdatedCallback(final Message shipmentMessage) {
        progressDialog.show();
        return new CustomCallback<Shipment>() {
            @Override
            public void onSuccess(Shipment shipment) {
                onRefreshShipment(shipmentMessage);
            }

            @Override
            public void onError(int errorCode) {
                showError(errorCode);
            }
        };
    }

    @Override
    public void onRefreshShipment(final Message shipmentMessage) {
        progressDialog.show();
        messageRepository.getMessageById(shipmentMessage.getObjectId(), new CustomCallback<Message>() {
            @Override
            public void onSuccess(Message message) {
                progressDialog.dismiss();
                // Keeps the local "started" step, which the server does not store.
                message.getShipment().setUserStartedProcess(shipmentMessage.getShipment().isUserStartedProcess());
                shipmentMessage.setShipment(message.getShipment());
                fragmentMessage.notifyDataChanged();
            }

            @Override
            public void onError(int errorCode) {
                showError(errorCode);
            }
        });
    }

    @Override
    public void onProposeShipmentButtonPressed() {
        if (chat == null) {
            return;
        }
        progressDialog.show();
        messageRepository.requestShippingMessage(chat, new CustomCallback<Message>() {
            @Override
            public void onSuccess(Message message) {
                addMessageById(message.getObjectId());
            }

            @Override
            public void onError(int errorCode) {
                showError(errorCode);
            }
        });
    }

    @Override
    public void onCancelShippingButtonPressed(final Message shipmentMessage) {
        Dialogs.showYesNoDialogWarning(this, getString(R.string.warning), getString(R.string.areYouSure), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                messageRepository.setStatusInShipmentMessage(shipmentMessage, Shipment.STATUS_CANCELLED,
                        shipmentUpdatedCallback(shipmentMessage));
            }
        }, null);
    }

    @Override
    public void onHelpButtonPressed(Message shipmentMessage) {
        ShipmentHelpDialog.newDialog().show(getSupportFragmentManager(), "shipmentHelp");
    }

    @Override
    public void onAddressSelected(Message shipmentMessage, Address address) {
        messageRepository.setAddressInShipmentMessage(shipmentMessage, address, shipmentUpdatedCallback(shipmentMessage));
    }

    @Override
    public void onNewAddressButtonSelected(Message shipmentMessage) {
        pendingShipmentMessage = shipmentMessage;
        AddressDialog dialog = AddressDialog.createInstance(null);
        dialog.setListener(this);
        dialog.show(getSupportFragmentManager(), "address");
    }

    /**
     * The new address is saved, offered in every shipment row and chosen for the pending one.
     */
    @Override
    public void onAddressCreated(Address address) {
        progressDialog.show();
        addressRepository.onCreateAddress(address, new CustomCallback<Address>() {
            @Override
            public void onSuccess(Address savedAddress) {
                fragmentMessage.addAddressToUser(savedAddress);
                onAddressSelected(pendingShipmentMessage, savedAddress);
            }

            @Override
            public void onError(int errorCode) {
                showError(errorCode);
            }
        });
    }

    @Override
    public void onPackageSizeSelected(Message shipmentMessage, String size) {
        messageRepository.setPackageSizeInShipmentMessage(shipmentMessage, size, shipmentUpdatedCallback(shipmentMessage));
    }

    @Override
    public void onPromocodeAdded(Message shipmentMessage, String code) {
        messageRepository.setPromocodeInShipmentMessage(shipmentMessage, code, shipmentUpdatedCallback(shipmentMessage));
    }

    // Payment

    /**
     * Charges the current user's side of the shipment: the discounted price plus taxes, in its
     * currency.
     */
    @Override
    public void onPaymentButtonSelected(Message shipmentMessage) {
        pendingShipmentMessage = shipmentMessage;
        Shipment shipment = shipmentMessage.getShipment();
        User user = CurrentUser.getCurrentUser();
        payPalPaymentProcess.requestPayment(shipment.getNetPrice(user), shipment.getTaxes(user),
                shipment.getCurrency(user), getString(R.string.shipping_with_jalrolia));
    }

    @Override
    public void onPaymentSucceed(String paymentId, String confirmation) {
        final Message shipmentMessage = pendingShipmentMessage;
        Shipment shipment = shipmentMessage.getShipment();
        User user = CurrentUser.getCurrentUser();
        progressDialog.show();
        paymentRepository.makeSinglePayment(user, shipment.getNetPrice(user).doubleValue(), shipment.getTaxes(user).doubleValue(),
                confirmation, paymentId, new CustomCallback<Payment>() {
                    @Override
                    public void onSuccess(Payment payment) {
                        messageRepository.setPaymentInShipmentMessage(shipmentMessage, payment,
                                shipmentUpdatedCallback(shipmentMessage));
                    }

                    @Override
                    public void onError(int errorCode) {
                        showError(errorCode);
                    }
                });
    }

    @Override
    public void onPaymentFailed() {
        Toast.makeText(this, getString(R.string.errorOcurred), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPaymentCancelled() {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_message, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case R.id.action_send_rate:
                if (chat != null) {
                    RateDialog dialog = new RateDialog();
                    dialog.setListener(this);
                    dialog.show(getSupportFragmentManager(), "rate");
                }
                break;
            case R.id.action_send_shipping_proposal:
                onProposeShipmentButtonPressed();
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }
}
