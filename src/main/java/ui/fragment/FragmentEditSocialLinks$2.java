/*
 * Reacts to the Twitter checkbox. Checking it while unlinked starts linking through SocialUtils,
 * with a callback that refreshes later. Unchecking it while linked unlinks only when the current
 * user has a mail address.
 */
package ui.fragment;

import android.widget.CompoundButton;

import com.jalrolia.jalrolia.R;

import model.CurrentUser;

import util.Dialogs;
import util.SocialUtils;

class FragmentEditSocialLinks$2 implements CompoundButton.OnCheckedChangeListener {


    final FragmentEditSocialLinks fragment;


    FragmentEditSocialLinks$2(FragmentEditSocialLinks fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked) {
        //Are we linking twitter?
        if (isChecked && !SocialUtils.isUserTwitterLinked()) {

            // The box stays checked until the callback's refresh reads the real link state.
            SocialUtils.linkCurrentUserWithTwitter(fragment.getActivity(), new FragmentEditSocialLinks$2$1(this));
        }

        if (!isChecked && SocialUtils.isUserTwitterLinked()) {


            // With no mail address, only the warning dialog shows and the account stays linked;
            // the refresh below then sets the box back to checked.
            if (CurrentUser.getMail() == null) {
                Dialogs.showWarningDialog(fragment.getActivity(), fragment.getString(R.string.warning), fragment.getString(R.string.twitterUnlinkWarning));
            }
            else {
                SocialUtils.unLinkTwitterUser(fragment.getActivity());
            }

            if (fragment.isVisible()) {
                fragment.refreshLinkViews();
            }

        }
    }
}
