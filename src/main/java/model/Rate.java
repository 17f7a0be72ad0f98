/*
 * Stores one rating that a user gives about an owner, with a comment and a whole-number value. The
 * factory turns a star count into that value before the object is saved.
 */
package model;

import android.content.Context;

import com.parse.ParseClassName;
import com.parse.ParseObject;

import java.util.Date;

@ParseClassName("Rate")
public class Rate extends ParseObject {

    public static final String FIELD_USER = "user";
    public static final String FIELD_OWNER = "owner";
    /**
     * The comment is stored under the key "message".
     */
    public static final String FIELD_COMMENT = "message";
    public static final String FIELD_VALUE = "value";


    /**
     * The stored value is stars times 20, truncated:
     * 4.5 stars gives 90, 3.33 gives 66.
     */
    public static Rate createNewRate(User user, User owner, String comment, float rankingStars) {
        Rate rate = new Rate();
        rate.setOwner(owner);
        rate.setUser(user);
        rate.setComment(comment);
        rate.setValue((int) (rankingStars * 20.0));
        return rate;
    }

    public String getComment() {
        return (String) get(FIELD_COMMENT);
    }

    /**
     * getCreatedAt is set only once the object has been saved, so both date methods need a saved
     * rate.
     */
    public Date getCreationDate() {
        return getCreatedAt();
    }

    /**
     * Formats the date with the device's locale date format taken from the given context.
     */
    public String getCreationDateLocale(Context context) {
        Date date = getCreatedAt();
        java.text.DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(context);
        return dateFormat.format(date);
    }

    public User getOwner() {
        return (User) get(FIELD_OWNER);
    }

    public User getUser() {
        return (User) get(FIELD_USER);
    }

    public int getValue() {
        return getInt(FIELD_VALUE);
    }

    public void setComment(String comment) {
        put(FIELD_COMMENT, comment);
    }

    public void setOwner(User owner) {
        put(FIELD_OWNER, owner);
    }

    public void setUser(User user) {
        put(FIELD_USER, user);
    }

    public void setValue(int value) {
        put(FIELD_VALUE, value);
    }


}
