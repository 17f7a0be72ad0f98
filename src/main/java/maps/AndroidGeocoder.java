/*
 * Geocodes through the platform Geocoder off the main thread. Each getAddresses call starts an
 * AsyncTask whose background step asks for up to 10 matches and whose post-execute step reports to
 * the callback. A null input, an IOException or a null list from Geocoder ends in onError(0);
 * otherwise onSuccess receives the list. isAndroidGeocoderAvailable reports whether the platform
 * has a geocoding backend at all.
 */
package maps;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;

import com.google.android.gms.maps.model.LatLng;

import data.CustomCallback;

import java.io.IOException;
import java.util.List;

public class AndroidGeocoder implements BaseGeocoder{
	final Context context;

	public AndroidGeocoder(Context context) {
		this.context = context;
	}

	/**
	 * Checks if android geocoder is supported on this device
	 */
	static public boolean isAndroidGeocoderAvailable() {
		return Geocoder.isPresent();
	}

	/**
	 * Returns a list of addresses according to the given location
	 */
	@Override
	public void getAddresses(final LatLng location,
			final CustomCallback<List<Address>> callback) {
		
		if(location == null){
			// A null location fails at once on the calling thread, and no task is started.
			callback.onError(0);
		} else {
			new AsyncTask<LatLng, Void, List<Address>>() {
				
				@Override
				protected List<Address> doInBackground(LatLng... params) {
					return reverseGeocode(params);
				}
				
				@Override
				protected void onPostExecute(List<Address> result) {
					// onPostExecute runs on the main thread, so the callback is invoked there
					// rather than on the worker thread.
					deliverResult(result);
				}
				
				protected List<Address> reverseGeocode(LatLng... params) {
					List<Address> result = null;
					// An IOException is swallowed and leaves result null, which deliverResult
					// turns into onError(0).
					try {
						result = new Geocoder(context).getFromLocation(
								params[0].latitude, params[0].longitude, 10);
					} catch (IOException e) {
					}
					return result;
				}

				protected void deliverResult(List<Address> result) {
					// Error and empty result are told apart only by null. An empty list still goes
					// to onSuccess.
					if (result == null)
						callback.onError(0);
					else
						callback.onSuccess(result);
				}
			}.execute(location);
		}
	}

	/**
	 * Returns a list of addresses according to the given location name
	 */
	@Override
	public void getAddresses(final String locationName,
			final CustomCallback<List<Address>> callback) {

		// A null name fails at once, without starting a task.
		if (locationName == null) {
			callback.onError(0);
		} else {
			new AsyncTask<String, Void, List<Address>>() {
				@Override
				protected List<Address> doInBackground(String... params) {
					return geocodeName(params);
				}

				@Override
				protected void onPostExecute(List<Address> result) {
					deliverResult(result);
				}

				protected List<Address> geocodeName(String... params) {
					List<Address> result = null;
					try {
						// Asks for at most 10 matches for the name. Any IOException is handled as
						// in the coordinate lookup.
						result = new Geocoder(context).getFromLocationName(
								params[0], 10);
					} catch (IOException e) {
					}
					return result;
				}

				protected void deliverResult(List<Address> result) {
					if (result == null)
						callback.onError(0);
					else
						callback.onSuccess(result);
				}
			}.execute(locationName);
		}
	}

}
