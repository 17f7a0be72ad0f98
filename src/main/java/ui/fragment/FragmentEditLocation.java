/*
 * Lets the user set their location either by typing an address into a geocoding autocomplete field
 * or by tapping the map or its my-location button, then saves it for the current user.
 * onCreateView decides once whether the map can be used: Play Services must be connected and the
 * map fragment and its map must exist. Without the map, the container is hidden and only the text
 * field works. Picks are kept in selectedAddress and selectedLatLng, and each is marked on the map
 * with a circle. The accept menu item turns them into a save: a map point is reverse-geocoded
 * first, an address is saved directly, and with neither an existing location just closes the
 * screen.
 */
package ui.fragment;

import android.app.Dialog;
import android.location.Address;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import application.AppUtils;
import application.Logger;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.jalrolia.jalrolia.R;

import data.CustomCallback;

import maps.BaseGeocoder;
import maps.GMapsApiGeocoder;

import model.CurrentUser;

import ui.view.GeocoderAutocompleteTextView;

import util.CustomLocationManager;
import util.Dialogs;

import java.util.List;

public class FragmentEditLocation extends Fragment{

    public static Fragment newInstance() {
        return new FragmentEditLocation();
    }

    @InjectView(R.id.locationTextView)
    GeocoderAutocompleteTextView mGeocoderLocationTextView;

    @InjectView(R.id.mapContainer)
    FrameLayout mMapContainerLayout;

    Dialog progressDialog;
    private BaseGeocoder geocoder;
    SupportMapFragment mapFragment;
    /**
     * Starts true and is set false only in onCreateView; every method that uses the map checks it
     * first.
     */
    private boolean mapAvailable = true;
    /**
     * Built once by setupCircleOptions, and re-centred for each point shown.
     */
    private CircleOptions circleOptions;

    /**
     * Set by a map tap or the my-location button; onAcceptClicked checks it before
     * selectedAddress.
     */
    LatLng selectedLatLng;
    Address selectedAddress;


    /**
     * Clears all map overlays first. For a non-null location it then draws the circle there and
     * animates the camera to it; a null location leaves the map empty. Chosen points use zoom 13,
     * and the wider initial fallback uses 5.
     */
    private void showLocationOnMap(LatLng location, int zoomLevel){
        if(mapAvailable){
            mapFragment.getMap().clear();
            if(location != null){
                circleOptions.center(location);
                mapFragment.getMap().addCircle(circleOptions);
                mapFragment.getMap().animateCamera(CameraUpdateFactory.newLatLngZoom(location, zoomLevel));
            }
        }

    }

    private void saveLocation(Address address){
        CurrentUser.saveUserLocationInBackground(address);
    }

    /**
     * The text field gets its own geocoder instance, separate from the geocoder field that
     * onAcceptClicked uses for map points. init is called only after the geocoder and the callback
     * are set.
     */
    private void setupGeocoder(){
        GMapsApiGeocoder geocoder = new GMapsApiGeocoder(getActivity());
        mGeocoderLocationTextView.setGeocoder(geocoder);
        mGeocoderLocationTextView.setCallback(new GeocoderAutocompleteTextView.AddressSelection() {
            @Override
            public void onAddressSelected(Address address) {
                selectedAddress = address;
                if (selectedAddress != null) {
                    // The address chosen last replaces a point tapped on the map before.
                    selectedLatLng = null;
                    LatLng location = new LatLng(selectedAddress.getLatitude(), selectedAddress.getLongitude());
                    showLocationOnMap(location, 13);
                    AppUtils.hideSoftKeyBoard(getActivity());
                }
            }
        });
        mGeocoderLocationTextView.init();
    }


    /**
     * The radius of 600 is in metres, because CircleOptions takes metres, and the stroke is 2
     * screen pixels wide in the app's blue.
     */
    private void setupCircleOptions(){
        circleOptions = new CircleOptions();
        circleOptions.radius(600);
        circleOptions.strokeWidth(2);
        circleOptions.strokeColor(getResources().getColor(R.color.jalrolia_blue));
        circleOptions.fillColor(getResources().getColor(R.color.jalrolia_blue_semitransparent_light));
    }


    /**
     * Prefers the location already saved for the user over the map's own my-location fix. Returns
     * null when neither exists or when the map is unavailable.
     */
    private LatLng getCurrentLatLng(){
        if(!mapAvailable)
            return null;
        Location lastKnownLocation = mapFragment.getMap().getMyLocation();
        if(CurrentUser.getLocation() != null){
            return new LatLng(CurrentUser.getLocation().getLatitude(), CurrentUser.getLocation().getLongitude());
        }else if(lastKnownLocation != null){
            //if the user location is not set and there is a myLocation available, use it
            return new LatLng(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude());
        }else
            return null;
    }


    /**
     * With a saved or my-location point, it centres there at zoom 13. Otherwise it falls back to
     * CustomLocationManager's best location at the wider zoom 5, and shows nothing if that is null
     * too.
     */
    private void showInitialLocation(){
        if(!mapAvailable)
            return;
        LatLng previouslySetLocation = getCurrentLatLng();
        if(previouslySetLocation == null){
            //if there is no previously set location, zoom and center in current location
            Location location = CustomLocationManager.getInstance().getBestUserLocation(getActivity());
            if(location != null)
            showLocationOnMap(
                    new LatLng(location.getLatitude(),
                    location.getLongitude()), 5);
        }else{
            //there is a current location set for the user, center zoom in that location
            showLocationOnMap(previouslySetLocation, 13);
        }
    }




