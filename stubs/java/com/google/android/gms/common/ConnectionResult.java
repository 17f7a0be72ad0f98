/*
 * Stand-in for com.google.android.gms.common.ConnectionResult of Google Play services (a program
 * on the device, not present here): only the result code the app compares with.
 */
package com.google.android.gms.common;

public final class ConnectionResult {

    public static final int SUCCESS = 0;

    private ConnectionResult() {
    }
}
