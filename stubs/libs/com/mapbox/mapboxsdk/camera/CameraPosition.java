// Stand-in for the Mapbox Maps SDK's com.mapbox.mapboxsdk.camera.CameraPosition (renderer not runnable here):
// the camera's target, zoom, bearing and tilt, built with CameraPosition.Builder.
package com.mapbox.mapboxsdk.camera;

import com.mapbox.mapboxsdk.geometry.LatLng;

/**
 * Holds a fixed camera state; the Builder starts at target 0,0 with zoom, bearing and tilt 0 until
 * they are set.
 */
public final class CameraPosition {
    public final LatLng target;
    public final double zoom;
    public final double bearing;
    public final double tilt;

    CameraPosition(LatLng target, double zoom, double bearing, double tilt) {
        this.target = target;
        this.zoom = zoom;
        this.bearing = bearing;
        this.tilt = tilt;
    }

    public static class Builder {
        private LatLng target = new LatLng(0, 0);
        private double zoom;
        private double bearing;
        private double tilt;

        public Builder target(LatLng target) {
            this.target = target;
            return this;
        }

        public Builder zoom(double zoom) {
            this.zoom = zoom;
            return this;
        }

        public Builder bearing(double bearing) {
            this.bearing = bearing;
            return this;
        }

        public Builder tilt(double tilt) {
            this.tilt = tilt;
            return this;
        }

        public CameraPosition build() {
            return new CameraPosition(target, zoom, bearing, tilt);
        }
    }
}
