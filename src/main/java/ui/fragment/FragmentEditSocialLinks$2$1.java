/*
 * Handler callback run when a Twitter linking attempt reports back. If the fragment is on screen,
 * it re-syncs both checkboxes and labels with the stored link state, and it shows a toast naming
 * Twitter when the account is still unlinked.
 */
package ui.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.jalrolia.jalrolia.R;

import util.SocialUtils;

class FragmentEditSocialLinks$2$1 implements Handler.Callback {

    final FragmentEditSocialLinks$2 listener;


    FragmentEditSocialLinks$2$1(FragmentEditSocialLinks$2 listener) {
        this.listener = listener;
    }


    @Override
    public boolean handleMessage(final Message message) {
        // Guarded because refreshLinkViews writes to injected views, which are null after the view
        // is destroyed.
        if (listener.fragment.isVisible()) {
            listener.fragment.refreshLinkViews();
            // Still unlinked: the sign-in service did not answer, so the screen says so.
            if (!SocialUtils.isUserTwitterLinked())
                Toast.makeText(listener.fragment.getActivity(), listener.fragment.getString(R.string.socialLoginUnavailable, "Twitter"), Toast.LENGTH_LONG).show();
        }
        // False lets the Handler's own handleMessage run after this callback.
        return false;
    }
}
