/*
 * Stores a listed item as a Parse object, with typed getters and setters over string keys. Static
 * builders produce queries for active items that belong to other users, optionally near a location
 * and cached. Instance methods edit the "offers" relation and upload up to four pictures.
 * savePictures puts the uploaded files into the picture keys only locally, so the item still has
 * to be saved afterwards, for example with saveItemInBackground.
 */
package model;

import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Handler;

import application.AppUtils;
import application.Logger;

import com.parse.FindCallback;
import com.parse.ParseClassName;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseGeoPoint;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseRelation;
import com.parse.ParseUser;
import com.parse.SaveCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import util.BitmapUtils;

@ParseClassName("Item")
public class Item extends ParseObject {

    /**
     * Key names shared by the accessors and by the query builders below; the estimated value is
     * stored under "value", not under its constant's name.
     */
    public static final String FIELD_USER = "user";
    public static final String FIELD_TITLE = "title";
    public static final String FIELD_DESCRIPTION = "description";
    public static final String FIELD_CATEGORIES = "categories";
    public static final String FIELD_WISHES = "wishes";
    public static final String FIELD_ESTIMATED_VALUE = "value";
    public static final String FIELD_PICKUP_TIME = "pickuptime";
    public static final String FIELD_PICTURE_1 = "picture01";
    public static final String FIELD_PICTURE_2 = "picture02";
    public static final String FIELD_PICTURE_3 = "picture03";
    public static final String FIELD_PICTURE_4 = "picture04";
    public static final String FIELD_CREATED_AT = "createdAt";
    /**
     * Values meant for the pickup time key; setPickupTime accepts any string.
     */
    public static final String PICKUP_TIME_MORNING = "Morning";
    public static final String PICKUP_TIME_AFTERNOON = "Afternoon";
    /**
     * Status values; the query builders return only STATUS_ACTIVE items, and isActive, isInADeal
     * and isInactive compare the stored status against these.
     */
    public static final String FIELD_STATUS = "status";
    public static final String STATUS_INACTIVE = "inactive";
    public static final String STATUS_ACTIVE = "active";
    public static final String STATUS_IN_A_DEAL = "process";

    /**
     * One flag per picture slot, set when that slot's upload finishes or when the slot has nothing
     * to upload; savePictures resets them at each call.
     */
    boolean[] imagesUploaded = new boolean[] {false, false, false, false};
    private List<Item> offers = new ArrayList<Item>();

    /**
     * Only builds the query and leaves running it to the caller. When a category is given, it
     * keeps items whose "categories" value matches the objectId of a Category whose "parent" is
     * that category, so the match is on its child categories.
     */
    public static ParseQuery getItemsForCategory(Category category, Location location, long maxCacheAge) {
        ParseQuery query = ParseQuery.getQuery(Item.class);
        if (category != null) {
            ParseQuery categoryQuery = ParseQuery.getQuery(Category.class);
            categoryQuery.whereEqualTo("parent", category);
            query.whereMatchesKeyInQuery("categories", "objectId", categoryQuery);
        }
        // Includes the owner and the owner's state, country and town, so those pointers arrive
        // already fetched with each item.
        query.include(Item.FIELD_USER);
        query.include("user.state");
        query.include("user.country");
        query.include("user.town");
        query.whereEqualTo(FIELD_STATUS, STATUS_ACTIVE);
        // A logged-in user never sees their own items; anonymous users see every owner's.
        if (CurrentUser.isLoggedUser()) {
            query.whereNotEqualTo(FIELD_USER, CurrentUser.getCurrentParseUser());
        }
        // A null location leaves out the distance filter; otherwise the radius is 10000 km around
        // the given point.
        if (location != null) {
            query.whereWithinKilometers("location", new ParseGeoPoint(location.getLatitude(), location.getLongitude()), 10000);
        }
        // Caching is turned on only for a positive age; zero or a negative value keeps the query's
        // default policy.
        if (maxCacheAge > 0) {
            query.setCachePolicy(ParseQuery.CachePolicy.CACHE_ELSE_NETWORK);
            query.setMaxCacheAge(maxCacheAge);
        }
        return query;
    }

