/*
 * Stand-in for com.google.android.gms.maps.SupportMapFragment of the Google Maps client of Play
 * services (a program on the device; that old maps client is not served): a support Fragment that
 * shows a plain View and holds a stand-in GoogleMap, which draws nothing.
 */
package com.google.android.gms.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class SupportMapFragment extends Fragment {

    private GoogleMap map;

    /** The map, or null before the fragment is attached. */
    public GoogleMap getMap() {
        if (map == null && getActivity() != null)
            map = new GoogleMap(getActivity());
        return map;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A plain View here, which draws no map; the real fragment shows a MapView.
        View view = new View(getActivity());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getMap() != null)
                    getMap().click();
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return getMap() != null && getMap().myLocationButtonClick();
            }
        });
        return view;
    }
}
