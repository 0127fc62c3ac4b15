// Stand-in for the old Mapbox directions client com.mapbox.directions.MapboxDirections (that library and its
// Mapbox v4 directions service are not reachable here). enqueue builds the route itself: a straight line
// from origin to destination through evenly spaced points, handed to the Retrofit 2.0.0-beta2 callback
// on the main looper.
package com.mapbox.directions;

import android.os.Handler;
import android.os.Looper;

import com.mapbox.directions.service.models.DirectionsResponse;
import com.mapbox.directions.service.models.DirectionsRoute;
import com.mapbox.directions.service.models.RouteGeometry;
import com.mapbox.directions.service.models.Waypoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit.Callback;
import retrofit.Response;

public class MapboxDirections {
    /** Points on the line, counting both ends. */
    private static final int POINTS = 5;

    private final Waypoint origin;
    private final Waypoint destination;

    private MapboxDirections(Builder builder) {
        this.origin = builder.origin;
        this.destination = builder.destination;
    }

    public void enqueue(final Callback<DirectionsResponse> callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                List<Waypoint> points = new ArrayList<>();
                for (int i = 0; i < POINTS; i++) {
                    double f = (double) i / (POINTS - 1);
                    points.add(new Waypoint(
                            origin.getLongitude() + f * (destination.getLongitude() - origin.getLongitude()),
                            origin.getLatitude() + f * (destination.getLatitude() - origin.getLatitude())));
                }
                DirectionsRoute route = new DirectionsRoute(new RouteGeometry(points));
                // The callers never use the Retrofit argument; no Retrofit instance made the call.
                callback.onResponse(Response.success(new DirectionsResponse(Collections.singletonList(route))), null);
            }
        });
    }

    public static class Builder {
        private String accessToken;
        private String profile;
        private Waypoint origin;
        private Waypoint destination;

        public Builder setAccessToken(String accessToken) {
            this.accessToken = accessToken;
            return this;
        }

        public Builder setOrigin(Waypoint origin) {
            this.origin = origin;
            return this;
        }

        public Builder setDestination(Waypoint destination) {
            this.destination = destination;
            return this;
        }

        public Builder setProfile(String profile) {
            this.profile = profile;
            return this;
        }

        public MapboxDirections build() {
            return new MapboxDirections(this);
        }
    }
}
