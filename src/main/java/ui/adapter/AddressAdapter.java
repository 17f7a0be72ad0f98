/*
 * Shows each Address as a row with its formatted text and edit and delete buttons; a tap on either
 * button passes that row's Address to the listener. Rows are reused through a ViewHolder stored in
 * the view's tag, so views are looked up only when a row is first inflated.
 */
package ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

import model.Address;

public class AddressAdapter extends ArrayAdapter<Address> {

	final List<Address> addresses;
	final AddressAdapter$AddressAdapterListener listener;
	private int layoutResource;

	/**
	 * objects is kept as addresses and also given to ArrayAdapter; getView and the click handlers
	 * read from addresses by position.
	 */
	public AddressAdapter(Context context, int layoutResource, List<Address> objects, AddressAdapter$AddressAdapterListener listener) {
		super(context, layoutResource, objects);
		this.layoutResource = layoutResource;
		this.addresses = objects;
		this.listener = listener;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		AddressAdapter$ViewHolder holder;

		View row = convertView;

		if (row == null) {
			LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			row = inflater.inflate(layoutResource, parent, false);

			holder = new AddressAdapter$ViewHolder(row);
			row.setTag(holder);
		} else {
			holder = (AddressAdapter$ViewHolder) row.getTag();
		}

		Address address = addresses.get(position);

		// Set address string
		holder.fullAddressTextView.setText(address.getFormattedAddress());
		// Listeners are set anew on each bind, so a reused row reports the position it now shows,
		// and the Address is read at tap time.
		holder.editButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				listener.onEditAddressSelected(addresses.get(position));

			}
		});
		holder.deleteButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				listener.onDeleteAddressSelected(addresses.get(position));
			}
		});

		return row;
	}

}
