/*
 * Stand-in for com.google.android.gms.maps.CameraUpdate of the Google Maps client of Play services
 * (a program on the device; that old maps client is not served): a camera target and zoom.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {

    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