    /**
     * Unlike the other builders, this runs the query at once and delivers the users whose "likes"
     * key holds this item to the callback, with their town, state and country included.
     */
    public static void getLikes(Item item, long maxCacheAge, FindCallback<User> findCallback) {
        ParseQuery<User> query = ParseQuery.getQuery(User.class);
        query.whereEqualTo("likes", item);
        query.include("town");
        query.include("state");
        query.include("country");

        if (maxCacheAge > 0) {
            query.setCachePolicy(ParseQuery.CachePolicy.CACHE_ELSE_NETWORK);
            query.setMaxCacheAge(maxCacheAge);
        }

        query.findInBackground(findCallback);
    }

    /**
     * Same status, owner and distance filters as getItemsForCategory, but it takes a ParseGeoPoint
     * directly and has no category filter.
     */
    public static ParseQuery getNearItems(ParseGeoPoint location, long maxCacheAge) {
        ParseQuery query = ParseQuery.getQuery(Item.class);
        query.include("user.state");
        query.include("user.country");
        query.include("user.town");
       query.whereEqualTo(FIELD_STATUS, STATUS_ACTIVE);
        if (CurrentUser.isLoggedUser()) {
            query.whereNotEqualTo(FIELD_USER, CurrentUser.getCurrentParseUser());
        }
        if (location != null) {
            query.whereWithinKilometers("location", location, 10000);
        }
        if (maxCacheAge > 0) {
            query.setCachePolicy(ParseQuery.CachePolicy.CACHE_ELSE_NETWORK);
            query.setMaxCacheAge(maxCacheAge);
        }
        return query;
    }

    /**
     * Finds active items whose "offers" relation contains the given item, with the owner and the
     * owner's location pointers included; no caching is set.
     */
    public static ParseQuery getOfferedItemsQuery(Item item) {
        ParseQuery query = ParseQuery.getQuery(Item.class);
        query.include(Item.FIELD_USER);
        query.include(Item.FIELD_USER + ".country");
        query.include(Item.FIELD_USER + ".state");
        query.include(Item.FIELD_USER + ".town");
        query.whereEqualTo(Item.FIELD_STATUS, Item.STATUS_ACTIVE);
        query.whereEqualTo("offers", item);
        return query;
    }
    /**
     * Adds to this item's "offers" relation and saves the whole item, so any other pending changes
     * are saved too; removeItemFromOffers takes the same arguments in the opposite order.
     */
    public void addItemToOffers(Item item, SaveCallback saveCallback) {
        ParseRelation<Item> offerItems = getRelation("offers");
        offerItems.add(item);
        saveInBackground(saveCallback);
    }

    /**
     * Equality by objectId only; false for anything that is not a ParseObject, and for an item
     * with no objectId yet. hashCode is made from the objectId to match.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof ParseObject && getObjectId() != null && getObjectId().equals(((ParseObject) o).getObjectId());
    }

    @Override
    public int hashCode() {
        return getObjectId() != null ? getObjectId().hashCode() : 0;
    }

    public JSONArray getCategories() {
        return getJSONArray(FIELD_CATEGORIES);
    }

    /**
     * A missing measure reads as -1, the sentinel that isMeasuresReady treats as not set; width,
     * height and weight follow the same rule.
     */
    public float getDepth() {
        return get("depth") != null ? getNumber("depth").floatValue() : -1;
    }

    public String getDescription() {
        return (String) get(FIELD_DESCRIPTION);
    }

    public Number getEstimatedValue() {
        return getNumber(FIELD_ESTIMATED_VALUE);
    }

    /**
     * Passes the raw float, including -1 for a missing depth, to AppUtils.formatFloatString.
     */
    public String getFormattedDepth() {
        return AppUtils.formatFloatString(getDepth());
    }

    public String getFormattedHeight() {
        return AppUtils.formatFloatString(getHeight());
    }

    public String getFormattedWeight() {
        return AppUtils.formatFloatString(getWeight());
    }

    public String getFormattedWidth() {
        return AppUtils.formatFloatString(getWidth());
    }

