/*
 * Stores one message addressed to a user, in one of four kinds told apart by the "kind" key:
 * offer, rate, text or shipment. The static factories build unsaved messages of the first three
 * kinds, marked "active", and return null when a required argument is missing. The is...Type
 * checks and toString read "kind" to decide how to treat a loaded message.
 */
package model;

import com.parse.ParseClassName;
import com.parse.ParseObject;

@ParseClassName("Message")
public class Message extends ParseObject {

    public static final String FIELD_USER = "user";
    public static final String FIELD_ITEM_1 = "item1";
    public static final String FIELD_ITEM_2 = "item2";
    public static final String FIELD_SHIPMENT = "shipment";
    public static final String FIELD_RATE = "rate";
    private static final String FIELD_STATUS = "status";

    private static final String OFFER_TYPE = "offer";
    private static final String RATE_TYPE = "rate";
    private static final String TEXT_TYPE = "text";
    private static final String SHIPMENT_TYPE = "shipment";
    /**
     * Declared as Object but holds the string "active", which each factory writes into the status
     * key.
     */
    private static final Object activeStatus = "active";


    private String getKind() {
        return getString("kind");
    }

    /**
     * Returns null unless the user and both items are non-null; the offering item goes into item1
     * and the offered item into item2.
     */
    public static Message createOfferMessage(Item offeringItem, Item offeredItem, User forUser) {

        Message message = null;
        if (forUser!= null) {
            if (offeringItem != null && offeredItem != null) {
                message = new Message();
                message.put(Message.FIELD_USER, forUser);
                message.put(Message.FIELD_ITEM_1, offeringItem);
                message.put(Message.FIELD_ITEM_2, offeredItem);
                message.put(FIELD_STATUS, activeStatus);
                message.put("kind", OFFER_TYPE);
            }
        }
        return message;
    }

    /**
     * Returns null when either argument is null; the rate is stored as a pointer under "rate".
     */
    public static Message createRateMessage(User associateUser, Rate rate) {
        Message message = null;
        if (associateUser != null && rate != null) {
            message = new Message();
            message.put(Message.FIELD_USER, associateUser);
            message.put(Message.FIELD_RATE, rate);
            message.put(FIELD_STATUS, activeStatus);
            message.put("kind", RATE_TYPE);
        }
        return message;
    }

    /**
     * Returns null when either the user or the text is null.
     */
    public static Message createTextMessage(User forUser, String text) {
        Message message = null;
        if (forUser != null && text != null) {
            message = new Message();
            message.put("text", text);
            message.put(Message.FIELD_USER, forUser);
            message.put(FIELD_STATUS, activeStatus);
            message.put("kind", TEXT_TYPE);
        }
        return message;
    }

    public Item getItem1() {
        return (Item) get(FIELD_ITEM_1);
    }

    public Item getItem2() {
        return (Item) get(FIELD_ITEM_2);
    }

    public Rate getRate() {
        return (Rate) get(FIELD_RATE);
    }

    public Shipment getShipment() {
        return (Shipment) get(FIELD_SHIPMENT);
    }

    public String getText() {
        return getString("text");
    }

    public User getUser() {
        return (User) get(FIELD_USER);
    }

    /**
     * getKind is dereferenced directly, so these checks need "kind" to be set; toString checks for
     * null first.
     */
    public boolean isOfferType() {
        return getKind().equals(OFFER_TYPE);
    }

    public boolean isRateType() {
        return getKind().equals(RATE_TYPE);
    }

    public boolean isShipmentType() {
        return getKind().equals(SHIPMENT_TYPE);
    }

    public boolean isTextType() {
        return getKind().equals(TEXT_TYPE);
    }

    /**
     * Only sets the pointer; the message's kind stays whatever it was.
     */
    public void setShipment(Shipment shipment) {
        put(FIELD_SHIPMENT, shipment);
    }

    /**
     * Returns the text for text messages and an empty string for every other kind, or when no kind
     * is set.
     */
    @Override
    public String toString() {
        String msg = "";
        if (getKind() != null) {
            if (isTextType()) {
                msg = getText();
            } 
        }
        return msg;
    }
}
