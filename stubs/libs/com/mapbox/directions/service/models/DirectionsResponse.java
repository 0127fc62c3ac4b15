// Stand-in for the old Mapbox directions client's com.mapbox.directions.service.models.DirectionsResponse
// (that library is not served): the routes found.
package com.mapbox.directions.service.models;

import java.util.List;

public class DirectionsResponse {
    private final List<DirectionsRoute> routes;

    public DirectionsResponse(List<DirectionsRoute> routes) {
        this.routes = routes;
    }

    public List<DirectionsRoute> getRoutes() {
        return routes;
    }
}
