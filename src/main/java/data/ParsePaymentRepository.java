/*
 * Records a PayPal payment by building a Payment object and saving it directly, without any cloud
 * function. The user, PayPal description and PayPal id must be non-null, or onError(0) fires at
 * once; subTotal and taxes are stored without checks. Once the save succeeds, the callback gets
 * this same local Payment instance, which by then holds its server object id.
 */
package data;

import com.parse.ParseException;
import com.parse.SaveCallback;

import model.Payment;
import model.User;

public class ParsePaymentRepository implements PaymentRepository {

    @Override
    public void makeSinglePayment(User user, double subTotal, double taxes, String paypalDescription, String paypalId, final CustomCallback<Payment> callback) {
        if (paypalDescription != null && paypalId != null && user != null) {
            final Payment payment = new Payment();
            payment.setUser(user);
            payment.setKind("paypal");
            payment.setPaypalDescription(paypalDescription);
            payment.setPaypalId(paypalId);
            payment.setSubTotal(subTotal);
            payment.setTaxes(taxes);
            payment.saveInBackground(new SaveCallback() {
                @Override
                public void done(ParseException e) {
                    if (e == null) {
                        callback.onSuccess(payment);
                    } else {
                        callback.onError(e.getCode());
                    }
                }
            });
        } else {
            callback.onError(0);
        }
    }
}
