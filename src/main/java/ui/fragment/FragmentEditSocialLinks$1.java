/*
 * Reacts to the Facebook checkbox. Checking it while unlinked starts linking, with a callback that
 * refreshes the screen later. Unchecking it while linked unlinks at once and refreshes. When the
 * box already matches the link state, as after refreshLinkViews sets it, neither branch runs.
 */
package ui.fragment;

import android.widget.CompoundButton;

import util.SocialUtils;

class FragmentEditSocialLinks$1 implements CompoundButton.OnCheckedChangeListener {

    final FragmentEditSocialLinks fragment;


    FragmentEditSocialLinks$1(FragmentEditSocialLinks fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked) {
        //Are we linking facebook?
        if (isChecked && !SocialUtils.isUserFacebookLinked()) {

            // The box stays checked meanwhile; the callback's refresh sets it back to unchecked if
            // linking did not succeed.
            SocialUtils.linkCurrentUserWithFacebook(fragment.getActivity(), new FragmentEditSocialLinks$1$1(this));
        }

        if (!isChecked && SocialUtils.isUserFacebookLinked()) {
            SocialUtils.unLinkFacebookUser(fragment.getActivity());
            if (fragment.isVisible()) {
                fragment.refreshLinkViews();
            }

        }
    }
}
