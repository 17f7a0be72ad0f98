/*
 * Holds one people row's picture, name, location and follow check box; ButterKnife.inject fills
 * the annotated fields from the row view by id, and PeopleAdapter keeps the holder in the row's
 * tag.
 */
package ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.jalrolia.jalrolia.R;

import ui.view.CircularImageView;

class PeopleAdapterViewHolder {
    @InjectView(R.id.peopleImageView)
    CircularImageView imageView;
    @InjectView(R.id.peopleNameTextView)
    TextView usernameTextView;
    @InjectView(R.id.locationTextView)
    TextView locationTextView;
    @InjectView(R.id.followerCheckBox)
    CheckBox mFollowerCheckBox;

    public PeopleAdapterViewHolder(View view) {
        ButterKnife.inject(this, view);
    }
}
