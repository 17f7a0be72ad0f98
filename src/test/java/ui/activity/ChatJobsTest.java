/*
 * Robolectric tests that drive the chat screens against a local Parse server, building each
 * activity with Robolectric and waiting on its views with Await until server answers land. The
 * static helpers go in one direction each way: cloud and sendText write data as whichever user was
 * signed up or logged in last, and openChat, messages, message, awaitMessages and rowText read
 * back the message grid's adapter. Each test signs up users with Backend and relies on that order
 * of sign-up and logIn calls to choose the sender, so reordering those lines changes which side
 * each message is on.
 */
package ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.jalrolia.jalrolia.R;
import com.parse.ParseCloud;
import com.parse.ParseException;
import com.parse.ParseObject;

import java.util.HashMap;
import java.util.List;

import model.Item;
import model.Message;
import model.Rate;
import model.User;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import testsupport.Await;
import testsupport.Backend;
import ui.view.ParseEndlessGridView;

/** The chat jobs (chat list, open a chat, text, offer, rate, pushed message) on the local Parse server. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {

    /** An activity the app starts must be in the manifest, as on a device. */
    @Before
    public void checkManifest() {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    }

    /**
     * Turns alternating key, value arguments into the parameter map, e.g. cloud("getChat",
     * "userId", id) gives {userId=id}; an odd count throws ArrayIndexOutOfBoundsException, a
     * non-String key throws ClassCastException, and a repeated key keeps its last value.
     */
    static Object cloud(String function, Object... keysAndValues) throws ParseException {
        HashMap<String, Object> params = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            params.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return ParseCloud.callFunction(function, params);
    }

    /** Sends a text as the logged user to the chat with the other user. */
    static Message sendText(User to, String text) throws ParseException {
        // getChat is called first because newChatMessage needs the id of the chat between the
        // logged user and the given one.
        ParseObject chat = (ParseObject) cloud("getChat", "userId", to.getObjectId());
        return (Message) cloud("newChatMessage", "chatId", chat.getObjectId(), "kind", "text", "text", text);
    }

    /** The chat with the user, once its messages are in. */
    static ActivityMessage openChat(Intent intent) {
        // setup() runs the full create-to-visible lifecycle; the hidden progress bar is taken as
        // the sign that the first page of messages has loaded.
        final ActivityMessage chat = Robolectric.buildActivity(ActivityMessage.class, intent).setup().get();
        Await.until("messages", () -> chat.findViewById(R.id.loadingProgressBar).getVisibility() == View.GONE);
        return chat;
    }

    static ActivityMessage openChat(User with) {
        return openChat(ActivityMessage.getCallingIntent(RuntimeEnvironment.getApplication(), with.getObjectId()));
    }

    static GridView messages(Activity chat) {
        // The search starts at the message fragment because the pick-item fragment holds its own
        // itemsGridView with the same id.
        return (GridView) chat.findViewById(R.id.fragment_message).findViewById(R.id.itemsGridView);
    }

    static Message message(Activity chat, int position) {
        return (Message) messages(chat).getAdapter().getItem(position);
    }

    static void awaitMessages(String what, final Activity chat, final int count) {
        // The count must match exactly, so a wait for 1 row does not pass once a second row has
        // already arrived.
        Await.until(what, () -> messages(chat).getAdapter().getCount() == count);
    }

    static String rowText(Activity chat, int position, int id) {
        GridView list = messages(chat);
        // A null convertView makes the adapter inflate a fresh row, so the row can be read without
        // being laid out on screen.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    @Test
    public void chatListOfAUserWithNoChatsSaysSo() throws Exception {
        Backend.signUpNewUser("Lone");
        // Only create() runs here, so the grid's query is already in flight before the activity
        // starts and becomes visible.
        ActivityController<ActivityChatList> opening = Robolectric.buildActivity(ActivityChatList.class).create();
        ParseEndlessGridView grid = (ParseEndlessGridView) opening.get().findViewById(R.id.itemsGridView);
        // the local server answers before the window shows the list
        Await.until("answer", () -> grid.getStatus() != ParseEndlessGridView.STATUS_WAITING_FOR_DATA);
        ActivityChatList list = opening.start().postCreate(null).resume().visible().get();
        TextView none = (TextView) list.findViewById(R.id.noObjectsTextView);
        assertEquals(View.VISIBLE, none.getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.loadingProgressBar).getVisibility());
        // The empty view must show the no-chats string, not only be visible.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.noChatsYet), none.getText().toString());
    }

    @Test
    public void chatListShowsLastMessageAndOpensTheChat() throws Exception {
        User bob = Backend.signUpNewUser("Bob");
        Backend.signUpNewUser("Ann");
        // Ann, signed up last, sends both texts to one chat, so the list has one row whose last
        // message is the second text.
        sendText(bob, "First");
        sendText(bob, "See you at six");

        final ActivityChatList list = Robolectric.buildActivity(ActivityChatList.class).setup().get();
        final GridView chats = (GridView) list.findViewById(R.id.itemsGridView);
        // The adapter may still be null right after setup, hence the null check before counting.
        Await.until("chats", () -> chats.getAdapter() != null && chats.getAdapter().getCount() == 1);
        View row = chats.getAdapter().getView(0, null, chats);
        assertEquals("Bob Tester", ((TextView) row.findViewById(R.id.usernameTextView)).getText().toString());
        assertEquals("See you at six", ((TextView) row.findViewById(R.id.lastMessageTextView)).getText().toString());

        // Clicking the row must start ActivityMessage carrying Bob's id as the userId extra.
        chats.performItemClick(row, 0, 0);
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(ActivityMessage.class.getName(), open.getComponent().getClassName());
        assertEquals(bob.getObjectId(), open.getStringExtra("userId"));
    }

    @Test
    public void opensChatWithUserAndSendsText() throws Exception {
        User bob = Backend.signUpNewUser("Bob");
        User ann = Backend.signUpNewUser("Ann");
        ActivityMessage chat = openChat(bob);
        assertEquals("Bob Tester", chat.getSupportActionBar().getTitle().toString());

        ((EditText) chat.findViewById(R.id.messageEditText)).setText("Hello Bob");
        chat.findViewById(R.id.sendMessageButton).performClick();
        awaitMessages("sent text", chat, 1);
        assertEquals("Hello Bob", rowText(chat, 0, R.id.messageTextView));
        assertEquals(2, messages(chat).getAdapter().getItemViewType(0)); // own text, on the right

        // Bob finds the same chat, and only its newest page, oldest first.
        Backend.logIn(bob);
        // Bob's 30 replies plus Ann's earlier "Hello Bob" make 31 messages; a page of 30 drops the
        // oldest, so index 0 is "Reply 1" rather than "Hello Bob".
        for (int i = 1; i <= 30; i++) {
            sendText(ann, "Reply " + i);
        }
        ActivityMessage bobChat = openChat(ann);
        awaitMessages("newest page", bobChat, 30);
        assertEquals("Reply 1", message(bobChat, 0).getText());
        assertEquals("Reply 30", message(bobChat, 29).getText());
    }

    @Test
    public void turnedChatDrawsItsRowsWithTheNewScreenWhichTheShipmentButtonsStillReach() throws Exception {
        User bob = Backend.signUpNewUser("Bob");
        User ann = Backend.signUpNewUser("Ann");
        // Ann, logged in last, proposes a shipment in her chat with Bob before the screen opens,
        // so the first row is a shipment message.
        cloud("proposeShipment", "chatId", ((ParseObject) cloud("getChat", "userId", bob.getObjectId())).getObjectId());
        ActivityController<ActivityMessage> chat = Robolectric.buildActivity(ActivityMessage.class,
                ActivityMessage.getCallingIntent(RuntimeEnvironment.getApplication(), bob.getObjectId())).setup();
        // recreate() destroys and rebuilds the activity as a configuration change does, and
        // chat.get() then returns the new instance.
        chat.recreate();
        awaitMessages("shipment", chat.get(), 1);
        GridView list = messages(chat.get());
        // The adapter must hold the new activity as its context; a row inflated with the destroyed
        // one would no longer reach the new screen.
        assertSame(chat.get(), ((ArrayAdapter) list.getAdapter()).getContext());
        View row = list.getAdapter().getView(0, null, list);
        row.findViewById(R.id.startShippingProcessButton).performClick();
        row.findViewById(R.id.buttonSize_M).performClick();
        // Choosing size M is recorded on the shipment as Ann's package size once the server
        // answers.
        Await.until("size", () -> "M".equals(message(chat.get(), 0).getShipment().getPackageSize(ann)));
    }

    @Test
    public void offersOwnItemForTheWantedOneAndCanPublishOneFirst() throws Exception {
        User bob = Backend.signUpNewUser("Bob");
        Item bike = new Item();
        bike.put("title", "Red bike");
        bike.put("user", bob);
        // The bike is saved while Bob is still the logged user, before Ann signs up, so it belongs
        // to him.
        bike.save();
        User ann = Backend.signUpNewUser("Ann");

        Intent intent = ActivityMessage.getCallingIntent(RuntimeEnvironment.getApplication(), bob.getObjectId());
        // The itemId extra names the wanted item, which opens the pick-item fragment for Ann's
        // offer.
        intent.putExtra("itemId", bike.getObjectId());
        ActivityMessage chat = openChat(intent);
        final View pick = chat.findViewById(R.id.fragment_pick_item);
        Await.until("no items to offer", () -> pick.findViewById(R.id.noItemsAvailableLayout).getVisibility() == View.VISIBLE);

        // Ann has nothing to offer yet: she publishes an item and it joins the list.
        pick.findViewById(R.id.publishNewItemButton).performClick();
        // The publish screen must be started for a result so its item id can come back to the
        // chat.
        ShadowActivity.IntentForResult publish = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(ActivityPublish.class.getName(), publish.intent.getComponent().getClassName());
        Item lamp = new Item();
        lamp.put("title", "Green lamp");
        lamp.put("user", ann);
        lamp.save();
        // The lamp is saved directly and its id returned as the publish result, in place of going
        // through the publish screen.
        shadowOf(chat).receiveResult(publish.intent, Activity.RESULT_OK, new Intent().putExtra(ActivityPublish.EXTRA_ITEM_ID, lamp.getObjectId()));
        final GridView items = (GridView) pick.findViewById(R.id.itemsGridView);
        Await.until("item to offer", () -> items.getAdapter().getCount() == 1 && items.getVisibility() == View.VISIBLE);

        // A null view is enough here; the click at position 0 offers the only listed item.
        items.performItemClick(null, 0, 0);
        awaitMessages("offer", chat, 1);
        assertEquals(View.GONE, pick.getVisibility());
        Message offer = message(chat, 0);
        assertTrue(offer.isOfferType());
        // item1 is the offered item of the sender, item2 the wanted item of the other user.
        assertEquals(lamp.getObjectId(), offer.getItem1().getObjectId());
        assertEquals(bike.getObjectId(), offer.getItem2().getObjectId());
        assertEquals("Red bike", offer.getItem2().getTitle());
    }

    private static void rate(ActivityMessage chat, int stars, String comment) {
        // The rate action opens a dialog fragment tagged "rate"; Await.settle runs before the
        // lookup, since without it findFragmentByTag could return null.
        shadowOf(chat).clickMenuItem(R.id.action_send_rate);
        Await.settle(0);
        View dialog = chat.getSupportFragmentManager().findFragmentByTag("rate").getView();
        ((EditText) dialog.findViewById(R.id.userRateEditText)).setText(comment);
        ((RatingBar) dialog.findViewById(R.id.userRateRatingBar)).setRating(stars);
        dialog.findViewById(R.id.okButton).performClick();
    }

    @Test
    public void ratesTheOtherUserAndKeepsTheAverage() throws Exception {
        User bob = Backend.signUpNewUser("Bob");
        User ann = Backend.signUpNewUser("Ann");
        ActivityMessage chat = openChat(bob);

        rate(chat, 4, "Quick and kind");
        awaitMessages("rate", chat, 1);
        assertTrue(message(chat, 0).isRateType());
        List<Rate> opinions = User.getUserRatesQuery(bob, 0).find();
        assertEquals(1, opinions.size());
        assertEquals(ann.getObjectId(), opinions.get(0).getOwner().getObjectId());
        assertEquals("Quick and kind", opinions.get(0).getComment());
        // Four stars are stored as 80, i.e. 20 per star on a 0 to 100 scale.
        assertEquals(80, opinions.get(0).getValue());
        bob.fetch();
        assertEquals(80, bob.getRating());

        // the rating is the average of the rates on Bob; none lands on Ann
        rate(chat, 2, "Late this time");
        awaitMessages("second rate", chat, 2);
        bob.fetch();
        // Two stars give 40, and the average of 80 and 40 is 60.
        assertEquals(60, bob.getRating());
        // Rates from Ann land only on Bob; none are stored against her.
        assertEquals(0, User.getUserRatesQuery(ann, 0).count());
    }

    private static Intent push(User from, String messageId) throws Exception {
        // The payload carries the chat kind, alert text, sender id and message id that the app's
        // push handling reads.
        JSONObject data = new JSONObject().put("kind", "chatMessage").put("alert", "Bob: Are you there?")
                .put("chatUser", from.getObjectId()).put("messageId", messageId);
        // The action and com.parse.Data extra are what the Parse push receiver expects for an
        // incoming push.
        return new Intent("com.parse.push.intent.RECEIVE").putExtra("com.parse.Data", data.toString());
    }

    @Test
    public void pushedMessageArrivesInTheOpenChat() throws Exception {
        User bob = Backend.signUpNewUser("Bob");
        User carl = Backend.signUpNewUser("Carl");
        User ann = Backend.signUpNewUser("Ann");
        // The chat is opened as Ann with Bob; the following logIn calls switch senders on the
        // server but leave this open screen on Bob's chat.
        ActivityMessage chat = openChat(bob);
        Backend.logIn(bob);
        Message sent = sendText(ann, "Are you there?");
        Backend.logIn(carl);
        Message other = sendText(ann, "Still for sale?");
        Backend.logIn(ann);

        Context app = RuntimeEnvironment.getApplication();
        // chatUser is Bob, the user of the open chat, so this push should become a row in it.
        app.sendBroadcast(push(bob, sent.getObjectId()));
        awaitMessages("pushed message", chat, 1);
        assertEquals("Are you there?", message(chat, 0).getText());
        assertEquals(1, messages(chat).getAdapter().getItemViewType(0)); // Bob's text, on the left

        // a message from someone else is a notification, not a row of this chat
        app.sendBroadcast(push(carl, other.getObjectId()));
        // Nothing is expected to change, so there is no condition to await; a fixed 500 ms settle
        // gives any wrong row time to appear.
        Await.settle(500);
        assertEquals(1, messages(chat).getAdapter().getCount());
        // get(0) throws if no notification was posted, so this also checks the list is not empty.
        assertNotNull(shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0));
    }
}
