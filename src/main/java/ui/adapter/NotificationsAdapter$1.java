/*
 * Opens the chat screen from a chat-message notification row. On click it reads the notification
 * at the saved position, builds ActivityMessage's intent from its owner's objectId and starts it
 * with the adapter's context.
 */
package ui.adapter;

import android.content.Intent;
import android.view.View;

import ui.activity.ActivityMessage;

class NotificationsAdapter$1 implements View.OnClickListener {
    final NotificationsAdapter adapter;
    final int position;

    NotificationsAdapter$1(NotificationsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = ActivityMessage.getCallingIntent(adapter.getContext(),
                adapter.notifications.get(this.position).getOwner().getObjectId());
        adapter.getContext().startActivity(intent);
    }
}
