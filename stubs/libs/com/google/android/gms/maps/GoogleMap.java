// Stand-in for Google Maps' com.google.android.gms.maps.GoogleMap (its renderer lives in the Google
// Play services app, which is not here). Draws nothing; keeps the camera, markers, polylines and
// listeners the app sets. animateCamera moves the camera when the animation's time is up (on the
// main looper), then tells the callback and the camera-idle listener; a newer animation cancels an
// unfinished one.
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 2f, 0f, 0f);
    private OnCameraIdleListener onCameraIdleListener;
    private InfoWindowAdapter infoWindowAdapter;
    private Runnable runningAnimation;
    private CancelableCallback runningCallback;
    View view;

    GoogleMap() {
    }

    public final CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public final void animateCamera(CameraUpdate update, int durationMs, final CancelableCallback callback) {
        if (runningAnimation != null) {
            handler.removeCallbacks(runningAnimation);
            CancelableCallback cancelled = runningCallback;
            runningAnimation = null;
            runningCallback = null;
            if (cancelled != null) cancelled.onCancel();
        }
        final CameraPosition target = update.applyTo(cameraPosition);
        runningCallback = callback;
        runningAnimation = new Runnable() {
            @Override
            public void run() {
                runningAnimation = null;
                runningCallback = null;
                cameraPosition = target;
                if (callback != null) callback.onFinish();
                if (onCameraIdleListener != null) onCameraIdleListener.onCameraIdle();
            }
        };
        // A negative duration is clamped to 0 in this stub, whereas the real animateCamera throws
        // IllegalArgumentException unless durationMs is positive.
        handler.postDelayed(runningAnimation, Math.max(0, durationMs));
    }

    public final Projection getProjection() {
        return new Projection(cameraPosition, view);
    }

    public final Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(markers, options);
        markers.add(marker);
        return marker;
    }

    public final Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(polylines, options);
        polylines.add(polyline);
        return polyline;
    }

    public final void clear() {
        markers.clear();
        polylines.clear();
    }

    public final void setOnCameraIdleListener(OnCameraIdleListener listener) {
        this.onCameraIdleListener = listener;
    }

    /**
     * The adapter is stored but never asked for a view, because this stub shows no info windows.
     * The real map uses it to draw them.
     */
    public final void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        this.infoWindowAdapter = adapter;
    }
}
