/*
 * Holds the avatar, name, time and last-message views of one chat row, so a recycled row does not
 * search its layout again. The constructor fills the fields from the given row view.
 */
package ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.jalrolia.jalrolia.R;

import ui.view.CircularImageView;

class ChatAdapter$ViewHolder {
    @InjectView(R.id.userImageView) CircularImageView mUserImageView;
    @InjectView(R.id.usernameTextView) TextView mUserNameTextView;
    @InjectView(R.id.timeTextView) TextView mTimeTextView;
    @InjectView(R.id.lastMessageTextView) TextView mLastMessageTextView;

    public ChatAdapter$ViewHolder(View view) {
        ButterKnife.inject(this, view);
    }
}
