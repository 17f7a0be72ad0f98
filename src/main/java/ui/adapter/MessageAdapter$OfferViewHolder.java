/*
 * Holds the two item pictures, the date, the message text and the propose-shipment button of an
 * offer row, found once for each inflated row.
 */
package ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.jalrolia.jalrolia.R;

 class MessageAdapter$OfferViewHolder {
    @InjectView(R.id.item1ImageView)
     ImageView mItem1ImageView;
    @InjectView(R.id.item2ImageView)
     ImageView mItem2ImageView;
    @InjectView(R.id.dateTextView)
     TextView mDateTextView;
    @InjectView(R.id.messageTextView)
     TextView mMessageTextView;
    @InjectView(R.id.proposeShipmentButton)
     Button proposeShipmentButton;

    /**
     * ButterKnife.inject fills the annotated fields from view and throws if the layout lacks any
     * of the ids.
     */
    public MessageAdapter$OfferViewHolder(View view) {
        ButterKnife.inject(this, view);
    }
}
