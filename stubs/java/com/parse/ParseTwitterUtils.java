/*
 * Stand-in for com.parse.ParseTwitterUtils, Parse's Twitter sign-in bridge (the served one opens
 * Twitter's OAuth pages on api.twitter.com). Twitter sign-in is an outside sign-in service that is
 * not available here: log-in and linking answer through their callbacks with a ParseException
 * saying so. isLinked and unlink work on the user's Parse auth data.
 */
package com.parse;

import android.content.Context;

import com.parse.twitter.Twitter;

public final class ParseTwitterUtils {

    private static final String AUTH_TYPE = "twitter";

    private static Twitter twitter;

    private ParseTwitterUtils() {
    }

    public static void initialize(String consumerKey, String consumerSecret) {
        // Only keeps the keys here; the real one also registers Twitter as a Parse auth provider.
        twitter = new Twitter(consumerKey, consumerSecret);
    }

    /** Holds only the keys: no Twitter account is ever authorized here. */
    public static Twitter getTwitter() {
        return twitter;
    }

    public static boolean isLinked(ParseUser user) {
        return user != null && user.isLinked(AUTH_TYPE);
    }

    public static void link(ParseUser user, Context context, SaveCallback callback) {
        if (callback != null)
            callback.done(unavailable());
    }

    public static void logIn(Context context, LogInCallback callback) {
        if (callback != null)
            callback.done(null, unavailable());
    }

    private static ParseException unavailable() {
        return new ParseException(ParseException.UNSUPPORTED_SERVICE, "Twitter sign-in is not available here");
    }

    /** Removes the Twitter auth data of the user and saves the user; waits for the save. */
    public static void unlink(ParseUser user) throws ParseException {
        ParseTaskUtils.wait(user.unlinkFromInBackground(AUTH_TYPE));
    }
}
