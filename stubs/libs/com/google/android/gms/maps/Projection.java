// Stand-in for Google Maps' com.google.android.gms.maps.Projection (play-services-maps needs the Google
// Play services app, which is not here): the area the map view shows, worked out from the camera and
// the view's size on the Web Mercator projection (256 dp tiles).
package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {
    private final CameraPosition camera;
    private final View view;

    Projection(CameraPosition camera, View view) {
        this.camera = camera;
        this.view = view;
    }

    public VisibleRegion getVisibleRegion() {
        double halfWidth = 0, halfHeight = 0;
        if (view != null) {
            float density = view.getResources().getDisplayMetrics().density;
            halfWidth = view.getWidth() / density / 2;
            halfHeight = view.getHeight() / density / 2;
        }
        double world = 256 * Math.pow(2, camera.zoom);
        double x = (camera.target.longitude + 180) / 360 * world;
        double sin = Math.sin(Math.toRadians(camera.target.latitude));
        double y = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * world;
        LatLng southwest = fromWorld(x - halfWidth, y + halfHeight, world);
        LatLng northeast = fromWorld(x + halfWidth, y - halfHeight, world);
        return new VisibleRegion(new LatLngBounds(southwest, northeast));
    }

    private static LatLng fromWorld(double x, double y, double world) {
        double longitude = x / world * 360 - 180;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / world))));
        return new LatLng(latitude, longitude);
    }
}
