/*
 * Fills a grid of item cells, each showing the item's thumbnail and title with the seller's
 * avatar, first name and rating. getView reuses the holder tagged on a recycled cell, or inflates
 * the fixed grid layout and tags a new one. It then rebinds every view, so nothing from a previous
 * item remains. Count and item lookups read the list kept by this adapter.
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

public class ItemsGridViewAdapter extends ArrayAdapter {

    private Context context;
    private List<Item> items;

    public ItemsGridViewAdapter(Context context, List<Item> items){
        super(context, R.layout.row_item_grid, items);
        this.context = context;
        this.items = items;
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    /**
     * Every position reports id 0, so ids do not distinguish items.
     */
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ItemsGridViewAdapter$ViewHolder holder;

        if (convertView != null) {
            holder = (ItemsGridViewAdapter$ViewHolder) convertView.getTag();
        }else {

            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            convertView = inflater.inflate(R.layout.row_item_grid, parent, false);

            holder = new ItemsGridViewAdapter$ViewHolder(convertView);

            convertView.setTag(holder);
        }

        // The seller picture is used only when both the seller and their picture exist; otherwise
        // the default avatar is loaded.
        if (items.get(position).getUser() != null && items.get(position).getUser().getPicture() != null) {
            Picasso.with(context).load(items.get(position).getUser().getPicture().getUrl()).fit()
                    .placeholder(R.drawable.ic_default_user).into(holder.mUserImageView);
        }
        else{
            Picasso.with(context).load(R.drawable.ic_default_user).into(holder.mUserImageView);
        }

        // With no thumbnail the placeholder is loaded, which replaces a recycled cell's earlier
        // image or pending load.
        if (items.get(position).getThumbnail() != null){
            Picasso.with(context).load(items.get(position).getThumbnail().getUrl()).fit()
                    .placeholder(R.drawable.img_jalrolia_grid_loading).into(holder.mItemImageView);
        }
        else{
            Picasso.with(context).load(R.drawable.img_jalrolia_grid_loading).into(holder.mItemImageView);
        }

        holder.mItemTitleTextView.setText(items.get(position).getTitle());

        // With no user, the name and rating are cleared, so a recycled cell does not show the
        // previous item's seller.
        if (items.get(position).getUser() != null) {
            holder.mUsernameTextView.setText(items.get(position).getUser().getFirstName());
            // The rating is cast to float and divided by 20 to give stars, and the cast keeps the
            // fraction: 70 becomes 3.5 stars and 100 becomes 5.
            holder.mUserRatingBar.setRating((float)items.get(position).getUser().getRating() / 20);
        }
        else{
            holder.mUsernameTextView.setText("");
            holder.mUserRatingBar.setRating(0);
        }

        return convertView;
    }
}
