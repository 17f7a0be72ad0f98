/*
 * Implements message and shipment operations mostly through Parse Cloud functions, passing ids and
 * values as strings and casting each function's result to the expected model type. Loading a
 * single message is the one direct ParseQuery. The address, package size, promocode and status
 * setters all go through updateShipmentFields, which calls updateShipment. Setting a payment goes
 * through assignPayment instead, which checks the payment locally before calling
 * assignPaymentToShipment. Parse errors are forwarded with their code, and local check failures
 * use 0.
 */
package data;

import com.parse.FunctionCallback;
import com.parse.GetCallback;
import com.parse.ParseCloud;
import com.parse.ParseException;
import com.parse.ParseQuery;

import java.util.Collection;
import java.util.HashMap;

import model.Address;
import model.Chat;
import model.Message;
import model.Payment;
import model.Shipment;

public class ParseMessageRepository implements MessageRepository {

    /**
     * Builds the updateShipment parameters from whichever arguments are non-null and simply omits
     * any argument that is null. For example, setStatusInShipmentMessage(m, "paid", cb) sends only
     * status and shipmentId. No caller in this class passes a payment here.
     */
    private void updateShipmentFields(Message shipMessage, final String packageSize, final Address address, final Payment payment, final String promocode, final String status, final CustomCallback<Shipment> callback) {

        HashMap<String, String> params = new HashMap<>();
        if (packageSize != null) {
            params.put("packageSize", packageSize);
        }
        if (address != null) {
            params.put("addressId", address.getObjectId());
        }
        if (payment != null) {
            params.put("paymentId", payment.getObjectId());
        }
        if (status != null) {
            params.put("status", status);
        }
        if (promocode != null) {
            params.put("promocode", promocode);
        }
        // shipMessage must carry a Shipment: its object id is always sent, and if getShipment()
        // returns null this line throws a NullPointerException before any request is made.
        params.put("shipmentId", shipMessage.getShipment().getObjectId());
        ParseCloud.callFunctionInBackground("updateShipment", params, new FunctionCallback<Object>() {

            @Override
            public void done(Object o, ParseException e) {
                // The cloud result is cast to Shipment and handed to the callback as the updated
                // shipment.
                handleResult((Shipment) o, e);
            }

            public void handleResult(Shipment shipment, ParseException e) {
                if (e != null) {
                    callback.onError(e.getCode());
                } else {
                    callback.onSuccess(shipment);
                }
            }

        });
    }

    /**
     * Checks, in this order, the PayPal id, the PayPal description, the taxes, the price and the
     * message's shipment. The first one missing ends the call with onError(0), synchronously and
     * without contacting the server. Only when all are present is assignPaymentToShipment called.
     */
    private void assignPayment(Message shipMessage, Payment payment, final CustomCallback<Shipment> callback) {
        HashMap<String, String> params = new HashMap<>();
        if (payment.getPayPalId() != null) {
            params.put("paypalId", payment.getPayPalId());
            if (payment.getPayPalDescription() != null) {
                params.put("paypalDescription", payment.getPayPalDescription());
                if (payment.getTaxes() != null) {
                    // Numbers become strings through doubleValue(); for example, taxes of 2.5 are
                    // sent as "2.5" and a whole 10 as "10.0".
                    params.put("taxes", payment.getTaxes().doubleValue() + "");
                    if (payment.getPrice() != null) {
                        // The payment's price is sent under the name subtotal.
                        params.put("subtotal", payment.getPrice().doubleValue() + "");
                        if (shipMessage.getShipment() != null) {
                            params.put("shipmentId", shipMessage.getShipment().getObjectId());
                        } else {
                            callback.onError(0);
                            return;
                        }
                    } else {
                        callback.onError(0);
                        return;
                    }
                } else {
                    callback.onError(0);
                    return;
                }
            } else {
                callback.onError(0);
                return;
            }
        } else {
            callback.onError(0);
            return;
        }

        ParseCloud.callFunctionInBackground("assignPaymentToShipment", params, new FunctionCallback<Object>() {
            @Override
            public void done(Object o, ParseException e) {
                handleResult((Shipment) o, e);
            }

            public void handleResult(Shipment shipment, ParseException e) {
                if (e != null) {
                    callback.onError(e.getCode());
                } else {
                    callback.onSuccess(shipment);
                }
            }
        });
    }

