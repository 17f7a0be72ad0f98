/*
 * Holds the views of one opinion row: owner picture, name, location, date, comment and rating bar.
 * ButterKnife.inject looks each annotated field up by id in the row view, once per inflated row,
 * and RateAdapter reuses the holder through the row's tag.
 */
package ui.adapter;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.jalrolia.jalrolia.R;

import ui.view.CircularImageView;

class RateAdapterViewHolder {
    @InjectView(R.id.userImageView)
    CircularImageView imageView;
    @InjectView(R.id.usernameTextView)
    TextView usernameTextView;
    @InjectView(R.id.locationTextView)
    TextView locationTextView;
    @InjectView(R.id.dateTextView)
    TextView dateTextView;
    @InjectView(R.id.commentTextView)
    TextView commentTextView;
    @InjectView(R.id.userRateRatingBar)
    RatingBar userRateRatingBar;

    public RateAdapterViewHolder(View view) {
        ButterKnife.inject(this, view);
    }

}
