/*
 * Forwards a press on an offer row's propose-shipment button to the adapter's current shipping
 * listener.
 */
package ui.adapter;

import android.view.View;

class MessageAdapter$1 implements View.OnClickListener {
    final MessageAdapter adapter;

    MessageAdapter$1(MessageAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.shippingMessageListener.onProposeShipmentButtonPressed();
    }
}
