/*
 * Stand-in for the Mapbox core library's PermissionsManager (mapbox-android-core 1.3.0), which replaces
 * that class on the class path: the real one is built on the old support library (android.support.v4),
 * which this AndroidX build does not have. Same job on AndroidX: checks and asks for location permission.
 */
package com.mapbox.android.core.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PermissionsManager {

    private static final int LOCATION_REQUEST = 0;
    private static final String[] LOCATION = {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    private final PermissionsListener listener;

    public PermissionsManager(PermissionsListener listener) {
        this.listener = listener;
    }

    public static boolean areLocationPermissionsGranted(Context context) {
        for (String permission : LOCATION) {
            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) return true;
        }
        return false;
    }

    public void requestLocationPermissions(Activity activity) {
        List<String> explain = new ArrayList<>();
        for (String permission : LOCATION) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) explain.add(permission);
        }
        if (!explain.isEmpty()) listener.onExplanationNeeded(explain);
        ActivityCompat.requestPermissions(activity, LOCATION, LOCATION_REQUEST);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == LOCATION_REQUEST) {
            listener.onPermissionResult(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
        }
    }
}
