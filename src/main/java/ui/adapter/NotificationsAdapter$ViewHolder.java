/*
 * Holds the owner picture, time, title and item picture of a notification row. ButterKnife looks
 * them up once in the constructor, which throws if the layout lacks any of these ids.
 */
package ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.jalrolia.jalrolia.R;

import ui.view.CircularImageView;

 class NotificationsAdapter$ViewHolder {
    @InjectView(R.id.userProfileImageview)
     CircularImageView userImageView;
    @InjectView(R.id.notificationsTimeTextView)
     TextView timeTextView;
    @InjectView(R.id.notificationTitleTextView)
     TextView titleTextView;
    @InjectView(R.id.itemImageView)
     ImageView itemImageView;

    public NotificationsAdapter$ViewHolder(View view) {
        ButterKnife.inject(this, view);
    }
}
