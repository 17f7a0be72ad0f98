/*
 * Shows the outcome of the Facebook wall post from SocialUtils.publishToWall as a toast on the
 * given activity. The toast carries the response's error message when there is one, and the
 * success string resource otherwise. It runs as the Request callback once the asynchronous post
 * completes.
 */
package util;

import android.app.Activity;
import android.widget.Toast;

import com.facebook.FacebookRequestError;
import com.facebook.Request;
import com.facebook.Response;
import com.jalrolia.jalrolia.R;

final class SocialUtils$3 implements Request.Callback {

    final Activity activity;

    SocialUtils$3(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted(Response response) {
        FacebookRequestError error = response.getError();
        if (error != null) {
            // Errors show briefly, success longer.
            Toast.makeText(activity, error.getErrorMessage(), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity,
                    activity.getString(R.string.successfulPublishedToFB), Toast.LENGTH_LONG).show();
        }
    }
}
