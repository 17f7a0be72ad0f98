/*
 * Wraps the Parse "_User" class with typed getters for profile and location fields, plus static
 * builders for the queries that load a user's followed users, followers, active items and received
 * ratings. Each builder returns a query that has not yet run. The static fetch helpers run it
 * without caching, while the instance count methods pass their own cache age and count the same
 * query, so a list and its count share the same filters. The address helpers work on the "address"
 * relation of the session user from getCurrentUser, not on the instance they are called on.
 * Equality and hashing rest only on the object id.
 */
package model;

import android.content.Context;

import com.jalrolia.jalrolia.R;
import com.parse.CountCallback;
import com.parse.FindCallback;
import com.parse.ParseClassName;
import com.parse.ParseFile;
import com.parse.ParseGeoPoint;
import com.parse.ParseQuery;
import com.parse.ParseRelation;
import com.parse.ParseUser;
import com.parse.SaveCallback;

/**
 * User class
 */
@ParseClassName("_User")
public class User extends ParseUser {

    /**
     * Keys of stored user fields; town, state and country are pointers that the query builders
     * include, so results arrive with those objects already fetched.
     */
    public static final String FIELD_EMAIL_VERIFIED = "emailVerified";
    public static final String FIELD_TOWN = "town";
    public static final String FIELD_COUNTRY = "country";
    public static final String FIELD_STATE = "state";

    /**
     * Plain string keys read by getLocationTown and getLocationCountry, kept separate from the
     * town and country pointers above.
     */
    public static final String FIELD_LOCATION_TOWN = "locationTown";
    public static final String FIELD_LOCATION_COUNTRY = "locationCountry";

    /**
     * Get relation getUserFollowed
     *
     * @param user
     * @param findCallback
     */
    public static void getUserFollowed(final ParseUser user, FindCallback<User> findCallback) {
        // A cache age of 0 skips the cache setup in the builder, so the find runs with the query's
        // default policy.
        getUserFollowedQuery((User) user, 0).findInBackground(findCallback);
    }

    /**
     * Get relation getUserFollowed Query
     *
     * @param user
     * @param maxCacheAge
     * @return
     */
    public static ParseQuery getUserFollowedQuery(final User user, final long maxCacheAge) {
        ParseQuery query = ParseQuery.getQuery(User.class);

        query.include(FIELD_TOWN);
        query.include(FIELD_STATE);
        query.include(FIELD_COUNTRY);

        ParseQuery followedQuery;
        // The results come from the user's "follows" relation, so the query returns the users this
        // user has added to it.
        followedQuery = user.getRelation("follows").getQuery();
        followedQuery.include(FIELD_TOWN);
        followedQuery.include(FIELD_STATE);
        followedQuery.include(FIELD_COUNTRY);
        // At most 1000 users are returned, sorted by their "order" field ascending.
        followedQuery.setLimit(1000);
        followedQuery.orderByAscending("order");

        // A positive age turns on CACHE_ELSE_NETWORK, which returns a cached result younger than
        // maxCacheAge and otherwise queries the network; 0 or a negative value leaves the default
        // policy.
        if (maxCacheAge > 0) {
            followedQuery.setCachePolicy(ParseQuery.CachePolicy.CACHE_ELSE_NETWORK);
            followedQuery.setMaxCacheAge(maxCacheAge);
        }

        return followedQuery;
    }

    /**
     * Get user's followers
     *
     * @param user
     * @param findCallback
     */
    public static void getUserFollowers(final ParseUser user, FindCallback<User> findCallback) {
        getUserFollowersQuery((User) user, 0).findInBackground(findCallback);
    }

    /**
     * Get user's followers query
     *
     * @param user
     * @param maxCacheAge
     */
    public static ParseQuery getUserFollowersQuery(final User user, final long maxCacheAge) {
        ParseQuery query = ParseQuery.getQuery(User.class);
        // This is the reverse of the followed query: matching "follows" against the user selects
        // each user whose follows relation contains that user.
        query.whereEqualTo("follows", user);
        query.include(User.FIELD_TOWN);
        query.include(User.FIELD_STATE);
        query.include(User.FIELD_COUNTRY);
        query.setLimit(1000);
        query.orderByAscending("order");

        if (maxCacheAge > 0) {
            query.setCachePolicy(ParseQuery.CachePolicy.CACHE_ELSE_NETWORK);
            query.setMaxCacheAge(maxCacheAge);
        }

        return query;
    }

