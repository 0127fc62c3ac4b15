// Stand-in for Google Maps' com.google.android.gms.maps.model.Marker (play-services-maps needs the
// Google Play services app, which is not here): a marker the map keeps until it is removed or the
// map is cleared.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {
    private final List<Marker> mapMarkers;
    private final MarkerOptions options;

    public Marker(List<Marker> mapMarkers, MarkerOptions options) {
        this.mapMarkers = mapMarkers;
        this.options = options;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public void setPosition(LatLng position) {
        options.position = position;
    }

    public void remove() {
        mapMarkers.remove(this);
    }
}
