// Stand-in for the old Mapbox directions client's com.mapbox.directions.service.models.RouteGeometry
// (that library is not served): the points a route passes through.
package com.mapbox.directions.service.models;

import java.util.List;

public class RouteGeometry {
    private final List<Waypoint> waypoints;

    public RouteGeometry(List<Waypoint> waypoints) {
        this.waypoints = waypoints;
    }

    public List<Waypoint> getWaypoints() {
        return waypoints;
    }
}
