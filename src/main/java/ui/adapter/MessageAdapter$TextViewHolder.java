/*
 * Holds the message and date text views of a text row, looked up from the row once in the
 * constructor through ButterKnife.
 */
package ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.jalrolia.jalrolia.R;

 class MessageAdapter$TextViewHolder {
    @InjectView(R.id.messageTextView)
     TextView mTextMessageTextView;
    @InjectView(R.id.dateTextView)
     TextView mDateTextView;

    public MessageAdapter$TextViewHolder(View view) {
        ButterKnife.inject(this, view);
    }
}
