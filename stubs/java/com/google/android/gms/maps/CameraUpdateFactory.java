/*
 * Stand-in for com.google.android.gms.maps.CameraUpdateFactory of the Google Maps client of Play
 * services (a program on the device; that old maps client is not served).
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(latLng, zoom);
    }
}
