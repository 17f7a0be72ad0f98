/*
 * Callbacks for shipping actions in the message list. MessageAdapter calls
 * onProposeShipmentButtonPressed from each offer row's button and hands the listener to
 * MessageShipmentRender for shipment rows. Every other callback carries the shipment Message it
 * concerns.
 */
package ui.adapter;

import model.Address;
import model.Message;

public interface MessageAdapter$ShippingMessageEvents {
    public void onProposeShipmentButtonPressed();
    public void onCancelShippingButtonPressed(Message shipmentMessage);
    public void onHelpButtonPressed(Message shipmentMessage);
    public void onPaymentButtonSelected(Message shipmentMessage);
    public void onAddressSelected(Message shipmentMessage, Address address);
    public void onNewAddressButtonSelected(Message shipmentMessage);
    public void onPackageSizeSelected(Message shipmentMessage, String packageSize);
    public void onPromocodeAdded(Message shipmentMessage, String promocode);
    public void onRefreshShipment(Message shipmentMessage);

}