    private void setupMapListeners(){
        if(!mapAvailable)
            return;
        // Turns on the my-location layer, which getCurrentLatLng and the button listener below
        // read through getMyLocation.
        mapFragment.getMap().setMyLocationEnabled(true);
        mapFragment.getMap().setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                AppUtils.hideSoftKeyBoard(getActivity());
                // A tap replaces the marker and sets selectedLatLng but leaves selectedAddress
                // unchanged, so a later accept saves the tapped point.
                showLocationOnMap(latLng, 13);
                selectedLatLng = latLng;
            }
        });

        mapFragment.getMap().setOnMyLocationButtonClickListener(new GoogleMap.OnMyLocationButtonClickListener() {
            @Override
            public boolean onMyLocationButtonClick() {
                // Returning true consumes the click, so the map's default camera move does not
                // also run. Returning false when no fix exists lets the default behaviour run.
                if(mapFragment.getMap().getMyLocation() != null){
                    //user clicked on my location button and we have location available
                    AppUtils.hideSoftKeyBoard(getActivity());
                    mapFragment.getMap().clear();
                    LatLng location = new LatLng(mapFragment.getMap().getMyLocation().getLatitude(),
                            mapFragment.getMap().getMyLocation().getLongitude());
                    showLocationOnMap(location, 13);
                    selectedLatLng = location;
                    return true;
                }
                return false;
            }
        });
    }






    /**
     * Empties the field and forgets the typed address; a map point held in selectedLatLng is kept.
     */
    @OnClick(R.id.clearButton)
    public void clearTextButtonPressed(){
        mGeocoderLocationTextView.setText("");
        selectedAddress = null;
    }




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        inflater.inflate(R.menu.location_update, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = getLayoutInflater(null).inflate(R.layout.fragment_location_update, container, false);
        ButterKnife.inject(this, view);
        progressDialog = Dialogs.createProgressDialog(getActivity());
        mapFragment = ((SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.mapView));

        // Any one of these three checks can turn the map off, and nothing turns it back on for
        // this instance.
        if(!AppUtils.isGooglePlayServicesConnected(getActivity()))
            mapAvailable = false;

        if(mapFragment == null){
            mapAvailable = false;
        }else if(mapFragment.getMap() == null){
            mapAvailable = false;
        }

        if(mapAvailable){
            setupMapListeners();
            setupCircleOptions();
            showInitialLocation();
        }else{
            // Without a map, the field is filled with the saved town and country joined by a comma
            // with no space, for example "Town,Country".
            mMapContainerLayout.setVisibility(View.GONE);
            if(CurrentUser.isLocationReady()){
                mGeocoderLocationTextView.setText(CurrentUser.getLocationTown() + "," + CurrentUser.getLocationCountry());
            }
        }

        geocoder = new GMapsApiGeocoder(getActivity());
        setupGeocoder();


        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
        Fragment f = getFragmentManager().findFragmentById(R.id.mapView);
        if (f != null) {
            FragmentManager fm = getActivity().getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();

            ft.remove(f);
            ft.commit();
        }

        AppUtils.hideSoftKeyBoard(getActivity());
    }

    final void goBack(){
        getActivity().onBackPressed();
    }

    /**
     * Chooses what to save in a fixed order. A map point comes first, but only while the map is
     * available. Next comes an address picked in the text field. If a location was already saved,
     * it just goes back; with none of these, it shows a toast and stays. For example, if the user
     * picks an address and then taps the map, selectedLatLng is set, so the tapped point is
     * reverse-geocoded and saved.
     */
    private void onAcceptClicked(){

        Logger.e("asd", "LOCATION SAVE");
        if(selectedLatLng != null && mapAvailable){
            //show the progress dialog
            progressDialog.show();
            // The first returned address is saved and the screen closes. An empty or null list
            // leaves the screen open with an error toast. On error, the dialog is dismissed with
            // no message.
            geocoder.getAddresses(selectedLatLng, new CustomCallback<List<Address>>() {

                @Override
                public void onSuccess(List<Address> data) {
                    onAddressesFound(data);
                }

                @Override
                public void onError(int errorStringId) {
                    Logger.e("asd", " mBaseGeocoder.getAddresses -> FAIL");
                    progressDialog.dismiss();
                }


                public void onAddressesFound(List<Address> addressFound){
                    Logger.e("asd", " mBaseGeocoder.getAddresses -> OK");
                     progressDialog.dismiss();
                    if(addressFound != null && addressFound.size() > 0){
                        saveLocation(addressFound.get(0));
                        goBack();
                    }else{
                        if(isVisible())
                            Toast.makeText(getActivity(), getString(R.string.error_location_failed), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }else if(selectedAddress != null){
            //the user picked an address from the autocomplete field
            saveLocation(selectedAddress);
            goBack();
        }else
        if(CurrentUser.isLocationReady())
            goBack();
        else{
            if(isVisible())
                Toast.makeText(getActivity(), getString(R.string.error_set_location_needed), Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_accept_location) {
            onAcceptClicked();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
