/*
 * Feeds a chat ListView by turning each Message into one of eight row types. The type depends on
 * the message's kind (text, offer, rate or shipment) and, except for shipments, on whether the
 * current user sent it, which picks a left or right layout. getItemViewType classifies each
 * message, and getView inflates or reuses a row of that type and binds it through a holder or, for
 * shipments, through MessageShipmentRender. The message list, the user's address list and the
 * shipping listener are shared state: the add methods grow the address list, and the offer buttons
 * and the shipment renderer both use the listener.
 */
package ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import application.AppNavigationHelper;
import application.AppUtils;

import com.jalrolia.jalrolia.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import model.Address;
import model.CurrentUser;
import model.Message;

import ui.renders.MessageShipmentRender;

public class MessageAdapter extends ArrayAdapter {

    private Context context;
    private int resourceId;
    /**
     * Positions in getItemViewType and getView index into this list, the one passed to the
     * constructor.
     */
    private List<Message> messages;

    private final LayoutInflater layoutInflater;
    private MessageShipmentRender shipmentRender;
    /**
     * Stays null until one of the add methods runs, and is passed as it is, null included, to the
     * shipment renderer.
     */
    private List<Address> userAddresses;
    /**
     * Package-private so MessageAdapter$1 can read it when a button is clicked. It is null until
     * setShippingMessageListener runs.
     */
    MessageAdapter$ShippingMessageEvents shippingMessageListener;

    /**
     * Row type codes. ListView reuses a row only for another row with the same code. The shipment
     * type is the literal 7 in getItemViewType and getView, not one of these fields.
     */
    private int viewTypeUnknown= 0;
    private int viewTypeTextLeft = 1;
    private int viewTypeTextRight = 2;
    private int viewTypeOfferLeft = 3;
    private int viewTypeOfferRight = 4;
    private int viewTypeRateLeft = 5;
    private int viewTypeRateRight = 6;

    public MessageAdapter(Context context, int resource, List<Message> objects) {
        super(context, resource, objects);
        this.context = context;
        this.messages = objects;
        this.resourceId = resource;
        this.layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Built once with the adapter's inflater and reused for every shipment row.
        this.shipmentRender = new MessageShipmentRender(getContext(), layoutInflater);
    }

    /**
     * Appends the address, then calls notifyDataSetChanged so visible rows are redrawn, including
     * shipment rows, which receive the address list.
     */
    public void addAddressToUserAddresses (Address address) {
        if (userAddresses == null) {
            userAddresses = new ArrayList<>();
        }
        userAddresses.add(address);
        notifyDataSetChanged();
    }
    /**
     * Works like the single-address method but with addAll. An empty list adds nothing yet still
     * triggers a redraw.
     */
    public void addAddressesToUserAddresses (List<Address> addresses) {
        if (userAddresses == null) {

            userAddresses = new ArrayList<>();
        }
        userAddresses.addAll(addresses);
        notifyDataSetChanged();
    }

    /**
     * Codes 0 to 7 make eight types. Every code getItemViewType returns must stay below this
     * count, so a new type means raising it.
     */
    @Override
    public int getViewTypeCount() {
        return 8;
    }

    @Override
    public int getItemViewType(int position) {

        // The sender is compared with CurrentUser through equals on getUser(), so getUser() must
        // not return null for any message.
        boolean isCurrentUserMessage = messages.get(position).getUser().equals(CurrentUser.getCurrentUser());

        // Checks run in order: text, then offer, then rate, then shipment. The sender's side
        // matters only for the first three, so a shipment message gets 7 whoever sent it, and a
        // message of no known kind gets 0. Example: a text message from the current user returns
        // 2.
        if (messages.get(position).isTextType() && !isCurrentUserMessage) {
            return viewTypeTextLeft;
        } else if (messages.get(position).isTextType() && isCurrentUserMessage) {
            return viewTypeTextRight;
        } else if (messages.get(position).isOfferType() && !isCurrentUserMessage) {
            return viewTypeOfferLeft;
        } else if (messages.get(position).isOfferType() && isCurrentUserMessage) {
            return viewTypeOfferRight;
        } else if (messages.get(position).isRateType() && !isCurrentUserMessage) {
            return viewTypeRateLeft;
        } else if (messages.get(position).isRateType() && isCurrentUserMessage) {
            return viewTypeRateRight;
        } else if (messages.get(position).isShipmentType()) {
            return 7;
        }

        return viewTypeUnknown;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view;
        // ListView hands over a convertView only from a row of the same type, which is what makes
        // the tag casts below hold.
        final int type = getItemViewType(position);

        final Message message = messages.get(position);

        if (type == viewTypeTextLeft) {
            MessageAdapter$TextViewHolder holder;
            if (convertView == null) {
                // Inflated against parent without attaching, so ListView adds the row itself. The
                // holder is stored as the tag so that reuse skips the view lookups.
                view = layoutInflater.inflate(R.layout.row_message_text_left, parent, false);
                holder = new MessageAdapter$TextViewHolder(view);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (MessageAdapter$TextViewHolder) view.getTag();
            }
            // Binding runs on every call, for new and reused rows alike, so a recycled row shows
            // this message's data.
            bindTextViewHolder(holder, message);

        } else if (type == viewTypeTextRight) {
            MessageAdapter$TextViewHolder holder;
            if (convertView == null) {
                view = layoutInflater.inflate(R.layout.row_message_text_right, parent, false);
                holder = new MessageAdapter$TextViewHolder(view);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (MessageAdapter$TextViewHolder) view.getTag();
            }
            bindTextViewHolder(holder, message);

        } else if (type == viewTypeOfferLeft) {
            MessageAdapter$OfferViewHolder holder;
            if (convertView == null) {
                view = layoutInflater.inflate(R.layout.row_message_offer_left, parent, false);
                holder = new MessageAdapter$OfferViewHolder(view);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (MessageAdapter$OfferViewHolder) view.getTag();
            }

            bindOfferViewHolder(holder, message);

        } else if (type == viewTypeOfferRight) {
            MessageAdapter$OfferViewHolder holder;
            if (convertView == null) {
                view = layoutInflater.inflate(R.layout.row_message_offer_right, parent, false);
                holder = new MessageAdapter$OfferViewHolder(view);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (MessageAdapter$OfferViewHolder) view.getTag();
            }

            bindOfferViewHolder(holder, message);

        } else if (type == viewTypeRateLeft) {
            MessageAdapter$RateViewHolder holder;
            if (convertView == null) {
                view = layoutInflater.inflate(R.layout.row_message_rate_left, parent, false);
                holder = new MessageAdapter$RateViewHolder(view);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (MessageAdapter$RateViewHolder) view.getTag();
            }
            bindRateViewHolder(holder, message);

        } else if (type == viewTypeRateRight) {
            MessageAdapter$RateViewHolder holder;
            if (convertView == null) {
                view = layoutInflater.inflate(R.layout.row_message_rate_right, parent, false);
                holder = new MessageAdapter$RateViewHolder(view);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (MessageAdapter$RateViewHolder) view.getTag();
            }
            bindRateViewHolder(holder, message);

        } else if (type == 7) {
            // Shipment rows use no holder here. The renderer gets the convertView, the listener
            // and the address list, and returns the row.
            view = shipmentRender.renderShipmentMessage(convertView, parent, message, shippingMessageListener, userAddresses);


        } else if (type == viewTypeUnknown) {
            MessageAdapter$UnknownHolder unknownHolder;
            if (convertView == null) {
                // Unknown rows show a fixed layout, and nothing is bound to them.
                view = layoutInflater.inflate(R.layout.row_message_unknown, parent, false);
                unknownHolder = new MessageAdapter$UnknownHolder(view);
                view.setTag(unknownHolder);
            } else {
                view = convertView;
                unknownHolder = (MessageAdapter$UnknownHolder) convertView.getTag();
            }

        } else {
            view = convertView;
        }

        return view;
    }

