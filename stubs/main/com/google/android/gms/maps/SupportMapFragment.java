/*
 * Stand-in for Google's map fragment (Play services' renderer cannot run here): it draws no map;
 * its one GoogleMap keeps the camera and markers it is given, so callers can be checked.
 */
package com.google.android.gms.maps;

import android.support.v4.app.Fragment;

public class SupportMapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();

    public static SupportMapFragment newInstance() {
        return new SupportMapFragment();
    }

    /**
     * Calls back synchronously here, unlike Google's, which calls back later.
     */
    public void getMapAsync(OnMapReadyCallback callback) {
        callback.onMapReady(map);
    }
}
