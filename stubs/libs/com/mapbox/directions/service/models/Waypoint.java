// Stand-in for the old Mapbox directions client's com.mapbox.directions.service.models.Waypoint
// (that library is not served): a point given longitude first, then latitude.
package com.mapbox.directions.service.models;

public class Waypoint {
    private final double longitude;
    private final double latitude;

    public Waypoint(double longitude, double latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }
}
