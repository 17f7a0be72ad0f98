package ui.adapter;

import model.Address;
import model.Message;

/**
 * Callbacks from shipment and offer rows to the screen that owns the adapter. Every method except
 * the propose callback receives the message the action came from.
 */
public interface MessageAdapter$ShippingMessageEvents {
    public void onProposeShipmentButtonPressed();
    public void onCancelShippingButtonPressed(Message paramMessage);
    public void onHelpButtonPressed(Message paramMessage);
    public void onPaymentButtonSelected(Message paramMessage);
    public void onAddressSelected(Message paramMessage, Address paramAddress);
    public void onNewAddressButtonSelected(Message paramMessage);
    public void onPackageSizeSelected(Message paramMessage, String paramString);
    public void onPromocodeAdded(Message paramMessage, String paramString);
    public void onRefreshShipment(Message paramMessage);

}