    /**
     * Get items uploaded by the user
     *
     * @param user
     * @param findCallback
     */
    public static void getUserItems(final ParseUser user, FindCallback<Item> findCallback) {
        getUserItemsQuery((User) user, 0).findInBackground(findCallback);
    }

    /**
     * Get query for user's items
     *
     * @param user
     * @param maxCacheAge
     */
    public static ParseQuery getUserItemsQuery(final User user, final long maxCacheAge) {
        ParseQuery query = ParseQuery.getQuery(Item.class);
        query.whereEqualTo("user", user);
        // Only items whose status is "active" are returned, and each item's "user" pointer is
        // included with its town, state and country.
        query.whereEqualTo("status", "active");
        query.include("user");
        query.include("user.town");
        query.include("user.state");
        query.include("user.country");
        query.setLimit(1000);

        if (maxCacheAge > 0) {
            query.setCachePolicy(ParseQuery.CachePolicy.CACHE_ELSE_NETWORK);
            query.setMaxCacheAge(maxCacheAge);
        }

        return query;
    }

    /**
     * Get rates for user
     *
     * @param user
     * @param maxCacheAge
     * @return
     */
    public static ParseQuery getUserRatesQuery(final User user, final long maxCacheAge) {
        // Matches ratings whose "user" is the given user, and includes both the "user" and "owner"
        // pointers with their location pointers, so neither side needs a separate fetch.
        ParseQuery query = ParseQuery.getQuery(Rate.class);
        query.include("user");
        query.include("user.state");
        query.include("user.town");
        query.include("user.country");

        query.include("owner");
        query.include("owner.state");
        query.include("owner.town");
        query.include("owner.country");

        query.setLimit(1000);
        query.whereEqualTo("user", user);
        // Newest ratings come first, capped at 1000 rows.
        query.orderByDescending("createdAt");

        if (maxCacheAge > 0) {
            query.setCachePolicy(ParseQuery.CachePolicy.CACHE_ELSE_NETWORK);
            query.setMaxCacheAge(maxCacheAge);
        }

        return query;
    }

    /**
     * Get ratings for user
     *
     * @param user
     * @param findCallback
     */
    public static void getUserRatings(final ParseUser user, FindCallback<Rate> findCallback) {
        getUserRatesQuery((User) user, 0).findInBackground(findCallback);
    }

    /**
     * Count user's followed
     *
     * @param maxCacheAge
     * @param countCallback
     */
    public void countUserFolloweds(long maxCacheAge, CountCallback countCallback) {
        // Each count reuses its list builder, so the count applies the same filters as the list;
        // the given age controls caching of the count query.
        getUserFollowedQuery(this, maxCacheAge).countInBackground(countCallback);
    }

    /**
     * Count user's followers
     *
     * @param maxCacheAge
     * @param countCallback
     */
    public void countUserFollowers(long maxCacheAge, CountCallback countCallback) {
        getUserFollowersQuery(this, maxCacheAge).countInBackground(countCallback);
    }

    /**
     * Count user's items
     *
     * @param maxCacheAge
     * @param countCallback
     */
    public void countUserItems(long maxCacheAge, CountCallback countCallback) {
        getUserItemsQuery(this, maxCacheAge).countInBackground(countCallback);
    }

    /**
     * Count user's rates
     *
     * @param maxCacheAge
     * @param countCallback
     */
    public void countUserRates(long maxCacheAge, CountCallback countCallback) {
        getUserRatesQuery(this, maxCacheAge).countInBackground(countCallback);
    }

