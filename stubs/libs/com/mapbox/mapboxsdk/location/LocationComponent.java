// Stand-in for the Mapbox Maps SDK's com.mapbox.mapboxsdk.location.LocationComponent (renderer not runnable
// here): keeps its activation and the last location the app forces on it; no puck is drawn.
package com.mapbox.mapboxsdk.location;

import android.location.Location;

public final class LocationComponent {
    private LocationComponentActivationOptions options;
    private Location lastKnownLocation;

    public void activateLocationComponent(LocationComponentActivationOptions options) {
        this.options = options;
    }

    public void forceLocationUpdate(Location location) {
        this.lastKnownLocation = location;
    }
}