    public float getHeight() {
        return get("height") != null ? getNumber("height").floatValue() : -1;
    }

    /**
     * Collects the set pictures in slot order and skips the empty ones, so a list index need not
     * equal the slot number: with only pictures 1 and 3 set, the list has two elements and picture
     * 3 is at index 1.
     */
    public List<ParseFile> getImagesAsList() {
        List<ParseFile> images = new ArrayList<ParseFile>();
        if (getPicture1() != null) {
            images.add(getPicture1());
        }
        if (getPicture2() != null) {
            images.add(getPicture2());
        }
        if (getPicture3() != null) {
            images.add(getPicture3());
        }
        if (getPicture4() != null) {
            images.add(getPicture4());
        }
        return images;
    }

    public String getPickupTime() {
        return getString(FIELD_PICKUP_TIME);
    }

    public ParseFile getPicture1() {
        return (ParseFile) get(FIELD_PICTURE_1);
    }

    public ParseFile getPicture2() {
        return (ParseFile) get(FIELD_PICTURE_2);
    }

    public ParseFile getPicture3() {
        return (ParseFile) get(FIELD_PICTURE_3);
    }

    public ParseFile getPicture4() {
        return (ParseFile) get(FIELD_PICTURE_4);
    }

    public String getStatus() {
        return (String) get(FIELD_STATUS);
    }

    public ParseFile getThumbnail() {
        return getParseFile("thumbnail");
    }

    public String getTitle() {
        return (String) get(FIELD_TITLE);
    }

    public User getUser() {
        return (User) get(FIELD_USER);
    }

    public float getWeight() {
        return get("weight") != null ? getNumber("weight").floatValue() : -1;
    }

    public float getWidth() {
        return get("width") != null ? getNumber("width").floatValue() : -1;
    }

    public String getWishes() {
        return getString(FIELD_WISHES);
    }

    /**
     * getStatus is dereferenced directly, so these three checks need a status to be stored on the
     * item.
     */
    public boolean isActive() {
        return getStatus().equals(Item.STATUS_ACTIVE);
    }

    public boolean isInADeal() {
        return getStatus().equals(Item.STATUS_IN_A_DEAL);
    }

    public boolean isInactive() {
        return getStatus().equals(Item.STATUS_INACTIVE);
    }

    /**
     * True only when all four measures are above zero; any unset measure reads as -1 and makes
     * this false.
     */
    public boolean isMeasuresReady() {
        return getWidth() > 0 && getHeight() > 0 && getDepth() > 0 && getWeight() > 0;
    }

    public void removeItemFromOffers( SaveCallback saveCallback, Item item) {
        ParseRelation<Item> offerItems = getRelation("offers");
        offerItems.remove(item);
        saveInBackground(saveCallback);
    }

    public void saveItemInBackground(SaveCallback saveCallback) {

        saveInBackground(saveCallback);

    }

