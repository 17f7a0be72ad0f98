/*
 * Lets the current user choose which events (follow, like, chatMessage) reach them by push and by
 * mail, with six switches mirroring two string lists. The lists are read from CurrentUser once in
 * onCreate, and the retained instance keeps them across rotation. Each new view sets its switches
 * from the lists while listener callbacks are ignored. Each user toggle then removes or adds the
 * matching key and marks the screen changed. When the fragment detaches, changed lists are handed
 * back to CurrentUser and saved in the background.
 */
package ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.jalrolia.jalrolia.R;

import java.util.List;

import model.CurrentUser;

public class FragmentEditNotifications extends Fragment implements CompoundButton.OnCheckedChangeListener {

    @InjectView(R.id.switch_push_follower) SwitchCompat mPushFollowersSwitch;
    @InjectView(R.id.switch_push_likes) SwitchCompat mPushLikesSwitch;
    @InjectView(R.id.switch_push_chat) SwitchCompat mPushChatsSwitch;

    @InjectView(R.id.switch_mail_followers) SwitchCompat mMailFollowersSwitch;
    @InjectView(R.id.switch_mail_likes) SwitchCompat mMailLikesSwitch;
    @InjectView(R.id.switch_mail_chat) SwitchCompat mMailChatsSwitch;

    List<String> pushChannels;
    List<String> mailChannels;

    /**
     * Sets each switch from whether its key is in the matching list, so the views must be injected
     * and the lists loaded first.
     */
    private void updateSwitches() {
        mPushFollowersSwitch.setChecked(pushChannels.contains("follow"));
        mPushLikesSwitch.setChecked(pushChannels.contains("like"));
        mPushChatsSwitch.setChecked(pushChannels.contains("chatMessage"));

        mMailFollowersSwitch.setChecked(mailChannels.contains("follow"));
        mMailLikesSwitch.setChecked(mailChannels.contains("like"));
        mMailChatsSwitch.setChecked(mailChannels.contains("chatMessage"));


    }

    // true while the switches are being initialised, so their callbacks are ignored
    private boolean settingUp = false;
    /**
     * Set by any user toggle; while it stays false, saveChannels does nothing, so opening and
     * closing the screen writes nothing.
     */
    private boolean changed = false;

    private void saveChannels() {
        if (changed) {
            CurrentUser.setSubscribedPushChannels(pushChannels);
            CurrentUser.setSubscribedMailChannels(mailChannels);
            CurrentUser.saveNotificationChannelsInBackground();
        }
    }

    public static FragmentEditNotifications newInstance() {
        return new FragmentEditNotifications();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (!settingUp) {
            switch (buttonView.getId()) {
                case R.id.switch_push_follower:
                    // Removing before the optional add keeps one entry per key: if "follow" was
                    // absent, switching on appends it and switching off removes it again.
                    pushChannels.remove("follow");
                    if (isChecked) pushChannels.add("follow");
                    break;
                case R.id.switch_push_likes:
                    pushChannels.remove("like");
                    if (isChecked) pushChannels.add("like");
                    break;
                case R.id.switch_push_chat:
                    pushChannels.remove("chatMessage");
                    if (isChecked) pushChannels.add("chatMessage");
                    break;
                case R.id.switch_mail_followers:
                    mailChannels.remove("follow");
                    if (isChecked) mailChannels.add("follow");
                    break;
                case R.id.switch_mail_likes:
                    mailChannels.remove("like");
                    if (isChecked) mailChannels.add("like");
                    break;
                case R.id.switch_mail_chat:
                    mailChannels.remove("chatMessage");
                    if (isChecked) mailChannels.add("chatMessage");
                    break;
            }
            // Any handled toggle counts, even one back to the starting state, so a later save may
            // rewrite unchanged lists.
            changed = true;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true); // force fragment to stay after rotation
        // On a retained instance this runs once, so lists edited before a rotation are kept rather
        // than reloaded.
        pushChannels = CurrentUser.getSubscribedPushChannels();
        mailChannels = CurrentUser.getSubscribedMailChannels();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = getLayoutInflater(null).inflate(R.layout.fragment_edit_notifications, container, false);
        ButterKnife.inject(this, rootView);

        // Listeners are attached before updateSwitches sets the switches, so only the settingUp
        // guard stops that setup from being recorded as user edits.
        mMailFollowersSwitch.setOnCheckedChangeListener(this);
        mMailLikesSwitch.setOnCheckedChangeListener(this);
        mMailChatsSwitch.setOnCheckedChangeListener(this);

        mPushFollowersSwitch.setOnCheckedChangeListener(this);
        mPushLikesSwitch.setOnCheckedChangeListener(this);
        mPushChatsSwitch.setOnCheckedChangeListener(this);

        settingUp = true;
        updateSwitches();
        settingUp = false;

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Saving on detach rather than on each toggle sends at most one background save each time
        // the screen is left.
        saveChannels();
    }

}
