/*
 * Receives the result of the Twitter login started by SocialUtils.logInWithTwitter. It passes null
 * to the caller's callback when no user came back. It passes an empty Message when a user is
 * returned, whether that user just signed up or already existed. The callback therefore cannot
 * tell a new user from a returning one.
 */
package util;

import android.os.Handler;
import android.os.Message;

import application.Logger;

import com.parse.LogInCallback;
import com.parse.ParseException;
import com.parse.ParseUser;

final class SocialUtils$4 implements LogInCallback {

    final Handler.Callback callback;

    SocialUtils$4(Handler.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void done(ParseUser user, ParseException err) {
        if (user == null) {
            Logger.d("MyApp", "Uh oh. The user cancelled the Twitter login.");
            callback.handleMessage(null);
        } else if (user.isNew()) {
            Logger.d("MyApp", "User signed up and logged in through Twitter!");
            callback.handleMessage(new Message());
        } else {
            Logger.d("MyApp", "User logged in through Twitter!");
            callback.handleMessage(new Message());
        }
    }
}