    /**
     * equals method
     */
    @Override
    public boolean equals(Object o) {
        // Two users are equal only when both have an object id and the ids match. A null argument
        // gives false, and an unsaved user (null id) equals nothing, not even itself. Example: ids
        // "x1" and "x1" give true.
        if (getObjectId() != null) {
            if (o != null) {
                if (((User) o).getObjectId() != null) {
                    return ((User) o).getObjectId().equals(getObjectId());
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * getFirstName
     *
     * @return
     */
    public String getFirstName() {
        return getString("firstname");
    }

    /**
     * getFullName
     *
     * @return
     */
    public String getFullName() {
        // Joins the two names with one space; an unset name becomes the text "null", so a missing
        // first name with last name "Smith" yields "null Smith".
        return getFirstName() + " " + getLastName();
    }

    /**
     * getLastName
     *
     * @return
     */
    public String getLastName() {
        return getString("lastname");
    }

    /**
     * Get user location
     *
     * @return
     */
    public ParseGeoPoint getLocation() {
        return (ParseGeoPoint) get("location");
    }

    /**
     * Location country
     *
     * @return
     */
    public String getLocationCountry() {
        return getString(FIELD_LOCATION_COUNTRY);
    }

    /**
     * @param context
     * @return
     */
    public String getLocationInfo(Context context) {
        String locationInfo;

        // Both location strings must be set. Town "Lyon" with country "France" gives "Lyon
        // (France)"; if either is null, the localized locationNotDefined text is returned instead.
        if (getLocationTown() != null && getLocationCountry() != null) {

            locationInfo = getLocationTown() + " (" + getLocationCountry() + ")";
        } else {
            locationInfo = context.getResources().getString(R.string.locationNotDefined);
        }

        return locationInfo;
    }

    /**
     * Location town
     *
     * @return
     */
    public String getLocationTown() {
        return getString(FIELD_LOCATION_TOWN);
    }

    /**
     * Picture
     *
     * @return
     */
    public ParseFile getPicture() {
        return getParseFile("picture");
    }

    /**
     * getRating
     *
     * @return
     */
    public int getRating() {
        return getInt("rating");
    }

    /**
     * Get user addresses
     *
     * @param findCallback
     */
    public void getUserAddresses(FindCallback findCallback) {
        // Reads the "address" relation of the signed-in user from getCurrentUser, whichever
        // instance this is called on, and passes its members to the callback.
        ParseUser user = getCurrentUser();
        ParseRelation<Address> addressesRelation = user.getRelation("address");
        ParseQuery<Address> query = addressesRelation.getQuery();
        query.findInBackground(findCallback);
    }

    /**
     * Get user addreses query
     */
    public ParseQuery getUserAddressesQuery() {
        ParseUser user = getCurrentUser();
        ParseRelation<Address> addressesRelation = user.getRelation("address");
        return addressesRelation.getQuery();
    }

    /**
     * hashCode method
     */
    @Override
    public int hashCode() {
        // Consistent with equals: equal users share an object id and therefore a hash, and every
        // unsaved user hashes to 0.
        return getObjectId() != null ? getObjectId().hashCode() : 0;
    }

    /**
     * Clear the cached result of the user addresses query
     */
    public void invalidateUserAddressesQuery() {
        // Builds the same plain relation query as getUserAddressesQuery and clears its cached
        // result, so the next cached run of that query has no stored result to return.
        ParseUser user = getCurrentUser();
        ParseRelation<Address> addressesRelation = user.getRelation("address");
        ParseQuery<Address> query = addressesRelation.getQuery();
        query.clearCachedResult();
    }

    /**
     * Save a new address background
     */
    public void saveNewAddressInBackground(final Address address, final SaveCallback saveCallback) {
        ParseUser user = getCurrentUser();
        // Adding to the relation changes only the local object; the save that follows stores the
        // new link, and the callback reports its outcome.
        user.getRelation("address").add(address);
        user.saveInBackground(saveCallback);
    }

    /**
     * Set user language
     *
     * @param language
     */
    public void setLanguage(String language) {
        // Stored under the key "languaje" as written; nothing is persisted until the user object
        // is saved.
        put("languaje", language);
    }

}
