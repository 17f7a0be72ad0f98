/*
 * Handles the reply to the Facebook "me" request. When a user comes back, it starts
 * SocialUtils$1$1 to load the picture and profile data. Without a user it passes null to the
 * caller's callback and logs any error carried in the response.
 */
package util;

import android.os.Handler;

import application.Logger;

import com.facebook.Request;
import com.facebook.Response;
import com.facebook.model.GraphUser;

final class SocialUtils$1 implements Request.GraphUserCallback {

    final Handler.Callback callback;

    SocialUtils$1(Handler.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onCompleted(final GraphUser user, Response response) {

        if (user == null) {
            callback.handleMessage(null);
        }

        if (user != null) {
            // execute runs the picture download off the main thread, so the callback is answered
            // later by that task.
            new SocialUtils$1$1(this, user).execute(new Void[0]);
        } else if (response.getError() != null) {
            Logger.e(SocialUtils.className,
                    "Error on FB login, " + response.getError().getErrorMessage());
            callback.handleMessage(null);
        }
    }
}
