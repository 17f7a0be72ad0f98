/*
 * Stand-in for com.google.android.gms.maps.GoogleMap of the Google Maps client of Play services
 * (a program on the device; that old maps client is not served). It draws nothing: it keeps the
 * camera and circles it is given, answers the my-location fix from the platform LocationManager,
 * and calls its listeners: a tap on the SupportMapFragment view is a map click at the camera
 * target, a long press is a press of the my-location button.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMyLocationButtonClickListener {
        boolean onMyLocationButtonClick();
    }

    private final Context context;
    private final List<CircleOptions> circles = new ArrayList<CircleOptions>();
    private LatLng cameraTarget;
    private float cameraZoom;
    private boolean myLocationEnabled;
    private OnMapClickListener onMapClickListener;
    private OnMyLocationButtonClickListener onMyLocationButtonClickListener;

    GoogleMap(Context context) {
        this.context = context.getApplicationContext();
    }

    public void clear() {
        circles.clear();
    }

    /**
     * Returns nothing, unlike the real map, which returns the Circle it adds.
     */
    public void addCircle(CircleOptions options) {
        circles.add(options);
    }

    /**
     * Moves the camera at once, unlike the real map, which animates.
     */
    public void animateCamera(CameraUpdate update) {
        cameraTarget = update.target;
        cameraZoom = update.zoom;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    /**
     * The newest last-known fix of the enabled platform providers, or null when the my-location
     * layer is off or there is no fix.
     */
    public Location getMyLocation() {
        if (!myLocationEnabled)
            return null;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        for (String provider : manager.getProviders(true)) {
            try {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime()))
                    best = location;
            } catch (SecurityException e) {
                // no permission for this provider
            }
        }
        return best;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    public void setOnMyLocationButtonClickListener(OnMyLocationButtonClickListener listener) {
        onMyLocationButtonClickListener = listener;
    }

    /** A tap on the map view: a click at the camera target, if the camera has one. */
    void click() {
        if (onMapClickListener != null && cameraTarget != null)
            onMapClickListener.onMapClick(cameraTarget);
    }

    /** A long press on the map view: the my-location button, shown only when the layer is on. */
    boolean myLocationButtonClick() {
        return myLocationEnabled && onMyLocationButtonClickListener != null
                && onMyLocationButtonClickListener.onMyLocationButtonClick();
    }
}
