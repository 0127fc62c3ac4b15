// Stand-in for Google Maps' com.google.android.gms.maps.model.Polyline (play-services-maps needs the
// Google Play services app, which is not here): a line the map keeps until it is removed or the map
// is cleared.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Polyline {
    private final List<Polyline> mapPolylines;
    private final PolylineOptions options;

    public Polyline(List<Polyline> mapPolylines, PolylineOptions options) {
        this.mapPolylines = mapPolylines;
        this.options = options;
    }

    public void remove() {
        mapPolylines.remove(this);
    }
}
