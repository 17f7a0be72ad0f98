/*
 * Wraps the PayPal SDK payment flow for one activity. init must run first: it stores the listener
 * and a weak reference to the activity, builds a production configuration from string resources
 * and starts PayPalService. requestPayment then builds a single-item payment with tax and zero
 * shipping and opens PaymentActivity with request code 1. The owning activity must forward its
 * onActivityResult here so the result reaches the listener as success, cancellation or failure.
 * The configuration and environment are static, so the most recent init call sets them for every
 * instance.
 */
package application;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.jalrolia.jalrolia.R;
import com.paypal.android.sdk.payments.PayPalConfiguration;
import com.paypal.android.sdk.payments.PayPalItem;
import com.paypal.android.sdk.payments.PayPalPayment;
import com.paypal.android.sdk.payments.PayPalPaymentDetails;
import com.paypal.android.sdk.payments.PayPalService;
import com.paypal.android.sdk.payments.PaymentActivity;
import com.paypal.android.sdk.payments.PaymentConfirmation;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

import org.json.JSONException;

public class PayPalPaymentProcess {
    /**
     * Each init call overwrites this with the production environment; the sandbox value applies
     * only before the first init.
     */
    private static String environment = PayPalConfiguration.ENVIRONMENT_SANDBOX;
    private static PayPalConfiguration configuration;
    private String paymentIntent;

    private boolean initialized = false;
    /**
     * Held weakly so this helper does not keep a finished activity alive.
     */
    WeakReference<Activity> activityRef;
    private PayPalPaymentProcessListener listener;


    public void init(Activity activity, PayPalPaymentProcessListener listener) {
        this.listener = listener;
        activityRef = new WeakReference<>(activity);
        // Set up a configuration object with the credentials.
        environment = PayPalConfiguration.ENVIRONMENT_PRODUCTION;
        configuration = new PayPalConfiguration()
                .environment(environment)
                .clientId(activityRef.get().getString(R.string.paypalClientID))
                .merchantName("Vendora")
                .acceptCreditCards(false)
                .merchantPrivacyPolicyUri(Uri.parse(activityRef.get().getString(R.string.privacyURL))).merchantUserAgreementUri(Uri.parse(activityRef.get().getString(R.string.termsAndConditionsURL)));

        // PAYMENT_INTENT_AUTHORIZE requests an authorization rather than an immediate sale.
        paymentIntent = PayPalPayment.PAYMENT_INTENT_AUTHORIZE;

        Intent intent = new Intent(activityRef.get(), PayPalService.class);
        intent.putExtra(PayPalService.EXTRA_PAYPAL_CONFIGURATION, configuration);
        activityRef.get().startService(intent);

        initialized = true;
    }

    /**
     * Every request code except 1, the one requestPayment uses, is ignored. RESULT_OK without a
     * confirmation extra reaches no listener method, and result codes not listed below are ignored
     * too.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            switch (resultCode) {
                case Activity.RESULT_OK: {
                    PaymentConfirmation confirm =
                            data.getParcelableExtra(PaymentActivity.EXTRA_RESULT_CONFIRMATION);
                    if (confirm != null) {
                        try {
                            String paymentId = confirm.getProofOfPayment().getPaymentId();

                            // The full confirmation JSON is pretty-printed with a four-space
                            // indent before it is handed to the listener.
                            listener.onPaymentSucceed(paymentId, confirm.toJSONObject().toString(4));

                        } catch (JSONException e) {
                            Logger.e("PayPalProcess", "an extremely unlikely failure occurred: " + e.getMessage());
                            listener.onPaymentFailed();
                        }
                    }
                }
                break;
                case Activity.RESULT_CANCELED:
                    listener.onPaymentCancelled();
                    break;
                case PaymentActivity.RESULT_EXTRAS_INVALID:
                    listener.onPaymentFailed();
                    break;
            }
        }
    }

    public void requestPayment(Number priceNumber, Number taxNumber, String currencySymbol, String itemDescription) {

        // Fixed symbols force '.' as the decimal separator in any locale, which the BigDecimal
        // string constructor needs. The ###.## pattern keeps at most two decimals, drops trailing
        // zeros and never groups digits: 12.346 gives "12.35", 10.0 gives "10" and 1234.5 gives
        // "1234.5".
        DecimalFormatSymbols sym = new DecimalFormatSymbols();
        sym.setDecimalSeparator('.');
        sym.setGroupingSeparator(',');
        DecimalFormat formatter = new DecimalFormat("###.##", sym);

        // Only the pound sign maps to GBP; every other symbol, including unknown ones, is charged
        // in EUR.
        String currencyCode = "EUR";
        if (currencySymbol.equals("\u00a3")) {
            currencyCode = "GBP";
        }

        PayPalItem[] items =
                {
                        new PayPalItem(itemDescription, 1, new BigDecimal(formatter.format(priceNumber)), currencyCode, "sku-00000"),
                };

        BigDecimal shipping = new BigDecimal("0");
        BigDecimal subtotal = PayPalItem.getItemTotal(items);
        BigDecimal tax = new BigDecimal(formatter.format(taxNumber));
        PayPalPaymentDetails paymentDetails = new PayPalPaymentDetails(shipping, subtotal, tax);

        // The total is price plus zero shipping plus tax. For example, a price of 10 and tax of
        // 2.1 give 12.1, the same parts passed in paymentDetails.
        BigDecimal amount = subtotal.add(shipping).add(tax);
        PayPalPayment payment = new PayPalPayment(amount, currencyCode, itemDescription, paymentIntent);
        payment.items(items).paymentDetails(paymentDetails);

        Intent intent = new Intent(activityRef.get(), PaymentActivity.class);
        intent.putExtra(PaymentActivity.EXTRA_PAYMENT, payment);

        // Request code 1 routes the result back through onActivityResult.
        activityRef.get().startActivityForResult(intent, 1);
    }

    public interface PayPalPaymentProcessListener {
        void onPaymentSucceed(String paymentId, String confirmation);

        void onPaymentFailed();

        void onPaymentCancelled();
    }

}
