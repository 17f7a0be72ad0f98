/*
 * Handler callback run when a Facebook linking attempt reports back. If the fragment is on screen,
 * it re-syncs both checkboxes and labels with the stored link state, and it shows a toast naming
 * Facebook when the account is still unlinked.
 */
package ui.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.jalrolia.jalrolia.R;

import util.SocialUtils;

class FragmentEditSocialLinks$1$1 implements Handler.Callback {

    final FragmentEditSocialLinks$1 listener;


    FragmentEditSocialLinks$1$1(FragmentEditSocialLinks$1 listener) {
        this.listener = listener;
    }


    @Override
    public boolean handleMessage(final Message message) {
        // refreshLinkViews writes to injected views, which are null once the view is destroyed, so
        // a late reply is dropped unless the fragment is visible.
        if (listener.fragment.isVisible()) {
            listener.fragment.refreshLinkViews();
            // Still unlinked: the sign-in service did not answer, so the screen says so.
            if (!SocialUtils.isUserFacebookLinked())
                Toast.makeText(listener.fragment.getActivity(), listener.fragment.getString(R.string.socialLoginUnavailable, "Facebook"), Toast.LENGTH_LONG).show();
        }
        // Returning false leaves the message unconsumed, so the Handler's own handleMessage still
        // runs after this.
        return false;
    }
}
