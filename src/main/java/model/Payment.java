/*
 * Holds one payment record: its kind, PayPal id and description, status, subtotal, taxes and
 * paying user. Setters write these keys, and getters read back the PayPal fields, the subtotal and
 * the taxes.
 */
package model;

import com.parse.ParseClassName;
import com.parse.ParseObject;

@ParseClassName("Payment")
public class Payment extends ParseObject {

    public static String FIELD_KIND = "kind";
    public static String FIELD_PAYPAL_DESCRIPTION = "paypalDescription"; // field of type text/string
    public static String FIELD_PAYPAL_ID = "paypalId"; //field of type text/string
    public static String FIELD_STATUS = "status";
    public static String FIELD_SUBTOTAL = "subtotal";
    public static String FIELD_TAXES = "taxes";
    public static String FIELD_USER = "user";

    /**
     * Values for the kind and status keys; setKind and setStatus accept any string.
     */
    public static final String KIND_PAYPAL = "paypal";
    public static final String STATUS_SUCCESS = "success";

    public String getPayPalDescription() {
        return getString(FIELD_PAYPAL_DESCRIPTION);
    }

    public String getPayPalId() {
        return getString(FIELD_PAYPAL_ID);
    }

    /**
     * Reads the subtotal key written by setSubTotal.
     */
    public Number getPrice() {
        return getNumber(FIELD_SUBTOTAL);
    }

    public Number getTaxes() {
        return getNumber(FIELD_TAXES);
    }

    public void setKind(String kind) {
        put(FIELD_KIND, kind);
    }

    public void setPaypalDescription(String paypalDescription) {
        put(FIELD_PAYPAL_DESCRIPTION, paypalDescription);
    }

    public void setPaypalId(String paypalId) {
        put(FIELD_PAYPAL_ID, paypalId);
    }

    public void setStatus(String status) {
        put(FIELD_STATUS, status);
    }

    /**
     * Stored as doubles, while the getters return them as a plain Number.
     */
    public void setSubTotal(double subtotal) {
        put(FIELD_SUBTOTAL, subtotal);
    }

    public void setTaxes(double taxes) {
        put(FIELD_TAXES, taxes);
    }

    public void setUser(User user) {
        put(FIELD_USER,user);
    }



}
