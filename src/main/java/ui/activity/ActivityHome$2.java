/*
 * Drawer toggle that keeps ActivityHome's options menu in step with the navigation drawer. Each
 * callback calls the superclass first, so the toggle's own indicator handling still runs. It then
 * invalidates the options menu, which makes onPrepareOptionsMenu re-apply the icon alpha.
 */
package ui.activity;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.View;

class ActivityHome$2 extends ActionBarDrawerToggle {

    final ActivityHome activity;

    @Override
    public void onDrawerClosed(View view) {
        super.onDrawerClosed(view);
        activity.supportInvalidateOptionsMenu();
    }

    @Override
    public void onDrawerOpened(View view) {
        super.onDrawerOpened(view);
        activity.supportInvalidateOptionsMenu();
    }

    @Override
    public void onDrawerSlide(View view, float slideOffset) {
        super.onDrawerSlide(view, slideOffset);
        // The offset is stored before invalidating so applyMenuAlpha reads the new value. For
        // example, 0.25 gives icon alpha (1 - 0.25) * 255 = 191.
        activity.drawerSlideOffset = slideOffset;
        activity.supportInvalidateOptionsMenu();
    }

    ActivityHome$2(ActivityHome activityHome, Activity hostActivity, DrawerLayout drawerLayout, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        super(hostActivity, drawerLayout, openDrawerContentDescRes, closeDrawerContentDescRes);
        activity = activityHome;
    }
}
