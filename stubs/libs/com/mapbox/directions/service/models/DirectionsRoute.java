// Stand-in for the old Mapbox directions client's com.mapbox.directions.service.models.DirectionsRoute
// (that library is not served): one route and its geometry.
package com.mapbox.directions.service.models;

public class DirectionsRoute {
    private final RouteGeometry geometry;

    public DirectionsRoute(RouteGeometry geometry) {
        this.geometry = geometry;
    }

    public RouteGeometry getGeometry() {
        return geometry;
    }
}
