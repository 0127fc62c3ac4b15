// Stand-in for Google Maps' com.google.android.gms.maps.model.VisibleRegion (play-services-maps needs
// the Google Play services app, which is not here): the area the map view shows.
package com.google.android.gms.maps.model;

public final class VisibleRegion {
    public final LatLngBounds latLngBounds;

    public VisibleRegion(LatLngBounds latLngBounds) {
        this.latLngBounds = latLngBounds;
    }
}
