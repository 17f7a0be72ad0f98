/*
 * Stand-in for com.google.android.gms.common.GooglePlayServicesUtil of Google Play services.
 * Play services is a program on the device and is not present here; this stand-in answers
 * SUCCESS so that the screens that check it (the map of the location screen) stay usable with
 * the stand-in map of com.google.android.gms.maps.
 */
package com.google.android.gms.common;

import android.content.Context;

public final class GooglePlayServicesUtil {

    private GooglePlayServicesUtil() {
    }

    /**
     * Always returns SUCCESS whatever the device, unlike Play services, which checks it.
     */
    public static int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }
}
