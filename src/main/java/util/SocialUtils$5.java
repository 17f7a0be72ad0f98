/*
 * Completes the Twitter link started by SocialUtils.linkCurrentUserWithTwitter. It logs when the
 * current user is linked, then passes null to the callback in every case, including when ex holds
 * an error.
 */
package util;

import android.os.Handler;

import application.Logger;

import com.parse.ParseException;
import com.parse.ParseTwitterUtils;
import com.parse.SaveCallback;

import model.CurrentUser;

final class SocialUtils$5 implements SaveCallback {

    final Handler.Callback callback;

    SocialUtils$5(Handler.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void done(ParseException ex) {
        if (ParseTwitterUtils.isLinked(CurrentUser.getCurrentParseUser())) {
            Logger.d("MyApp", "Woohoo, user logged in with Twitter!");
        }
        callback.handleMessage(null);
    }
}
