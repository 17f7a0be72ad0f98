/*
 * Fills rows of a plain item list with each item's title, description, its user's location and a
 * thumbnail. getView reuses a recycled row through the SimpleItemAdapterViewHolder in its tag. It
 * sets every view on each bind and uses empty text for missing values, so nothing from the row's
 * earlier item remains. getCount and getItem read the list given to ArrayAdapter.
 */
package ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.jalrolia.jalrolia.R;
import com.squareup.picasso.Picasso;

import java.util.List;

import model.Item;

/**
 * Adapter to inflate and manage simple item list entries
 */
public class SimpleItemAdapter extends ArrayAdapter {
    private Context context;

    private List<Item> items;
    private int layoutResource;

    public SimpleItemAdapter(Context context, int layoutResource, List<Item> items) {
        super(context, layoutResource, items);
        this.context = context;
        this.items = items;
        this.layoutResource = layoutResource;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // All rows report id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        SimpleItemAdapterViewHolder holder;

        // Only a new row is inflated and gets a holder; recycled rows reuse the one in their tag.
        if (convertView != null) {
            holder = (SimpleItemAdapterViewHolder) convertView.getTag();
        } else {
            LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(layoutResource, parent, false);
            holder = new SimpleItemAdapterViewHolder(convertView);
            convertView.setTag(holder);
        }

        holder.itemTitleTextView.setText(items.get(position).getTitle() != null ? items.get(position).getTitle() : "");
        // Location is cleared first and filled only when the item has a user, so a recycled row
        // does not keep the previous item's location.
        holder.itemLocationTextView.setText("");
        if (items.get(position).getUser() != null) {
            holder.itemLocationTextView.setText(items.get(position).getUser().getLocationInfo(context));
        }
        if (items.get(position).getDescription() != null) {
            holder.itemDescriptionTextView.setText(items.get(position).getDescription());
        } else {
            holder.itemDescriptionTextView.setText("");
        }
        // Without a thumbnail the placeholder is loaded, which replaces a recycled row's earlier
        // image or pending load; fit() sizes the image to the view.
        if (items.get(position).getThumbnail() != null) {
            Picasso.with(context).load(items.get(position).getThumbnail().getUrl()).fit().placeholder(R.drawable.img_jalrolia_grid_loading).into(holder.imageView);
        } else {
            Picasso.with(context).load(R.drawable.img_jalrolia_grid_loading).into(holder.imageView);
        }

        return convertView;
    }
}
