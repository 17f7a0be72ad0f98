/*
 * Screen with one checkbox and one label each for Facebook and Twitter, showing and changing
 * whether the current user is linked to each service. onCreateView inflates the layout, binds the
 * views, installs the two checkbox listeners and then calls refreshLinkViews, which reads every
 * value from SocialUtils. The listeners and their Handler callbacks call refreshLinkViews again
 * after each link or unlink. The instance is retained, but its views are rebound on every view
 * creation and cleared in onDestroyView.
 */
package ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.jalrolia.jalrolia.R;

import util.SocialUtils;

public class FragmentEditSocialLinks extends Fragment {


    @SuppressWarnings("UnusedDeclaration")
    @InjectView(R.id.twitterShareCheck) CheckBox mTwitterSwitch;

    @SuppressWarnings("UnusedDeclaration")
    @InjectView(R.id.fbShareCheck) CheckBox mFacebookSwitch;

    @SuppressWarnings("UnusedDeclaration")
    @InjectView(R.id.facebookLinkTextView) TextView mFacebookLinkTextView;

    @SuppressWarnings("UnusedDeclaration")
    @InjectView(R.id.twitterLinkTextView) TextView mTwitterLinkTextView;

    public static FragmentEditSocialLinks newInstance() {

        return new FragmentEditSocialLinks();
    }


    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance across activity recreation; the view fields are still rebound in
        // every onCreateView.
        setRetainInstance(true);
    }

    /**
     * Syncs only the Facebook box; its listener fires on a change but acts on neither branch,
     * because checked then equals linked.
     */
    public void facebookProcessEnd() {
        mFacebookSwitch.setChecked(SocialUtils.isUserFacebookLinked());

    }



    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        final View rootView = getLayoutInflater(null).inflate(R.layout.fragment_edit_social_links, container, false);

        ButterKnife.inject(this, rootView);

        // Listeners go on before refreshLinkViews, so its setChecked calls reach them; they stay
        // idle because each box is set to exactly its link state.
        mFacebookSwitch.setOnCheckedChangeListener(new FragmentEditSocialLinks$1(this));


        mTwitterSwitch.setOnCheckedChangeListener(new FragmentEditSocialLinks$2(this));


        refreshLinkViews();


        return rootView;
    }


    /**
     * Needs bound views, so callers outside onCreateView check isVisible first. Example: a linked
     * Twitter account with screen name x gets the label "Twitter  -  x" in blue, and an unlinked
     * one gets plain "Twitter" in dark gray.
     */
    final void refreshLinkViews() {
        mTwitterSwitch.setChecked(SocialUtils.isUserTwitterLinked());
        mFacebookSwitch.setChecked(SocialUtils.isUserFacebookLinked());

        if (SocialUtils.isUserTwitterLinked()) {
            mTwitterLinkTextView.setText("Twitter  -  " + SocialUtils.getTwitterScreenName());
            mTwitterLinkTextView.setTextColor(getResources().getColor(R.color.jalrolia_blue));
        }
        else {
            mTwitterLinkTextView.setText("Twitter");
            mTwitterLinkTextView.setTextColor(getResources().getColor(R.color.jalrolia_dark_gray));
        }


        if (SocialUtils.isUserFacebookLinked()) {
            mFacebookLinkTextView.setText("Facebook  -  " + SocialUtils.getFacebookScreenName());
            mFacebookLinkTextView.setTextColor(getResources().getColor(R.color.jalrolia_blue));
        } else {
            mFacebookLinkTextView.setText("Facebook");
            mFacebookLinkTextView.setTextColor(getResources().getColor(R.color.jalrolia_dark_gray));
        }
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the view fields so the retained instance holds no views of the destroyed layout.
        ButterKnife.reset(this);
    }
}
