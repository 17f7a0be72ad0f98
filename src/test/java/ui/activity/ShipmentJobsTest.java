/*
 * Drives the shipment row of a chat under Robolectric against a live Parse backend. Each test
 * signs up users with a country code and opens the chat through the ChatJobsTest helpers. It then
 * clicks the row's buttons and polls with Await until the backend's shipment reflects the step,
 * before asserting on a freshly drawn row. readyShipment builds a finished proposal through cloud
 * calls alone, so tests that use it start at the pay step. PayPal is exercised by catching the
 * started PaymentActivity intent and feeding back a result whose confirmation is built
 * reflectively.
 */
package ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ui.activity.ChatJobsTest.cloud;
import static ui.activity.ChatJobsTest.message;
import static ui.activity.ChatJobsTest.messages;
import static ui.activity.ChatJobsTest.openChat;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.jalrolia.jalrolia.R;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.paypal.android.sdk.payments.PayPalPayment;
import com.paypal.android.sdk.payments.PaymentActivity;
import com.paypal.android.sdk.payments.PaymentConfirmation;
import com.paypal.android.sdk.payments.ProofOfPayment;

import java.lang.reflect.Constructor;

import model.Address;
import model.Message;
import model.Payment;
import model.Shipment;
import model.User;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.Await;
import testsupport.Backend;
import ui.view.CountrySpinner;

/** The shipment and payment jobs, in the shipment row of the chat, on the local Parse server. */
@RunWith(RobolectricTestRunner.class)
public class ShipmentJobsTest {

