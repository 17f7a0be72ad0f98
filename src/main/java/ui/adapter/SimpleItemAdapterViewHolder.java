/*
 * Holds one item row's image, title, description and location views, filled by ButterKnife.inject
 * from the row view by id; SimpleItemAdapter stores it in the row's tag so the lookups run once
 * per inflated row.
 */
package ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.jalrolia.jalrolia.R;

class SimpleItemAdapterViewHolder {
    @InjectView(R.id.itemImageView)
    ImageView imageView;
    @InjectView(R.id.itemTitleTextView)
    TextView itemTitleTextView;
    @InjectView(R.id.itemDescriptionTextView)
    TextView itemDescriptionTextView;
    @InjectView(R.id.itemLocationTextView)
    TextView itemLocationTextView;

    public SimpleItemAdapterViewHolder(View view) {
        ButterKnife.inject(this, view);
    }

}
