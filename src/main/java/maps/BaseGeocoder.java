package maps;

import android.location.Address;

import com.google.android.gms.maps.model.LatLng;

import data.CustomCallback;

import java.util.List;

/**
 * Asynchronous address lookup: results and failures arrive through the callback, and a null
 * argument gives onError(0).
 */
public abstract interface BaseGeocoder {
	/**
	 * Returns a list of addresses according to the given location
	 */
	public abstract void getAddresses(LatLng location,
			CustomCallback<List<Address>> callback);

	/**
	 * Returns a list of addresses according to the given location name
	 */
	public abstract void getAddresses(String locationName,
			CustomCallback<List<Address>> callback);
}
