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
            // 0 and 1 are Toast.LENGTH_SHORT and LENGTH_LONG. Errors show briefly, success longer.
            Toast.makeText(activity, error.getErrorMessage(), 0).show();
        } else {
            Toast.makeText(activity,
                    activity.getString(R.string.successfulPublishedToFB), 1).show();
        }
    }
}
