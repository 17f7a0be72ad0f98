/*
 * Contract for recording a single PayPal payment for a user, returning the stored Payment through
 * the callback.
 */
package data;

import model.Payment;
import model.User;

public interface PaymentRepository {
    public void makeSinglePayment(User user, double subTotal, double taxes, String paypalDescription, String paypalId, final CustomCallback<Payment> callback);
}
