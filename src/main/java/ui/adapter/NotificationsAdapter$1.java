package ui.adapter;

import android.content.Intent;
import android.view.View;

import model.UserNotification;

import ui.activity.ActivityMessage;

/**
 * Opens the chat with the owner of the tapped notification.
 */
class NotificationsAdapter$1 implements View.OnClickListener {
    final NotificationsAdapter adapter;
    final int position;

    NotificationsAdapter$1(NotificationsAdapter paramNotificationsAdapter, int paramInt) {
        this.adapter = paramNotificationsAdapter;
        this.position = paramInt;
    }

    @Override
    public void onClick(View paramView)
    {
        Intent localIntent = ActivityMessage.getCallingIntent(adapter.getContext(),
                ((UserNotification)adapter.notifications.get(this.position)).getOwner().getObjectId());
        adapter.getContext().startActivity(localIntent);
    }
}
