/*
 * Sends address changes to the Parse Cloud functions saveAddress or deleteAddress, packing the
 * fields into a string map and relaying the outcome to a CustomCallback. Create and edit share
 * saveAddress, and edit differs only in also sending addressId. Every failure is reported as code
 * 0, so callers cannot tell Parse errors apart here.
 */
package data;

import com.parse.FunctionCallback;
import com.parse.ParseCloud;
import com.parse.ParseException;

import java.util.HashMap;

import model.Address;

public class ParseAddressRepository implements AddressRepository {
    @Override
    public void onCreateAddress(String street, String zipcode, String phone, String countryCode, final CustomCallback<Address> callback) {

        // The four arguments go in as given, and a null value is stored in the map unchanged.
        HashMap<String, String> params = new HashMap<>();
        params.put("countryCode", countryCode);
        params.put("street", street);
        params.put("zipcode", zipcode);
        params.put("phone", phone);
        ParseCloud.callFunctionInBackground("saveAddress", params, new FunctionCallback<Object>() {
            @Override
            public void done(Object o, ParseException e) {
                // The cloud result is cast straight to Address and the callback gets that object;
                // on failure it gets onError(0) and the Parse error code is discarded.
                handleResult((Address)o,e);

            }
            public void handleResult(Address address, ParseException e) {
                if(e==null){
                    callback.onSuccess( address );
                }else callback.onError( 0 );



            }

        });

    }
    @Override
    public void onCreateAddress(Address address, final CustomCallback<Address> callback) {

        HashMap<String, String> params = new HashMap<>();
        params.put("countryCode", address.getCountryCode() );
        // The street parameter takes the address's full address string, not a separate street
        // field.
        params.put("street", address.getFullAddress() );
        params.put("zipcode", address.getPostalCode() );
        params.put("phone", address.getPhone() );
        ParseCloud.callFunctionInBackground("saveAddress", params, new FunctionCallback<Object>() {
            @Override
            public void done(Object o, ParseException e) {
                handleResult((Address)o,e);

            }
            public void handleResult(Address address, ParseException e) {
                if(e==null){
                    callback.onSuccess( address );
                }else callback.onError( 0 );



            }

        });

    }
    @Override
    public void onDeleteAddress(Address address, final CustomCallback<Object> callback) {
        HashMap<String, String> params = new HashMap<>();
        // Only the object id identifies what to delete; no other field of the address is sent.
        params.put("addressId", address.getObjectId());
        ParseCloud.callFunctionInBackground("deleteAddress", params, new FunctionCallback<Object>() {
            @Override
            public void done(Object result, ParseException e) {
                if (e == null) {
                    // On success the raw cloud result is passed through untyped, since the
                    // interface declares Object.
                    callback.onSuccess(result);
                } else callback.onError(0);
            }
        });

    }

    @Override
    public void onEditAddress(Address address, final CustomCallback<Address> callback) {

        HashMap<String, String> params = new HashMap<>();
        params.put("countryCode", address.getCountryCode() );
        params.put("street", address.getFullAddress() );
        params.put("zipcode", address.getPostalCode() );
        params.put("phone", address.getPhone() );
        // Adding addressId is the only difference from onCreateAddress(Address); both call the
        // same saveAddress function.
        params.put("addressId", address.getObjectId() );
        ParseCloud.callFunctionInBackground("saveAddress", params, new FunctionCallback<Object>() {
            @Override
            public void done(Object o, ParseException e) {
                // Handled the same way as in the create methods: the result is cast to Address and
                // any error becomes 0.
                handleResult((Address)o,e);

            }
            public void handleResult(Address address, ParseException e) {
                if(e==null){
                    callback.onSuccess( address );
                }else callback.onError( 0 );



            }

        });

    }

}
