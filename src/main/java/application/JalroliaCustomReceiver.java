/*
 * Handles push broadcasts that carry Parse data. onReceive parses the JSON payload. If the push is
 * a chat from the user whose conversation is currently open, it is rebroadcast as a local
 * CHAT_INCOMING intent instead of being shown. Otherwise showNotification builds a status bar
 * notification whose tap opens ActivitySplash, with extras chosen by the kind field. Notifications
 * use three IDs from resources, grouped as chat, like and everything else, so a newer notification
 * in a group replaces the older one. These are the same IDs that
 * AppUtils.removeAppNotificationsFromStatusBar cancels.
 */
package application;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;

import com.jalrolia.jalrolia.R;

import org.json.JSONException;
import org.json.JSONObject;

import ui.activity.ActivitySplash;

public class JalroliaCustomReceiver extends BroadcastReceiver {

    private static final String logTag = JalroliaCustomReceiver.class.getName();

    /**
     * type comes from a required payload field, so it is never null here. Chat carries the sender
     * ID, collection carries its ID and title, notice carries the text, and other kinds carry only
     * the type.
     */
    private void showNotification(Context mContext, String message, String type, String userId, String collectionId, String collectionTitle) {

        NotificationManager mNotifyMgr = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);

        Intent resultIntent = new Intent(mContext, ActivitySplash.class);
        resultIntent.putExtra("type", type);

        if (type.equals("chatMessage")) {
            resultIntent.putExtra("userId", userId);
        } else if (type.equals("collection")) {
            resultIntent.putExtra("collectionTitle", collectionTitle);
            resultIntent.putExtra("collectionId", collectionId);
        } else if (type.equals("notice")) {
            resultIntent.putExtra("noticeText", message);
        }

        // SINGLE_TOP makes an ActivitySplash already on top receive the intent through onNewIntent
        // instead of starting a second instance.
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // The request code is per type, so a new notification of one type updates only the extras
        // of that type's PendingIntent and an older notification of another type keeps its own.
        PendingIntent mPendingIntent = PendingIntent.getActivity(mContext, type.hashCode(), resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        // Create a new Builder object for your notification:
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext)
                .setSmallIcon(R.drawable.ic_notification_icon)
                .setLargeIcon(BitmapFactory
                        .decodeResource(mContext.getResources(), R.drawable.ic_notification_icon_large))
                .setContentTitle(mContext.getString(R.string.app_name))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setContentText(message);
        // Like notifications replace the default large icon set above.
        if (type.equals("like")) {
            builder.setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ic_like_pink_large));
        }
        builder.setAutoCancel(true);
        builder.setContentIntent(mPendingIntent);

        // Follow and unrecognized kinds share the base ID, so each replaces the other's
        // notification.
        if (type.equals("chatMessage")) {
            mNotifyMgr.notify(mContext.getResources().getInteger(R.integer.appChatNotificationID), builder.build());
        } else if (type.equals("follow")) {
            mNotifyMgr.notify(mContext.getResources().getInteger(R.integer.appBaseNotificationID), builder.build());
        } else if (type.equals("like")) {
            mNotifyMgr.notify(mContext.getResources().getInteger(R.integer.appLikeNotificationID), builder.build());
        } else {
            mNotifyMgr.notify(mContext.getResources().getInteger(R.integer.appBaseNotificationID), builder.build());
        }

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.e("onReceive", "onReceive");
        try {
            // A missing extras bundle throws a NullPointerException, which the JSONException
            // handler below does not catch.
            JSONObject json = new JSONObject(intent.getExtras().getString("com.parse.Data"));

            // kind and alert are required; if either is absent, getString throws and the push is
            // dropped after logging.
            String type = json.getString("kind");
            String message = json.getString("alert");
            String chatUser = null;
            // isNull is true both for an absent key and for an explicit JSON null, so the variable
            // stays null in either case.
            if (!json.isNull("chatUser")) {
                chatUser = json.getString("chatUser");
            }

            String collectionId = null;
            if (!json.isNull("collectionId")) {
                collectionId = json.getString("collectionId");
            }

            String collectionTitle = null;
            if (!json.isNull("collectionName")) {
                collectionTitle = json.getString("collectionName");
            }

            // The cast assumes the manifest declares JalroliaCustomApplication as the application
            // class.
            JalroliaCustomApplication application = (JalroliaCustomApplication) context.getApplicationContext();
            String inAConversationWith = application.inAConversationWith;
            // The notification is suppressed only when the push names the same user as the open
            // conversation. messageId is required on this path; without it getString throws before
            // sendBroadcast, and neither a broadcast nor a notification happens.
            if (inAConversationWith != null && chatUser != null && chatUser.equals(inAConversationWith)) {
                Intent incomingMessageIntent = new Intent("com.jalrolia.CHAT_INCOMING");
                incomingMessageIntent.putExtra("chatUser", json.getString("chatUser"));
                incomingMessageIntent.putExtra("messageId", json.getString("messageId"));
                context.sendBroadcast(incomingMessageIntent);
            } else {
                showNotification(context, message, type, chatUser, collectionId, collectionTitle);
            }

        } catch (JSONException e) {
            Logger.e(logTag, "JSONException: " + e.getMessage());
        }

    }


}
