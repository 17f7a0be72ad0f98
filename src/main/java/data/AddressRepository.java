/*
 * Contract for creating, editing and deleting addresses asynchronously, with each outcome
 * delivered through a CustomCallback instead of a return value.
 */
package data;

import model.Address;

public interface AddressRepository {
    void onCreateAddress(String street, String zipcode, String phone, String countryCode, CustomCallback<Address> callback);

    void onCreateAddress(Address address, CustomCallback<Address> callback);

    void onDeleteAddress(Address address, CustomCallback<Object> callback);

    void onEditAddress(Address address, CustomCallback<Address> callback);


}
