/*
 * Binds and clears the three views of a rating row's holder. inject finds each id in the row
 * through the finder and casts the view into its field, and reset nulls those fields again.
 */
package ui.adapter;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrolia.jalrolia.R;

public class MessageAdapter$RateViewHolder$$ViewInjector {
    /**
     * Nulls the three view fields, so the holder drops the views of its row.
     */
    public static void reset(MessageAdapter$RateViewHolder target) {
        target.mTextMessageTextView = null;
        target.mDateTextView = null;
        target.mUserRatingBar = null;
    }

    /**
     * Looks up the message text, then the date, then the rating bar. A missing id stops the
     * lookups there with IllegalStateException naming the id and field, and the earlier fields
     * stay set.
     */
    public static void inject(ButterKnife.Finder finder, MessageAdapter$RateViewHolder target, Object source) {
        View view = finder.findById(source, R.id.messageTextView);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.messageTextView + "' for field 'mTextMessageTextView' was not found. If this view is optional add '@Optional' annotation.");
        } else {
            target.mTextMessageTextView = (TextView) view;
            view = finder.findById(source, R.id.dateTextView);
            if (view == null) {
                throw new IllegalStateException("Required view with id '" + R.id.dateTextView + "' for field 'mDateTextView' was not found. If this view is optional add '@Optional' annotation.");
            } else {
                target.mDateTextView = (TextView) view;
                view = finder.findById(source, R.id.userRatingBar);
                if (view == null) {
                    throw new IllegalStateException("Required view with id '" + R.id.userRatingBar + "' for field 'mUserRatingBar' was not found. If this view is optional add '@Optional' annotation.");
                } else {
                    target.mUserRatingBar = (RatingBar) view;
                }
            }
        }
    }
}
