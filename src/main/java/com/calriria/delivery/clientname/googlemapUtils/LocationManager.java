/*
 * Wraps the Play Services fused location API for one Activity. The constructor only configures a
 * high-accuracy request. buildGoogleClientAndStartUpdates creates and connects the client, and
 * onConnected then starts updates, so the connection must complete before anything runs. Each fix
 * then goes through onLocationChanged to the shared handler. getLastKnowLocatioin and
 * stopLocationUpdates may be called at any time and do nothing useful until the client is
 * connected.
 */
package com.calriria.delivery.clientname.googlemapUtils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.calriria.delivery.clientname.activity.GoogleMapActivity;
import com.calriria.delivery.clientname.utility.handler.DeliveryHandler;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

/**
 * Fused location for the home map: builds its own location client, and while updates run posts
 * each fix (a Location) to DeliveryHandler.liveLocationHandler. Nothing is requested or read
 * without a location permission or before the client is connected.
 */
public class LocationManager implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {

    private static final long UPDATE_INTERVAL_IN_MILLISECONDS = 10000;
    /**
     * Derived as 10000 / 2, so fixes can arrive as often as every 5000 ms when other apps request
     * location.
     */
    private static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = UPDATE_INTERVAL_IN_MILLISECONDS / 2;

    /**
     * Used only for the permission checks; the client itself is built from the Activity passed to
     * buildGoogleClientAndStartUpdates.
     */
    private final Activity activity;
    /**
     * Stays null until buildGoogleClientAndStartUpdates runs; each call there replaces it with a
     * new client.
     */
    private GoogleApiClient googleApiClient;
    private final LocationRequest locationRequest;

    public LocationManager(Activity activity) {
        this.activity = activity;
        locationRequest = LocationRequest.create();
        locationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);
        locationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    /**
     * Updates start once the client has connected (onConnected).
     */
    public void buildGoogleClientAndStartUpdates(GoogleMapActivity googleMapActivity) {
        // Registers this object for both connection callbacks, which route control back to
        // onConnected or onConnectionFailed.
        googleApiClient = new GoogleApiClient.Builder(googleMapActivity).addApi(LocationServices.API).addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this).build();
        // connect returns at once; the connection completes later through the callbacks.
        googleApiClient.connect();
    }

    @Nullable
    public Location getLastKnowLocatioin() {
        // Returns null in three cases: no location permission, no client yet, or a client that is
        // not connected.
        if (!hasPermission() || googleApiClient == null || !googleApiClient.isConnected())
            return null;
        return LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
    }

    public void startLocationUpdates() {
        // Returns silently under the same three conditions, so if permission is granted later, the
        // caller must call this again.
        if (!hasPermission() || googleApiClient == null || !googleApiClient.isConnected())
            return;
        LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, this);
    }

    public void stopLocationUpdates() {
        // Removal is not gated on permission; it needs only a connected client.
        if (googleApiClient != null && googleApiClient.isConnected())
            LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
    }

    private boolean hasPermission() {
        // Either fine or coarse location is enough.
        return ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // The only place updates start on their own, once the connection completes.
        startLocationUpdates();
    }

    @Override
    public void onConnectionSuspended(int i) {
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // Only logged, so the client stays disconnected and no fixes are delivered.
        Log.e("LocationManager", "connection failed");
    }

    @Override
    public void onLocationChanged(Location location) {
        // When no handler is registered, the fix is dropped.
        if (DeliveryHandler.liveLocationHandler != null) {
            Message message = new Message();
            message.obj = location;
            DeliveryHandler.liveLocationHandler.sendMessage(message);
        }
    }
}
