/*
 * Caches the banner, title and description views of one collection row. The constructor binds them
 * from the row view, so recycled rows skip repeated lookups.
 */
package ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.jalrolia.jalrolia.R;

class CollectionAdapter$ViewHolder {
    @InjectView(R.id.bannerImageView) ImageView bannerImageView;
    @InjectView(R.id.titleTextView) TextView title;
    @InjectView(R.id.descriptionTextView) TextView description;

    public CollectionAdapter$ViewHolder(View view) {
        ButterKnife.inject(this, view);
    }
}
