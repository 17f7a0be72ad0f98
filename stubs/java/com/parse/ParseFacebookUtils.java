/*
 * Stand-in for com.parse.ParseFacebookUtils, Parse's Facebook sign-in bridge, which is not served
 * for the Facebook SDK this app uses. Facebook sign-in is an outside sign-in service that is not
 * available here: there is never a Facebook session, and linking answers through its callback
 * with a ParseException saying so. isLinked and unlink work on the user's Parse auth data.
 */
package com.parse;

import android.app.Activity;
import android.content.Intent;

import com.facebook.Session;

public final class ParseFacebookUtils {

    private static final String AUTH_TYPE = "facebook";

    private ParseFacebookUtils() {
    }

    /** Nothing to set up: there is no Facebook sign-in here. */
    public static void initialize(String appId) {
    }

    /** Always null: no Facebook session can be opened here. */
    public static Session getSession() {
        return null;
    }

    public static boolean isLinked(ParseUser user) {
        return user != null && user.isLinked(AUTH_TYPE);
    }

    public static void link(ParseUser user, Activity activity, int activityCode, SaveCallback callback) {
        // The user, activity and request code are ignored here; the real call opens Facebook
        // log-in with them.
        if (callback != null)
            callback.done(unavailable());
    }

    public static void logIn(java.util.Collection<String> permissions, Activity activity, int activityCode,
                             LogInCallback callback) {
        if (callback != null)
            callback.done(null, unavailable());
    }

    /** No Facebook screen is ever started, so there is no result to finish. */
    public static void finishAuthentication(int requestCode, int resultCode, Intent data) {
    }

    private static ParseException unavailable() {
        return new ParseException(ParseException.UNSUPPORTED_SERVICE, "Facebook sign-in is not available here");
    }

    /** Removes the Facebook auth data of the user and saves the user; waits for the save. */
    public static void unlink(ParseUser user) throws ParseException {
        ParseTaskUtils.wait(user.unlinkFromInBackground(AUTH_TYPE));
    }
}
