/*
 * Caches the item image, seller avatar, title, seller name and rating bar of one grid cell. The
 * constructor binds them from the given cell view, so that view must come from a layout containing
 * all five ids.
 */
package ui.adapter;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.jalrolia.jalrolia.R;

import ui.view.CircularImageView;
import ui.view.SquaredImageView;

class ItemsGridViewAdapter$ViewHolder {
    @InjectView (R.id.itemImageView) SquaredImageView mItemImageView;
    @InjectView(R.id.userImageView) CircularImageView mUserImageView;
    @InjectView(R.id.itemTitleTextView) TextView mItemTitleTextView;
    @InjectView(R.id.usernameTextView) TextView mUsernameTextView;
    @InjectView(R.id.userRatingBar) RatingBar mUserRatingBar;

    public ItemsGridViewAdapter$ViewHolder(View view) {
        ButterKnife.inject(this, view);
    }
}
