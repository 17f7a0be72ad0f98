/*
 * Displays a list of collections as rows of banner image, title and description. getView inflates
 * the layout id given at construction only when no recycled row is supplied, and keeps a holder as
 * the row's tag. It then rebinds all three views from the collection at that position.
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

import model.Collection;

public class CollectionAdapter extends ArrayAdapter {
    private Context context;
    private List<Collection> collections;
    private int itemLayoutId;

    public CollectionAdapter(Context context, int resourceId,
                      List<Collection> collections) {
        super(context, resourceId, collections);
        this.context = context;
        this.collections = collections;
        this.itemLayoutId = resourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CollectionAdapter$ViewHolder holder;

        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            convertView = inflater.inflate(itemLayoutId, parent, false);

            holder = new CollectionAdapter$ViewHolder(convertView);

            convertView.setTag(holder);
        }
        else {
            holder = (CollectionAdapter$ViewHolder) convertView.getTag();
        }


        // Without a banner image, the grey thumbnail is loaded directly, so a reused row never
        // keeps the previous collection's banner. With a banner, the same thumbnail serves as
        // placeholder while the URL loads.
        if(collections.get(position).getBannerImage() != null) {
            Picasso.with(context).load(collections.get(position).getBannerImage().getUrl()).placeholder(R.drawable.thumbnail_collection_grey).into(holder.bannerImageView);
        }
        else{
            Picasso.with(context).load(R.drawable.thumbnail_collection_grey).fit().into(holder.bannerImageView);
        }

        // Title and description are set on every call, so recycled rows always show the current
        // collection.
        holder.title.setText(collections.get(position).getTitle());
        holder.description.setText(collections.get(position).getDescription());

        return convertView;
    }
}
