/*
 * Turns the count of User rows that share the Facebook email into the login callback's answer. A
 * query error gives null, a match gives a Message, and no match gives an empty Message.
 */
package util;

import android.os.Message;

import com.parse.CountCallback;
import com.parse.ParseException;

class SocialUtils$1$1$1 implements CountCallback {

    final SocialUtils$1$1 parentTask;

    SocialUtils$1$1$1(SocialUtils$1$1 parentTask) {
        this.parentTask = parentTask;
    }

    @Override
    public void done(int count, ParseException exp) {
        if (exp != null) {
            parentTask.outerListener.callback.handleMessage(null);
        } else {
            if (count != 0) {
                Message msg = new Message();
                // arg1 = 1 tells the caller that some user already has this email; an empty
                // Message leaves arg1 at 0.
                msg.arg1 = 1;
                parentTask.outerListener.callback.handleMessage(msg);
            } else {
                parentTask.outerListener.callback.handleMessage(new Message());
            }
        }
    }
}