    //upload the pictures, store them in the item and notify the callback once all are done
    public void savePictures(Drawable drawable1, Drawable drawable2, Drawable drawable3,
                             Drawable drawable4, final Handler.Callback callback) {

        // A slot is uploaded only when its conversion yields a non-null byte array; a null array
        // is handled as an empty slot.
        byte[] img1 = BitmapUtils.convertToByteArray(drawable1);
        byte[] img2 = BitmapUtils.convertToByteArray(drawable2);
        byte[] img3 = BitmapUtils.convertToByteArray(drawable3);
        byte[] img4 = BitmapUtils.convertToByteArray(drawable4);
        Logger.e("Item","Images converted");
        // Starts a fresh set of flags, so a previous call's completed slots cannot count toward
        // this one.
        imagesUploaded = new boolean[] {false, false, false, false};
        if (img1!=null) {
            // Files are named by slot, image_1.jpg to image_4.jpg, whatever the item.
            final ParseFile file1 = new ParseFile("image_" + 1 + ".jpg", img1);
            file1.saveInBackground(new SaveCallback() {
                @Override
                public void done(ParseException e) {
                    // done runs whether or not e is set; e is not checked, so the slot counts as
                    // finished and the file is put into the item either way.
                    imagesUploaded[0] = true;
                    Logger.e("Item", "Image1 uploaded");
                    // Item.this reaches the outer item from inside the anonymous callback.
                    Item.this.put(FIELD_PICTURE_1, file1);
                    notifyWhenAllUploaded(callback);
                }
            });
        } else {
            // An empty slot is marked done; when all four slots are empty, the call at the end of
            // this method fires the callback (uploads answer later, on the main thread).
            imagesUploaded[0] = true;
        }
        if (img2!=null) {
            final ParseFile file2 = new ParseFile("image_" + 2 + ".jpg", img2);
            file2.saveInBackground(new SaveCallback() {
                @Override
                public void done(ParseException e) {
                    imagesUploaded[1] = true;
                    Logger.e("Item", "Image2 uploaded");
                    Item.this.put(FIELD_PICTURE_2, file2);
                    notifyWhenAllUploaded(callback);
                }
            });
        } else {
            imagesUploaded[1] = true;
        }
        if (img3!=null) {
            final ParseFile file3 = new ParseFile("image_" + 3 + ".jpg", img3);
            file3.saveInBackground(new SaveCallback() {
                @Override
                public void done(ParseException e) {
                    imagesUploaded[2] = true;
                    Logger.e("Item", "Image3 uploaded");
                    Item.this.put(FIELD_PICTURE_3, file3);
                    notifyWhenAllUploaded(callback);
                }
            });
        } else {
            imagesUploaded[2] = true;
        }
        if (img4!=null) {
            final ParseFile file4 = new ParseFile("image_" + 4 + ".jpg", img4);
            file4.saveInBackground(new SaveCallback() {
                @Override
                public void done(ParseException e) {
                    imagesUploaded[3] = true;
                    Logger.e("Item", "Image4 uploaded");
                    Item.this.put(FIELD_PICTURE_4, file4);
                    notifyWhenAllUploaded(callback);
                }
            });
        } else {
            imagesUploaded[3] = true;
        }
        // Each upload callback also runs this check, so the callback fires when the last flag
        // turns true, whichever slot finishes last.
        notifyWhenAllUploaded(callback);
    }

    /**
     * Fires only when all four flags are true, and passes a null message, so the callback receives
     * no payload and no upload errors.
     */
    private void notifyWhenAllUploaded(Handler.Callback callback) {
        if (imagesUploaded[0]&&imagesUploaded[1]&&imagesUploaded[2]&&imagesUploaded[3]) {
            callback.handleMessage(null);
        }
    }

    public void setCategories(JSONArray categories) {
        put(FIELD_CATEGORIES, categories);
    }

    /**
     * Measures are written as floats and read back through getNumber as any Number.
     */
    public void setDepth(float depth) {
        put("depth", depth);
    }

    public void setDescription(String description) {
        put(FIELD_DESCRIPTION, description);
    }

    public void setEstimatedValue(Number estimatedValue) {
        put(FIELD_ESTIMATED_VALUE, estimatedValue);
    }

    public void setHeight(float height) {
        put("height", height);
    }

    public void setPickupTime(String pickupTime) {
        put(FIELD_PICKUP_TIME, pickupTime);
    }

    public void setPicture1(ParseFile picture) {
        put(FIELD_PICTURE_1, picture);
    }

    public void setPicture2(ParseFile picture) {
        put(FIELD_PICTURE_2, picture);
    }

    public void setPicture3(ParseFile picture) {
        put(FIELD_PICTURE_3, picture);
    }

    public void setPicture4(ParseFile picture) {
        put(FIELD_PICTURE_4, picture);
    }

    public void setTitle(String title) {
        put(FIELD_TITLE, title);
    }

    /**
     * Takes any ParseUser, while getUser casts the stored value to User.
     */
    public void setUser(ParseUser user) {
        put(FIELD_USER, user);
    }

    public void setWeight(float weight) {
        put("weight", weight);
    }

    public void setWidth(float width) {
        put("width", width);
    }

    public void setWishes(String wishes) {
        put(FIELD_WISHES, wishes);
    }
}
