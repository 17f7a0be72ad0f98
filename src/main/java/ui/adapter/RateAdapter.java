/*
 * Fills rows of an opinion list from Rate objects: the owner's picture, first name and location,
 * the quoted comment, the time since creation and a star rating. getView reuses a recycled row
 * through the RateAdapterViewHolder in its tag. It rebinds every view each time, clearing the
 * owner fields when a rate has no owner. getCount and getItem read the same list passed to
 * ArrayAdapter.
 */
package ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import application.AppNavigationHelper;
import application.AppUtils;

import com.jalrolia.jalrolia.R;
import com.squareup.picasso.Picasso;

import java.util.List;

import model.Rate;

/**
 * Adapter to inflate and manage opinion list items
 */
public class RateAdapter extends ArrayAdapter {

    private Context context;
    private List<Rate> rates;
    private int layoutResource;

    public RateAdapter(Context context, int layoutResource, List<Rate> rates) {
        super(context, layoutResource, rates);
        this.context = context;
        this.rates = rates;
        this.layoutResource = layoutResource;
    }

    @Override
    public int getCount() {
        return rates.size();
    }

    @Override
    public Object getItem(int position) {
        return rates.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RateAdapterViewHolder holder;
        // A recycled row brings its holder in the tag; only a new row is inflated, without
        // attaching to parent, and has its views looked up once.
        if (convertView != null) {
            holder = (RateAdapterViewHolder) convertView.getTag();
        } else {
            LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(layoutResource, parent, false);
            holder = new RateAdapterViewHolder(convertView);
            convertView.setTag(holder);
        }

        // When the owner or the picture is missing the default image is loaded, which replaces a
        // recycled row's earlier image or pending load.
        if (rates.get(position).getOwner() != null && rates.get(position).getOwner().getPicture() != null) {
            Picasso.with(context).load(rates.get(position).getOwner().getPicture().getUrl()).placeholder(R.drawable.ic_default_user).into(holder.imageView);
        } else {
            Picasso.with(context).load(R.drawable.ic_default_user).into(holder.imageView);
        }

        // Without an owner the name and location are cleared, so nothing of an earlier rate's
        // owner stays.
        if (rates.get(position).getOwner() != null) {
            holder.usernameTextView.setText(rates.get(position).getOwner().getFirstName());
            holder.locationTextView.setText(rates.get(position).getOwner().getLocationInfo(context));
        } else {
            holder.usernameTextView.setText("");
            holder.locationTextView.setText("");
        }

        // The comment is wrapped in double quotes, so Nice is shown as "Nice".
        holder.commentTextView.setText("\"" + rates.get(position).getComment() + "\"");
        // AppUtils turns the creation date into an elapsed-time string for display.
        holder.dateTextView.setText(AppUtils.getElapsedTimeString(rates.get(position).getCreationDate(), getContext()));

        // The value is divided by 20 for the rating bar: a value of 80 shows 4 stars and 100 shows
        // 5.
        holder.userRateRatingBar.setRating(rates.get(position).getValue() / 20f);

        // Only the picture, not the whole row, opens the owner's profile.
        AppNavigationHelper.startProfileActivityOnViewClickEvent(holder.imageView, context, rates.get(position).getOwner());

        return convertView;
    }
}