    @Override
    public void getMessageById(String messageId, final CustomCallback<Message> callback) {
        // One query loads the message with its items and their users, its rate, its user, its
        // shipment, and the shipment's users and addresses, so the caller can read them all
        // without further fetches.
        ParseQuery<Message> q = ParseQuery.getQuery(Message.class);
        q.whereEqualTo("objectId", messageId);
        q.include("item1");
        q.include("item2");
        q.include("rate");
        q.include("item1.user");
        q.include("item2.user");
        q.include("shipment");
        q.include("user");
        q.include("shipment.user1");
        q.include("shipment.user2");
        q.include("shipment.address1");
        q.include("shipment.address2");
        q.whereEqualTo("objectId", messageId);
        // getFirstInBackground reports a missing match as a ParseException, so an unknown id
        // reaches onError with that code.
        q.getFirstInBackground(new GetCallback<Message>() {
            @Override
            public void done(Message object, ParseException e) {
                handleResult(object, e);
            }

            public void handleResult(Message object, ParseException e) {
                if (e != null) {
                    callback.onError(e.getCode());
                } else {
                    callback.onSuccess(object);
                }
            }

        });
    }

    @Override
    public void getMessagesFromChat(Chat chat, int skip, final CustomCallback<Collection<Message>> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("chatId", chat.getObjectId());
        // skip is sent as its decimal string, so 40 becomes "40", and the cloud function does the
        // paging.
        params.put("skip", skip + "");
        ParseCloud.callFunctionInBackground("getChatMessages", params, new FunctionCallback<Object>() {
            @Override
            public void done(Object o, ParseException e) {
                // This is an unchecked cast: the result is assumed to be a collection of Message
                // objects.
                handleResult((Collection<Message>) o, e);
            }

            public void handleResult(Collection<Message> collection, ParseException e) {
                if (e != null) {
                    callback.onError(e.getCode());
                } else {
                    callback.onSuccess(collection);
                }
            }

        });
    }

    @Override
    public void requestShippingMessage(Chat chat, final CustomCallback<Message> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("chatId", chat.getObjectId());
        // The callback receives whatever Message proposeShipment returns for this chat.
        ParseCloud.callFunctionInBackground("proposeShipment", params, new FunctionCallback<Object>() {
            @Override
            public void done(Object o, ParseException e) {
                handleResult((Message) o, e);
            }

            public void handleResult(Message message, ParseException e) {
                if (e != null) {
                    callback.onError(e.getCode());
                } else {
                    callback.onSuccess(message);
                }
            }

        });
    }

    @Override
    public void sendMessageToChat(final Message message, Chat chat, final CustomCallback<Message> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("chatId", chat.getObjectId());
        // The message type picks the kind and its payload: text sends the text, offer sends both
        // item ids, and rate sends the rate id. A message of none of these types is sent with
        // chatId alone.
        if (message.isTextType()) {
            params.put("kind", "text");
            params.put("text", message.getText());
        } else if (message.isOfferType()) {
            params.put("kind", "offer");
            params.put("item1", message.getItem1().getObjectId());
            params.put("item2", message.getItem2().getObjectId());
        } else if (message.isRateType()) {
            params.put("kind", "rate");
            params.put("rate", message.getRate().getObjectId());
        }
        ParseCloud.callFunctionInBackground("newChatMessage", params, new FunctionCallback<Object>() {
            @Override
            public void done(Object o, ParseException e) {
                handleResult((Message) o, e);
            }

            // This message parameter shadows the outer one, so the callback gets the Message
            // returned by the server, not the object that was passed in.
            public void handleResult(Message message, ParseException e) {
                if (e != null) {
                    callback.onError(e.getCode());
                } else {
                    callback.onSuccess(message);
                }
            }

        });
    }

    @Override
    public void setAddressInShipmentMessage(Message shipMessage, final Address address, final CustomCallback<Shipment> callback) {
        // Each of these setters passes a single non-null field to updateShipmentFields.
        updateShipmentFields(shipMessage, null, address, null, null, null, callback);
    }

    @Override
    public void setPackageSizeInShipmentMessage(Message shipMessage, final String packageSize, final CustomCallback<Shipment> callback) {
        updateShipmentFields(shipMessage, packageSize, null, null, null, null, callback);
    }

    @Override
    public void setPaymentInShipmentMessage(Message shipMessage, Payment payment, final CustomCallback<Shipment> callback) {
        // The payment does not go through updateShipmentFields and its paymentId parameter;
        // assignPayment applies its own checks instead.
        assignPayment(shipMessage, payment, callback);
    }

    @Override
    public void setPromocodeInShipmentMessage(Message shipMessage, final String code, final CustomCallback<Shipment> callback) {
        updateShipmentFields(shipMessage, null, null, null, code, null, callback);
    }

    @Override
    public void setStatusInShipmentMessage(Message shipMessage, final String status, final CustomCallback<Shipment> callback) {
        updateShipmentFields(shipMessage, null, null, null, null, status, callback);
    }

}
