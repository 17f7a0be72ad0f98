package ui.fragment;

import android.os.Handler;
import android.os.Message;

/**
 * Completion callback for the Facebook link request.
 */
class FragmentEditSocialLinks$1$1 implements Handler.Callback {

    final FragmentEditSocialLinks$1 listener;


    FragmentEditSocialLinks$1$1(FragmentEditSocialLinks$1 listener) {
        this.listener = listener;
    }


    @Override
    public boolean handleMessage(final Message message) {
        // The link can finish after the view is destroyed, and then the fields are null.
        if (listener.fragment.isVisible()) {
            listener.fragment.refreshLinkViews();
        }
        // Returning false lets the Handler go on with its own message handling.
        return false;
    }
}
