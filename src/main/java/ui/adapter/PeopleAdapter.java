/*
 * Fills rows of a people list with each user's name, location and picture, plus a follow check box
 * whose state comes from a second list of followed users. getView reuses a recycled row through
 * the PeopleAdapterViewHolder kept in its tag and binds the user at that position. It then
 * attaches a fresh PeopleAdapterClickListener, which reports presses to the listener given to
 * setListener. Passing null for checkedUsers hides the check box on every row.
 */
package ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;

import application.AppNavigationHelper;

import com.jalrolia.jalrolia.R;
import com.squareup.picasso.Picasso;

import java.util.List;

import model.CurrentUser;
import model.User;

/**
 * Adapter to inflate and manage people list items
 */
public class PeopleAdapter extends ArrayAdapter {
    private Context context;
    List<User> users;
    /**
     * Users shown as followed, tested with contains and so with User.equals; this adapter never
     * changes the list, so each bind resets a row's checked state from it.
     */
    private final List<User> checkedUsers;
    private int layoutResource;
    /**
     * Read by PeopleAdapterClickListener on each click; while it is null, clicks only restyle the
     * box.
     */
    onFollowUserInterface listener;

    public PeopleAdapter(Context context, int layoutResource, List<User> users, List<User> checkedUsers) {
        super(context, layoutResource, users);
        this.context = context;
        this.users = users;
        this.checkedUsers = checkedUsers;
        this.layoutResource = layoutResource;
    }

    /**
     * Updates followbutton according to selected state
     */
    void updateFollowButton (CheckBox mFollowerCheckBox){
        // Checked gives white following text and unchecked gives pink follow text; it runs on bind
        // and again after a click, when the box has already toggled.
        if (mFollowerCheckBox.isChecked()){
            mFollowerCheckBox.setTextColor(context.getResources().getColor(R.color.white));
            mFollowerCheckBox.setText(context.getString(R.string.following));
        }else{
            mFollowerCheckBox.setTextColor(context.getResources().getColor(R.color.jalrolia_pink));
            mFollowerCheckBox.setText(context.getString(R.string.follow));
        }
    }



    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        PeopleAdapterViewHolder holder;
        if (convertView != null) {
            holder = (PeopleAdapterViewHolder) convertView.getTag();
        } else {
            LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(layoutResource, parent, false);
            holder = new PeopleAdapterViewHolder(convertView);
            convertView.setTag(holder);
        }


        holder.usernameTextView.setText(users.get(position).getFullName());
        holder.locationTextView.setText(users.get(position).getLocationInfo(context));
        if (users.get(position).getPicture() != null) {
            Picasso.with(context).load(users.get(position).getPicture().getUrl()).placeholder(R.drawable.ic_default_user).into(holder.imageView);
        } else {
            Picasso.with(context).load(R.drawable.ic_default_user).into(holder.imageView);
        }

        AppNavigationHelper.startProfileActivityOnViewClickEvent(convertView, context, users.get(position));
        AppNavigationHelper.startProfileActivityOnViewClickEvent(holder.imageView, context, users.get(position));

        if (checkedUsers !=null){
            // The logged-in user's own row loses the box (GONE); every other row sets VISIBLE
            // again because it may be recycled from that row.
            if (CurrentUser.isLoggedUser() && CurrentUser.equals(users.get(position))){
                holder.mFollowerCheckBox.setVisibility(View.GONE);
            }else{
                holder.mFollowerCheckBox.setVisibility(View.VISIBLE);
            }
            if (checkedUsers.contains(users.get(position))){
                holder.mFollowerCheckBox.setChecked(true);
            }else{
                holder.mFollowerCheckBox.setChecked(false);
            }
            updateFollowButton (holder.mFollowerCheckBox);
            // A new listener on each bind carries this row's holder and position, replacing the
            // one from the row's earlier use.
            holder.mFollowerCheckBox.setOnClickListener(new PeopleAdapterClickListener(this, holder, position));
        }else{
            // INVISIBLE, unlike GONE, still takes up layout space.
            holder.mFollowerCheckBox.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    public void setListener(onFollowUserInterface listener) {
        this.listener = listener;
    }

    public interface onFollowUserInterface {
        void followButtonPressed(User user);

        void unFollowButtonPressed(User user);
    }
}
