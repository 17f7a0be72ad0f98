/*
 * Finishes the Facebook link started by SocialUtils.linkCurrentUserWithFacebook. It logs whether
 * the current Parse user is now linked and logs any save error. It then passes null to the
 * callback whether or not linking worked, so callers must check the link state themselves, for
 * example with isUserFacebookLinked.
 */
package util;

import android.os.Handler;

import application.Logger;

import com.parse.ParseException;
import com.parse.ParseFacebookUtils;
import com.parse.ParseUser;
import com.parse.SaveCallback;

final class SocialUtils$2 implements SaveCallback {

    final Handler.Callback callback;

    SocialUtils$2(Handler.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void done(ParseException ex) {

        Logger.d("Facebook", "Save Callback");
        if (ParseFacebookUtils.isLinked(ParseUser.getCurrentUser())) {
            Logger.d("Facebook", "Linked Succesfully");
        } else {
            Logger.e("Facebook", "Link Failed");
        }
        if (ex != null) {
            Logger.e("FacebookError", ex.getCause() + " " + ex.getMessage());
        }
        callback.handleMessage(null);
    }
}
