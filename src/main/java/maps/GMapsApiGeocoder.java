/*
 * Builds a request URL from the geocodeApiURL resource plus either a latlng pair or a URI-encoded
 * address, and fetches it with AsyncHttpClient. Gson parses the JSON reply into GMapsApiResponse,
 * and each result becomes a platform Address. The callback then gets onSuccess with the list, or
 * onError(0) in any of these cases: a null location or name, a network failure, unparsable JSON,
 * missing results, a status other than OK, or a result without a location.
 */
package maps;

import android.content.Context;
import android.location.Address;
import android.net.Uri;

import application.Logger;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jalrolia.jalrolia.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import data.CustomCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Geocodes through the web API at the geocodeApiURL setting and turns the JSON replies into
 * platform Address objects.
 */
public class GMapsApiGeocoder implements BaseGeocoder{

	private final String apiUrl;

	public GMapsApiGeocoder(Context context) {
		// The base URL is read once from resources, when the geocoder is constructed.
		apiUrl = context.getString(R.string.geocodeApiURL);
	}

	private void requestGeocode(final String requestUrl, final CustomCallback<List<Address>> callback) {
		AsyncHttpClient client = new AsyncHttpClient();
		client.get(requestUrl, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(String content) {
				List<Address> result = new ArrayList<Address>();
				
				// A null body counts as no match: the callback gets success with an empty list,
				// not an error.
				if (content == null) {
					Logger.e("MAPS-GoogleAPI", "NO Address match");
					callback.onSuccess(result);
					return;
				}

				Gson gson = new Gson();

			    try {
			    	GMapsApiResponse res =  gson.fromJson(content, GMapsApiResponse.class);
			    	if(res == null){
						Logger.e("MAPS-GoogleAPI","result null");
						callback.onError(0);
						return;
					}
			    	Logger.e("MAPS-GoogleAPI","result Status:"+res.status);
			    	Logger.e("MAPS-GoogleAPI","result:"+res.toString());
			    	Logger.e("MAPS-GoogleAPI","CONTENT:"+content);
					
					if(res.results == null){
						Logger.e("MAPS-GoogleAPI","result.results null");
						callback.onError(0);
						return;
					}
					
					// Any status other than OK fails the whole request, even when a results list
					// is present.
					if(!res.status.equals("OK")){
						Logger.e("MAPS-GoogleAPI","result not OK -> calling url: "+requestUrl);
						callback.onError(0);
						return;
					}
					
					List<GMapsApiResponse.Results> results = res.results;
					
					for(GMapsApiResponse.Results r : results){
						String locality = null, countryShortName = null, countryLongName = null, postalCode = null;
						
						// One result without a location aborts the whole request, and addresses
						// already built for earlier results are discarded.
						if(r.geometry == null || r.geometry.location == null){
							Logger.e("MAPS-GoogleAPI","geometry or location is Null");
							callback.onError(0);
							return;
						}
						
						//get lat, lng
						Double lat = r.geometry.location.lat;
						Double lng = r.geometry.location.lng;
						
						//get address components
						for(int i=0; i<r.address_components.size(); i++){
							GMapsApiResponse.Address_components ac = r.address_components.get(i);
							// Each component fills at most one field, tested in the order
							// locality, country, postal code. A later component of the same type
							// overwrites an earlier one.
							if(ac.types.contains("locality")){
								locality = ac.short_name;
							} else if(ac.types.contains("country")){
								countryLongName = ac.long_name;
								countryShortName = ac.short_name;
							} else if(ac.types.contains("postal_code")){
								postalCode = ac.short_name;
							}
						}
						
						// The Address uses the default locale, and its feature name repeats the
						// locality. Fields with no matching component stay null.
						Address address = new Address(Locale.getDefault());
						address.setLatitude(lat);
						address.setLongitude(lng);
						address.setCountryCode(countryShortName);
						address.setCountryName(countryLongName);
						address.setLocality(locality);
						address.setPostalCode(postalCode);
						address.setFeatureName(locality);
						
						result.add(address);
					}
					
				} catch (JsonSyntaxException e) {
					Logger.e("MAPS-GoogleAPI","JsonSyntaxException: "+e.getMessage());
					callback.onError(0);
					return;
				}
				
				callback.onSuccess(result);
			}

			@Override
			public void onFailure(Throwable error, String content) {
				callback.onError(0);
			}
		});
	}

	@Override
	public void getAddresses(LatLng location, CustomCallback<List<Address>> callback) {
		if(location == null){
			callback.onError(0);
		} else{
			// Latitude 48.1 and longitude 11.5 give apiUrl followed by
			// ?latlng=48.1,11.5&sensor=true.
			requestGeocode(apiUrl+"?latlng="+location.latitude+","+location.longitude+"&sensor=true",callback);
		}
	}

	@Override
	public void getAddresses(String locationName, CustomCallback<List<Address>> callback) {
		if(locationName == null){
			callback.onError(0);
		}else{
			// The name is URI-encoded so that spaces or an ampersand cannot break the query; "New
			// York" becomes New%20York.
			requestGeocode(apiUrl+"?address="+Uri.encode(locationName)+"&sensor=true",callback);
		}		
	}
	
	
}