    /**
     * A null createdAt falls back to the current time, so the date field still gets a string and a
     * reused row never keeps an older date.
     */
    private void bindTextViewHolder ( MessageAdapter$TextViewHolder holder, Message message) {
        holder.mTextMessageTextView.setText(message.getText());
        if (message.getCreatedAt() != null) {
            holder.mDateTextView.setText(AppUtils.getElapsedTimeString(message.getCreatedAt(), getContext()));
        } else {
            holder.mDateTextView.setText(AppUtils.getElapsedTimeString(new Date(), getContext()));
        }
    }

    private void bindOfferViewHolder ( MessageAdapter$OfferViewHolder holder, Message message) {

        // Each picture loads either the item's thumbnail URL or the transparent color resource, so
        // a reused row drops its earlier image. An item without a thumbnail is treated like a
        // missing item.
        if (message.getItem1() != null && message.getItem1().getThumbnail() != null) {
            Picasso.with(getContext()).load(message.getItem1().getThumbnail().getUrl()).into(holder.mItem1ImageView);
        } else {
            Picasso.with(getContext()).load(R.color.transparent).into(holder.mItem1ImageView);
        }

        if (message.getItem2() != null && message.getItem2().getThumbnail() != null) {
            Picasso.with(getContext()).load(message.getItem2().getThumbnail().getUrl()).into(holder.mItem2ImageView);
        } else {
            Picasso.with(getContext()).load(R.color.transparent).into(holder.mItem2ImageView);
        }

        if (message.getCreatedAt() != null) {
            holder.mDateTextView.setText(AppUtils.getElapsedTimeString(message.getCreatedAt(), getContext()));
        } else {
            holder.mDateTextView.setText(AppUtils.getElapsedTimeString(new Date(), getContext()));
        }

        holder.mMessageTextView.setText(getContext().getString(R.string.IOfferYouThisExchange));

        // A click on either picture opens the detail screen for that picture's item.
        AppNavigationHelper.startItemDetailActivityOnViewClickEvent(holder.mItem1ImageView, getContext(), message.getItem1());
        AppNavigationHelper.startItemDetailActivityOnViewClickEvent(holder.mItem2ImageView, getContext(), message.getItem2());

        // A new listener is set on each bind. A click calls shippingMessageListener, so
        // setShippingMessageListener must run before any press.
        holder.proposeShipmentButton.setOnClickListener(new MessageAdapter$1(this));

    }

    private void bindRateViewHolder ( MessageAdapter$RateViewHolder holder, Message message) {

        holder.mTextMessageTextView.setText(getContext().getString(R.string.justRateYou));

        // Without a rate the bar is emptied, so a recycled row does not keep an earlier rating.
        if (message.getRate() != null) {
            float score = message.getRate().getValue();
            // The stored value is divided by 20, so a value of 80 shows 4 stars and 100 shows 5.
            holder.mUserRatingBar.setRating(score / 20f);
        } else {
            holder.mUserRatingBar.setRating(0);
        }

        if (message.getCreatedAt() != null) {
            holder.mDateTextView.setText(AppUtils.getElapsedTimeString(message.getCreatedAt(), getContext()));
        } else {
            holder.mDateTextView.setText(AppUtils.getElapsedTimeString(new Date(), getContext()));
        }
    }

    /**
     * Replaces any earlier listener. Offer buttons read the field when clicked, so buttons on rows
     * already bound use the new listener.
     */
    public void setShippingMessageListener(MessageAdapter$ShippingMessageEvents shippingMessageListener) {
        this.shippingMessageListener = shippingMessageListener;
    }
}
