/*
 * Holds the message text, date and rating bar of a rating row, looked up once when the row is
 * inflated.
 */
package ui.adapter;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.jalrolia.jalrolia.R;

 class MessageAdapter$RateViewHolder {
    @InjectView(R.id.messageTextView)
     TextView mTextMessageTextView;
    @InjectView(R.id.dateTextView)
     TextView mDateTextView;
    @InjectView(R.id.userRatingBar)
     RatingBar mUserRatingBar;

    /**
     * Fills the fields from view through ButterKnife.
     */
    public MessageAdapter$RateViewHolder(View view) {
        ButterKnife.inject(this, view);
    }
}
