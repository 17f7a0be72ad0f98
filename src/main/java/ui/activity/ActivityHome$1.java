/*
 * Receives the geocoder's result for the last known location. The first address, if any, is saved
 * as the user's location in the background. An empty or null list saves nothing.
 * geocodingInProgress is cleared on success and on error, so ActivityHome.onResume may start
 * another lookup.
 */
package ui.activity;

import android.location.Address;

import data.CustomCallback;

import java.util.List;

import model.CurrentUser;

class ActivityHome$1 implements CustomCallback<List<Address>> {
    final ActivityHome activity;

    ActivityHome$1(ActivityHome activityHome) {
        activity = activityHome;
    }

    public void handleAddresses(List<Address> addresses) {
        if (addresses != null && addresses.size() > 0) {
            CurrentUser.saveUserLocationInBackground(addresses.get(0));
        }
        activity.geocodingInProgress = false;
    }

    @Override
    public void onError(int errorCode) {
        activity.geocodingInProgress = false;
    }

    @Override
    public void onSuccess(List<Address> addresses) {
        handleAddresses(addresses);
    }
}
