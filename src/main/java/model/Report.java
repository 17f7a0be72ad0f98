/*
 * Builds a report about an item, with setters for the cause, the item, a free-text message, a
 * status and the reporting user. The CAUSE_ and STATUS_ constants are the values meant for the
 * cause and status keys.
 */
package model;

import com.parse.ParseClassName;
import com.parse.ParseObject;

@ParseClassName("Report")
public class Report extends ParseObject {

    public static final String CAUSE_CATEGORY = "category";
    public static final String CAUSE_EXPLICIT = "explicit";
    public static final String CAUSE_SPAM = "spam";
    public static final String CAUSE_PETS = "pets";
    public static final String CAUSE_OTHER = "other";
    public static final String CAUSE_IMAGES = "images";
    public static final String STATUS_CREATED = "created";
    public static final String STATUS_REVISED = "revised";

    public void setCause(String cause) {
        put("cause", cause);
    }

    public void setItem(Item item) {
        put("item", item);
    }

    public void setMessage(String message) {
        put("message", message);
    }

    public void setStatus(String status) {
        put("status", status);
    }

    public void setUser(User user) {
        put("user", user);
    }
}
