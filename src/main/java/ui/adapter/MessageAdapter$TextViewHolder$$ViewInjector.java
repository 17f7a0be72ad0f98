/*
 * Binds and clears the two text views of a text row's holder. inject finds each id through the
 * finder and casts the view into its field, and reset nulls both fields.
 */
package ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrolia.jalrolia.R;

public class MessageAdapter$TextViewHolder$$ViewInjector {
    public static void reset(MessageAdapter$TextViewHolder target) {
        target.mTextMessageTextView = null;
        target.mDateTextView = null;
    }

    /**
     * The date lookup runs only after the message view was found. Whichever id is missing first
     * throws IllegalStateException naming that id and its field.
     */
    public static void inject(ButterKnife.Finder finder, MessageAdapter$TextViewHolder target, Object source) {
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
            }
        }
    }
}
