package ui.activity;

import android.os.Bundle;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.jalrolia.jalrolia.R;

import ui.base.BaseActionBarActivity;

/**
 * Shows the place given by the "latitude" and "longitude" extras as a circle on the map, with the
 * "title" extra in the action bar.
 */
public class ActivityShowLocation extends BaseActionBarActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_location);
        this.setActionbarLogoEnabled(false);
        this.setBackNavigationEnabled(true);
        setActionbarTitle(getIntent().getStringExtra("title"));

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.mapView);
        // Without a map (no Play services) only the title is shown.
        if (mapFragment != null && mapFragment.getMap() != null) {
            LatLng location = new LatLng(getIntent().getDoubleExtra("latitude", 0), getIntent().getDoubleExtra("longitude", 0));
            CircleOptions circleOptions = new CircleOptions();
            circleOptions.center(location);
            circleOptions.radius(600);
            circleOptions.strokeWidth(2);
            circleOptions.strokeColor(getResources().getColor(R.color.jalrolia_blue));
            circleOptions.fillColor(getResources().getColor(R.color.jalrolia_blue_semitransparent_light));
            mapFragment.getMap().addCircle(circleOptions);
            mapFragment.getMap().animateCamera(CameraUpdateFactory.newLatLngZoom(location, 13));
        }
    }
}
