/*
 * Contract for chat messages and for the shipment attached to a shipping message: loading, paging,
 * sending, proposing a shipment, and setting its address, package size, payment, promocode or
 * status. Each shipment setter answers with the updated Shipment, not with the Message.
 */
package data;

import java.util.Collection;

import model.Address;
import model.Chat;
import model.Message;
import model.Payment;
import model.Shipment;

public interface MessageRepository {

    void getMessageById(String messageId, CustomCallback<Message> callback);

    void sendMessageToChat(Message message, Chat chat, CustomCallback<Message> callback);

    /**
     * skip is the number of messages to pass over when paging.
     */
    void getMessagesFromChat(Chat chat, int skip, CustomCallback<Collection<Message>> callback);

    void requestShippingMessage(Chat chat, CustomCallback<Message> callback);

    void setAddressInShipmentMessage(Message message, Address address, CustomCallback<Shipment> callback);

    void setPackageSizeInShipmentMessage(Message message, String size, CustomCallback<Shipment> callback);

    void setPaymentInShipmentMessage(Message message, Payment payment, CustomCallback<Shipment> callback);

    void setPromocodeInShipmentMessage(Message message, String code, CustomCallback<Shipment> callback);

    void setStatusInShipmentMessage( Message shipMessage, String status ,CustomCallback<Shipment> callback);

}