    /** An activity the app starts must be in the manifest, as on a device. */
    @Before
    public void checkManifest() {
        // With checking on, starting an activity that is not declared in the manifest fails, so
        // the PaymentActivity started by pay must be declared for the payment tests to pass.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    }

    /**
     * Saves the country code on the new user; the tests expect euros for ES users and pounds for
     * GB users.
     */
    private static User userIn(String name, String countryCode) throws Exception {
        User user = Backend.signUpNewUser(name);
        user.put("locationCountryCode", countryCode);
        user.save();
        return user;
    }

    /**
     * Reads the shipment of message 0 as currently loaded in the chat, so callers poll it until
     * the backend change they await shows up.
     */
    private static Shipment shipment(Activity chat) {
        return message(chat, 0).getShipment();
    }

    /** The shipment row as the adapter draws it now. */
    private static View row(Activity chat) {
        // A null convertView makes the adapter inflate a new row on each call, so a row held
        // across an async step is stale and callers fetch it again after each Await.
        GridView list = messages(chat);
        return list.getAdapter().getView(0, null, list);
    }

    private static int visible(View row, int id) {
        return row.findViewById(id).getVisibility();
    }

    /**
     * Also works for EditText fields, since EditText extends TextView.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Each side of Ann's proposal to Bob has a size and an address (Ann's in Spain, Bob's in Britain); Ann is logged in. */
    private static void readyShipment(User ann, User bob) throws Exception {
        // getChat returns the chat between the logged-in user and Bob; proposeShipment then
        // creates the shipment message in that chat.
        String chatId = ((ParseObject) cloud("getChat", "userId", bob.getObjectId())).getObjectId();
        String shipmentId = ((Message) cloud("proposeShipment", "chatId", chatId)).getShipment().getObjectId();
        side(shipmentId, "M", "Calle Mayor 1", "28013", "ES");
        // updateShipment sets the size and address of whoever is logged in, so Bob must be logged
        // in for his side and Ann logged back in afterwards.
        Backend.logIn(bob);
        side(shipmentId, "S", "1 High Street", "SW1A 1AA", "GB");
        Backend.logIn(ann);
    }

    private static void side(String shipmentId, String size, String street, String zip, String country) throws Exception {
        // The address is saved first because updateShipment links it by its object id.
        Address address = (Address) cloud("saveAddress", "street", street, "zipcode", zip, "countryCode", country);
        cloud("updateShipment", "shipmentId", shipmentId, "packageSize", size, "addressId", address.getObjectId());
    }

    @Test
    public void proposesShipmentAndWalksItsStepsToEachSidesPrice() throws Exception {
        final User bob = userIn("Bob", "GB");
        final User ann = userIn("Ann", "ES");
        // Gives Ann a saved address so that step 2 lists it as child 0 of addressContainer.
        cloud("saveAddress", "street", "Calle Mayor 1", "zipcode", "28013", "countryCode", "ES");
        final ActivityMessage chat = openChat(bob);

        shadowOf(chat).clickMenuItem(R.id.action_send_shipping_proposal);
        // Waits until the chat holds one shipment message before drawing row 0.
        ChatJobsTest.awaitMessages("shipment", chat, 1);
        View row = row(chat);
        assertEquals(View.VISIBLE, visible(row, R.id.step0));
        // Before any size is chosen, the start button already shows the price in the logged-in
        // user's currency.
        assertTrue(text(row, R.id.startShippingProcessButton).endsWith("for 5.93 €"));
        row.findViewById(R.id.startShippingProcessButton).performClick();
        assertEquals(View.VISIBLE, visible(row, R.id.step1));

        row.findViewById(R.id.buttonSize_M).performClick();
        Await.until("size", () -> "M".equals(shipment(chat).getPackageSize(ann)));
        // The row drawn before the size was saved still shows step 1; a new one reflects the
        // stored size.
        row = row(chat);
        assertEquals(View.VISIBLE, visible(row, R.id.step2));
        // Ann's existing address
        ((ViewGroup) row.findViewById(R.id.addressContainer)).getChildAt(0).performClick();
        Await.until("address", () -> shipment(chat).getUserAddress(ann) != null);
        assertEquals(View.VISIBLE, visible(row(chat), R.id.step21));

        // Bob, in Britain, pays in pounds; his address is new
        Backend.logIn(bob);
        final ActivityMessage bobChat = openChat(ann);
        row = row(bobChat);
        assertTrue(text(row, R.id.startShippingProcessButton).endsWith("for £ 5.08"));
        row.findViewById(R.id.startShippingProcessButton).performClick();
        row.findViewById(R.id.buttonSize_S).performClick();
        Await.until("size", () -> shipment(bobChat).getPackageSize(bob) != null);
        row(bobChat).findViewById(R.id.addNewAddressButton).performClick();
        // settle(0) lets the fragment transaction commit, so the address dialog can be found by
        // its tag.
        Await.settle(0);
        View dialog = bobChat.getSupportFragmentManager().findFragmentByTag("address").getView();
        ((EditText) dialog.findViewById(R.id.fullAddressEditText)).setText("1 High Street");
        ((EditText) dialog.findViewById(R.id.postalCodeEditText)).setText("SW1A 1AA");
        CountrySpinner countries = (CountrySpinner) dialog.findViewById(R.id.countrySpinnerView);
        // Steps the spinner from index 0 until it reports GB; the loop has no bound, so it relies
        // on GB being among the countries.
        for (int i = 0; !"GB".equals(countries.getSelectedCountryCode()); i++) {
            countries.setSelection(i);
        }
        dialog.findViewById(R.id.okButton).performClick();
        // Ann's side was completed earlier, so Bob's new address is the last piece this wait
        // depends on.
        Await.until("ready to pay", () -> shipment(bobChat).isReadyToPay());
        row = row(bobChat);
        assertEquals(View.VISIBLE, visible(row, R.id.step3));
        assertEquals("£ 5.08", text(row, R.id.finalPriceWithDiscountTextView));
        // Without a discount, the full-price view is hidden and the discounted-price view carries
        // the plain price.
        assertEquals(View.GONE, visible(row, R.id.finalPriceTextView));
        assertEquals("GB", shipment(bobChat).getUserAddress(bob).getCountryCode());

        // Ann's refresh shows her side, in euros
        Backend.logIn(ann);
        // Ann's row was drawn before Bob's changes; the refresh button reloads the shipment so her
        // side's price appears.
        row(chat).findViewById(R.id.refreshButton1).performClick();
        Await.until("refreshed", () -> shipment(chat).isReadyToPay());
        assertEquals("8.35 €", text(row(chat), R.id.finalPriceWithDiscountTextView));
    }

    @Test
    public void promoCodeHelpAndCancel() throws Exception {
        final User bob = userIn("Bob", "GB");
        final User ann = userIn("Ann", "ES");
        readyShipment(ann, bob);
        final ActivityMessage chat = openChat(bob);
        View row = row(chat);
        assertEquals(View.VISIBLE, visible(row, R.id.step3));

        ((EditText) row.findViewById(R.id.promocodeEditText)).setText("NOPE");
        row.findViewById(R.id.applyPromocodeButton).performClick();
        // An unknown code is refused with only a toast, so the test waits on the toast text.
        Await.until("refused", () -> "The data is not valid".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) row.findViewById(R.id.promocodeEditText)).setText("halfship");
        row.findViewById(R.id.applyPromocodeButton).performClick();
        // The code is checked by the backend, so the test waits for the discounted flag on the
        // reloaded shipment.
        Await.until("discount", () -> shipment(chat).isPriceDiscounted(ann));
        row = row(chat);
        assertEquals("4.17 €", text(row, R.id.finalPriceWithDiscountTextView));
        assertEquals("8.35 €", text(row, R.id.finalPriceTextView));
        // The full price stays visible next to the discounted one, but with the strike-through
        // paint flag set.
        assertTrue((((TextView) row.findViewById(R.id.finalPriceTextView)).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);

        row.findViewById(R.id.helpButton).performClick();
        Await.settle(0);
        assertNotNull(chat.getSupportFragmentManager().findFragmentByTag("shipmentHelp"));

        row.findViewById(R.id.cancelShippingButton).performClick();
        // Cancelling asks for confirmation first; pressing the positive button of the newest alert
        // dialog confirms it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Await.until("cancelled", () -> shipment(chat).isCancelled());
        assertEquals(View.VISIBLE, visible(row(chat), R.id.cancelledView));

        Backend.logIn(bob);
        // Opening the chat again as Bob reloads the shipment, which shows that the cancel reached
        // the backend and not only Ann's view.
        assertEquals(View.VISIBLE, visible(row(openChat(ann)), R.id.cancelledView));
    }

    @Test
    public void shipmentRowRecycledForOneWithoutPromoCodeShowsAnEmptyField() throws Exception {
        final User bob = userIn("Bob", "GB");
        final User ann = userIn("Ann", "ES");
        // Two ready shipments give the list two shipment rows, at positions 0 and 1.
        readyShipment(ann, bob);
        readyShipment(ann, bob);
        // Only the shipment read from message 0 gets a code, set directly through the cloud call.
        cloud("updateShipment", "shipmentId", shipment(openChat(bob)).getObjectId(), "promocode", "halfship");
        GridView list = messages(openChat(bob));
        View row = list.getAdapter().getView(0, null, list);
        // The stored code is shown upper-cased in the field.
        assertEquals("HALFSHIP", text(row, R.id.promocodeEditText));
        // The row of position 0 is passed back as convertView for position 1. That shipment has no
        // code, so the field must be cleared rather than keep the first one's text.
        assertEquals(View.VISIBLE, visible(list.getAdapter().getView(1, row, list), R.id.step3));
        assertEquals("", text(row, R.id.promocodeEditText));
    }

    private static PaymentConfirmation paid(PayPalPayment payment, String paymentId) throws Exception {
        // The ProofOfPayment and PaymentConfirmation constructors are reached reflectively and
        // made accessible. The proof carries the given payment id, which the app stores on the
        // saved Payment.
        Constructor<ProofOfPayment> proof = ProofOfPayment.class.getDeclaredConstructor(
                String.class, String.class, String.class, String.class, String.class);
        proof.setAccessible(true);
        Constructor<PaymentConfirmation> confirmation = PaymentConfirmation.class.getDeclaredConstructor(
                String.class, PayPalPayment.class, ProofOfPayment.class);
        confirmation.setAccessible(true);
        return confirmation.newInstance("mock", payment,
                proof.newInstance("approved", paymentId, "2024-05-01T10:00:00Z", "authorize", null));
    }

    /** Presses pay; returns the PayPal request and its payment. */
    private static ShadowActivity.IntentForResult pay(Activity chat) {
        row(chat).findViewById(R.id.paymentButton).performClick();
        // getNextStartedActivityForResult consumes the started request, so each pay call must
        // follow exactly one press of the payment button.
        ShadowActivity.IntentForResult request = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(PaymentActivity.class.getName(), request.intent.getComponent().getClassName());
        return request;
    }

    @Test
    public void paysOwnSideWithPayPalAndACancelChangesNothing() throws Exception {
        final User bob = userIn("Bob", "GB");
        final User ann = userIn("Ann", "ES");
        readyShipment(ann, bob);
        final ActivityMessage chat = openChat(bob);

        ShadowActivity.IntentForResult request = pay(chat);
        PayPalPayment payment = request.intent.getParcelableExtra(PaymentActivity.EXTRA_PAYMENT);
        JSONObject json = payment.toJSONObject();
        assertEquals("EUR", json.getString("currency_code"));
        // 8.35 is the sum of the price 6.9 and the taxes 1.45 that are asserted on the saved
        // Payment below.
        assertEquals(8.35, json.getDouble("amount"), 0.001);

        // A cancelled result with no data must save no Payment and leave the row at step 3;
        // settle(1000) gives any stray save time to show up.
        shadowOf(chat).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        Await.settle(1000);
        assertEquals(0, ParseQuery.getQuery(Payment.class).whereEqualTo("user", ann).count());
        // Queried fresh from the backend rather than read from the chat's loaded copy.
        assertNull(ParseQuery.getQuery(Shipment.class).get(shipment(chat).getObjectId()).getUserPayment(ann));
        assertEquals(View.VISIBLE, visible(row(chat), R.id.step3));

        request = pay(chat);
        // The confirmation reuses the payment from the intent, so its amount and currency match
        // the request.
        shadowOf(chat).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra(
                PaymentActivity.EXTRA_RESULT_CONFIRMATION, paid(payment, "PAY-ANN")));
        Await.until("paid", () -> shipment(chat).getUserPayment(ann) != null);
        assertEquals(View.VISIBLE, visible(row(chat), R.id.step4));
        Payment saved = ParseQuery.getQuery(Payment.class).whereEqualTo("user", ann).getFirst();
        assertEquals("PAY-ANN", saved.getPayPalId());
        // Price and taxes are stored separately: 6.9 + 1.45 = 8.35, the amount charged.
        assertEquals(6.9, saved.getPrice().doubleValue(), 0.001);
        assertEquals(1.45, saved.getTaxes().doubleValue(), 0.001);

        // Bob pays his side in pounds: the shipment is complete, with Ann's address for him
        Backend.logIn(bob);
        final ActivityMessage bobChat = openChat(ann);
        request = pay(bobChat);
        payment = request.intent.getParcelableExtra(PaymentActivity.EXTRA_PAYMENT);
        assertEquals("GBP", payment.toJSONObject().getString("currency_code"));
        shadowOf(bobChat).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra(
                PaymentActivity.EXTRA_RESULT_CONFIRMATION, paid(payment, "PAY-BOB")));
        // With Ann already paid, Bob's payment is the last one the completed state waits for.
        Await.until("completed", () -> shipment(bobChat).isCompleted());
        View row = row(bobChat);
        assertEquals(View.VISIBLE, visible(row, R.id.step5));
        // After completion, each side's order summary shows the other side's address, here Ann's
        // street in Bob's row.
        assertTrue(text(row, R.id.orderSummaryTextView).contains("Calle Mayor 1"));
    }
}
