/*
 * Handles a click on a people row's follow check box, which has already toggled by then. Its new
 * state picks followButtonPressed or unFollowButtonPressed for the user at the captured position.
 * The box's text and colour are refreshed even when no listener is set.
 */
package ui.adapter;

import android.view.View;

import model.User;

class PeopleAdapterClickListener implements View.OnClickListener {

    final PeopleAdapter adapter;
    final PeopleAdapterViewHolder holder;
    final int position;

    PeopleAdapterClickListener(PeopleAdapter adapter, PeopleAdapterViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            if (holder.mFollowerCheckBox.isChecked()) {
                adapter.listener.followButtonPressed(adapter.users.get(position));
            } else {
                adapter.listener.unFollowButtonPressed(adapter.users.get(position));
            }
        }
        adapter.updateFollowButton(holder.mFollowerCheckBox);
    }
}
