/*
 * Receives the Address of the row whose edit or delete button was tapped.
 */
package ui.adapter;

import model.Address;

public interface AddressAdapter$AddressAdapterListener {
		public void onEditAddressSelected(Address address);

		public void onDeleteAddressSelected(Address address);

	}
