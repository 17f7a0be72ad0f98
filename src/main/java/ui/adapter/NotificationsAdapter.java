/*
 * Feeds a notifications ListView with one row per UserNotification, every row using the layout id
 * given to the constructor. getView reuses rows through a tagged holder and fills in the owner
 * picture, the item picture, the title and the elapsed time. It then sets the click targets:
 * picture clicks open the owner's profile or the item, and a click on the whole row acts by
 * notification type. NotificationsAdapter$1 reads the list directly when a chat row is clicked.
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

import java.util.List;

import model.UserNotification;

public class NotificationsAdapter extends ArrayAdapter {

    /**
     * Package-private so NotificationsAdapter$1 can read it at click time. The count, the items
     * and the rows all come from this list.
     */
    List<UserNotification> notifications;
    private Context context;
    private int resourceId;

    public NotificationsAdapter(Context context, int resource, List<UserNotification> objects) {
        super(context, resource, objects);
        this.context = context;
        this.notifications = objects;
        this.resourceId = resource;
    }

    @Override
    public int getCount() {
        return notifications.size();
    }

    @Override
    public Object getItem(int pos) {
        return notifications.get(pos);
    }

    /**
     * Every row reports id 0, so ids do not tell rows apart.
     */
    @Override
    public long getItemId(int pos) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        NotificationsAdapter$ViewHolder holder;
        View view;

        // New rows are inflated from resourceId without attaching to parent. Reused rows get their
        // holder back from the tag.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(resourceId, parent, false);
            holder = new NotificationsAdapter$ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (NotificationsAdapter$ViewHolder) convertView.getTag();
            view = convertView;
        }

        // A missing owner or owner picture shows the default user image instead, so a reused row
        // does not keep another user's picture.
        if (notifications.get(position).getOwner() != null && notifications.get(position).getOwner().getPicture() != null) {
            Picasso.with(context).load(notifications.get(position).getOwner().getPicture().getUrl()).resize(100,100).placeholder(R.drawable.ic_default_user).into(holder.userImageView);
            holder.userImageView.setVisibility(View.VISIBLE);
        } else {
            Picasso.with(context).load(R.drawable.ic_default_user).into(holder.userImageView);
        }

        // Without an item picture the view is hidden with INVISIBLE, which keeps its space in the
        // layout.
        if (notifications.get(position).getItem() != null && notifications.get(position).getItem().getPicture1() != null) {
            Picasso.with(getContext()).load(notifications.get(position).getItem().getPicture1().getUrl()).resize(60, 60).into(holder.itemImageView);
            holder.itemImageView.setVisibility(View.VISIBLE);
        } else {
            holder.itemImageView.setVisibility(View.INVISIBLE);
        }

        holder.titleTextView.setText(notifications.get(position).getNotificationTitle(getContext()));
        holder.timeTextView.setText(AppUtils.getElapsedTimeString(notifications.get(position).getCreatedAt(), getContext()));

        // Picture click targets are set on every bind, so the pictures of a reused row point at
        // this notification's owner and item.
        AppNavigationHelper.startProfileActivityOnViewClickEvent(holder.userImageView, getContext(), notifications.get(position).getOwner());
        AppNavigationHelper.startItemDetailActivityOnViewClickEvent(holder.itemImageView, getContext(), notifications.get(position).getItem());

        // Throws if the type is null. Other types clear the row listener, so a recycled row does
        // not keep the previous one.
        String notificationType = notifications.get(position).getType();
        if (notificationType.equals("follow")) {
            AppNavigationHelper.startProfileActivityOnViewClickEvent(view, getContext(), notifications.get(position).getOwner());

        } else if (notificationType.equals("like")) {
            AppNavigationHelper.startItemDetailActivityOnViewClickEvent(view, getContext(), notifications.get(position).getItem());

        } else if (notificationType.equals("chatMessage")) {
            // The listener stores the position, not the notification, and reads the list again
            // when it is clicked.
            view.setOnClickListener(new NotificationsAdapter$1(this, position));
        } else {
            view.setOnClickListener(null);
        }

        return view;
    }


}
