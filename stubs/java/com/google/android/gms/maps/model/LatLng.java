/*
 * Stand-in for com.google.android.gms.maps.model.LatLng of the Google Maps client of Play services
 * (a program on the device; that old maps client is not served): a latitude/longitude pair.
 */
package com.google.android.gms.maps.model;

public final class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        // Kept as given here; the real LatLng clamps latitude and wraps longitude.
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
