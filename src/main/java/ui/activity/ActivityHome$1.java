package ui.activity;

import android.location.Address;

import data.CustomCallback;

import java.util.List;

import model.CurrentUser;

/**
 * Geocoding result handler. The pending flag is cleared on both success and error, so the next
 * onResume can try again.
 */
class ActivityHome$1 implements CustomCallback {
    final ActivityHome activity;

    ActivityHome$1(ActivityHome activityhome) {
        activity = activityhome;
    }

    public void handleAddresses(List addresses) {
        // Only the first address is saved; a null or empty list saves nothing.
        if (addresses != null && addresses.size() > 0) {
            CurrentUser.saveUserLocationInBackground((Address)addresses.get(0));
        }
        activity.geocodingInProgress = false;
    }

    @Override
    public void onError(int i) {
        activity.geocodingInProgress = false;
    }

    @Override
    public void onSuccess(Object obj) {
        handleAddresses((List)obj);
    }
}
