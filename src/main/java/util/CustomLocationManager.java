package util;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import application.Logger;

import model.CurrentUser;

/**
 * Process-wide holder of the device's last location fix. init starts listening to every enabled
 * provider; disableUpdates stops listening and keeps the last fix; reset stops listening and
 * forgets the fix, after which init may be called again.
 */
public class CustomLocationManager implements LocationListener {

    private static final String TAG = "CustomLocationManager";
    /**
     * Updates come at most once a minute and after at least 100 m of movement.
     */
    private static final long MIN_UPDATE_TIME_MS = 60 * 1000;
    private static final float MIN_UPDATE_DISTANCE_M = 100;

    /**
     * Created lazily on first getInstance and then shared for the process.
     */
    private static CustomLocationManager instance = null;

    private LocationManager locationManager;
    private Location lastKnownLocation;

    public static CustomLocationManager getInstance() {
        if (instance == null)
            instance = new CustomLocationManager();
        return instance;
    }

    /**
     * The logged user's saved location, else the device's last fix, else null.
     */
    public static Location getBestUserLocation(Context context) {
        if (CurrentUser.isLoggedUser() && CurrentUser.getLocation() != null) {
            // Only latitude and longitude are copied; the new fix has no time or accuracy set.
            Location location = new Location("user");
            location.setLatitude(CurrentUser.getLocation().getLatitude());
            location.setLongitude(CurrentUser.getLocation().getLongitude());
            return location;
        }
        return getInstance().getLastKnownLocation();
    }

    public void init(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null)
            return;
        // Only providers enabled at init are used; ones enabled later are not picked up.
        for (String provider : locationManager.getProviders(true)) {
            try {
                // Seeds the fix with each provider's cached one; a null cache is ignored in
                // onLocationChanged.
                onLocationChanged(locationManager.getLastKnownLocation(provider));
                locationManager.requestLocationUpdates(provider, MIN_UPDATE_TIME_MS, MIN_UPDATE_DISTANCE_M, this);
            } catch (SecurityException e) {
                Logger.e(TAG, "no permission for " + provider);
            }
        }
    }

    public Location getLastKnownLocation() {
        return lastKnownLocation;
    }

    public void disableUpdates() {
        if (locationManager != null)
            locationManager.removeUpdates(this);
    }

    /**
     * Clears locationManager so disableUpdates does nothing until the next init.
     */
    public void reset() {
        disableUpdates();
        locationManager = null;
        lastKnownLocation = null;
    }

    /**
     * Keeps the newer of the current and the given fix; null is ignored.
     */
    @Override
    public void onLocationChanged(Location location) {
        // Uses >=, so a fix with the same time as the current one replaces it.
        if (location != null && (lastKnownLocation == null || location.getTime() >= lastKnownLocation.getTime()))
            lastKnownLocation = location;
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
