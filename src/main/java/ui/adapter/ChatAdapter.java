/*
 * Turns a list of chats into list rows showing the other participant's name and avatar, a summary
 * of the last message and how long ago the chat was updated. When getView receives a recycled row,
 * it reuses that row and its tagged holder. Otherwise it inflates the item layout and tags a new
 * holder. It then fills the views from the chat at that position. The list passed to the
 * constructor is both the one handed to ArrayAdapter and the one read here.
 */
package ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import application.AppUtils;

import com.jalrolia.jalrolia.R;
import com.squareup.picasso.Picasso;

import java.util.List;

import model.Chat;
import model.CurrentUser;
import model.User;

public class ChatAdapter extends ArrayAdapter {
    private Context context;
    private List<Chat> chats;
    private int itemLayoutId;

    public ChatAdapter(Context context, int resourceId,
                       List<Chat> chats) {
        super(context, resourceId, chats);
        this.context = context;
        this.chats = chats;
        this.itemLayoutId = resourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChatAdapter$ViewHolder holder;
        User user;

        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            convertView = inflater.inflate(itemLayoutId, parent, false);

            holder = new ChatAdapter$ViewHolder(convertView);

            convertView.setTag(holder);
        }
        else {
            holder = (ChatAdapter$ViewHolder) convertView.getTag();
        }

        // Shows the participant who is not the current user: when CurrentUser.equals matches user1
        // the row shows user2, and otherwise it shows user1.
        if(CurrentUser.equals(chats.get(position).getUser1())){
            user = chats.get(position).getUser2();
        } else {
            user = chats.get(position).getUser1();
        }

        holder.mUserNameTextView.setText(user.getFullName());

        // Text messages show their own text, while offer, rate and shipment messages show a fixed
        // localized label. A missing last message clears the field, so a recycled row does not
        // keep older text.
        if(chats.get(position).getLastMessage() != null) {
            if (chats.get(position).getLastMessage().isTextType()){
                holder.mLastMessageTextView.setText(chats.get(position).getLastMessage().getText());
            }
            else if (chats.get(position).getLastMessage().isOfferType()){
                holder.mLastMessageTextView.setText(getContext().getString(R.string.offerMade));
            }
            else if (chats.get(position).getLastMessage().isRateType()){
                holder.mLastMessageTextView.setText(getContext().getString(R.string.rateMade));
            }
            else if (chats.get(position).getLastMessage().isShipmentType()){
                holder.mLastMessageTextView.setText(getContext().getString(R.string.shipping_with_jalrolia));
            }
        }
        else{
            holder.mLastMessageTextView.setText("");
        }


        // A chat with no update time shows an empty time instead of the value left in a recycled
        // row.
        if(chats.get(position).getUpdatedAt() != null){
            holder.mTimeTextView.setText(AppUtils.getElapsedTimeString(chats.get(position).getUpdatedAt(), getContext()));
        }
        else {
            holder.mTimeTextView.setText("");
        }

        // A user with a picture loads its URL with the default avatar as placeholder. Otherwise
        // the default avatar itself is loaded, which also replaces any image left in a reused row.
        if(user.getPicture() != null) {
            Picasso.with(context).load(user.getPicture().getUrl()).placeholder(R.drawable.ic_default_user).into(holder.mUserImageView);
        }
        else{
            Picasso.with(context).load(R.drawable.ic_default_user).fit().into(holder.mUserImageView);
        }

        return convertView;
    }
}
