/*
 * Creates and reads "Notification" records, each linking a sending owner, a receiving user, a kind
 * and an optional item. The static senders fill a new record, with the current user from
 * CurrentUser as owner, and save it in the background, only logging the outcome. On the reading
 * side, display text is built from the kind, the owner's first name and the item title, using
 * localized string resources.
 */
package model;

import android.content.Context;

import application.Logger;

import com.jalrolia.jalrolia.R;
import com.parse.ParseClassName;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.SaveCallback;

@ParseClassName("Notification")
public class UserNotification extends ParseObject {

    /**
     * These values go into the "kind" field; buildNotificationText has text only for follow, like
     * and chatMessage, and any other kind yields an empty string.
     */
    public static final String TYPE_NOTICE = "notice";
    public static final String TYPE_COLLECTION = "collection";
    public static final String TYPE_MESSAGE = "chatMessage";
    public static final String TYPE_LIKE = "like";

    public static final String TYPE_FOLLOW = "follow";

    private static void sendNotification(final String type, User user, Item item) {
        Logger.e("Creating notification", "type:" + type);

        UserNotification userNotification = new UserNotification();
        if (item != null) {
            userNotification.setItem(item);
        }
        userNotification.setOwner(CurrentUser.getCurrentUser());

        userNotification.setType(type);

        userNotification.setUser(user);

        // The save is fire and forget: callers get no result, and a failure is only logged with
        // its message.
        userNotification.saveInBackground(new SaveCallback() {
            @Override
            public void done(final ParseException e) {
                Logger.e("Notification sent", "type: " + type);
                if (e != null) {
                    Logger.e("Notification error", "message:" + e.getMessage());
                }
            }
        });
    }

    public static void sendFollowNotification(User followedUser) {
        sendNotification(TYPE_FOLLOW, followedUser, null);
    }

    public static void sendLikeNotification(Item item) {
        // The like is skipped when the item's owner equals the current user under User.equals
        // (same object id), so liking one's own item sends nothing.
        if (!item.getUser().equals(CurrentUser.getCurrentUser())) {
            sendNotification(TYPE_LIKE, item.getUser(), item);
        }
    }

    public Item getItem() {
        return (Item) get("item");
    }

    public String getNotificationTitle(Context context) {

        // Empty defaults keep the text free of nulls when the owner, its first name, the item or
        // its title is missing.
        String userNickname = "";
        String itemTitle = "";

        if (getOwner() != null && getOwner().getFirstName() != null) {
            userNickname = getOwner().getFirstName();
        }

        if (getItem() != null && getItem().getTitle() != null) {
            itemTitle = getItem().getTitle();
        }

        return buildNotificationText(context, getType(), userNickname, itemTitle);
    }

    public User getOwner() {
        return (User) get("owner");
    }

    public String getType() {
        return getString("kind");
    }

    public User getUser() {
        return (User) get("user");
    }

    public void setItem(Item item) {
        put("item", item);
    }

    public void setOwner(User owner) {
        put("owner", owner);
    }

    public void setType(String type) {
        put("kind", type);
    }

    public void setUser(User user) {
        put("user", user);
    }

    private static String buildNotificationText(Context context, String type, String userNickname, String title) {
        String text = "";
        // Follow text takes only the nickname, like text takes the nickname and the item title,
        // and chat text takes neither.
        if (type.equals(TYPE_FOLLOW)) {
            text = context.getString(R.string.followNotification, userNickname);
        } else {
            if (type.equals(TYPE_LIKE)) {
                text = context.getString(R.string.likeNotification, userNickname, title);
            } else {
                if (type.equals(TYPE_MESSAGE)) {
                    text = context.getString(R.string.chatNotification);
                }
            }
        }
        return text;
    }
}
