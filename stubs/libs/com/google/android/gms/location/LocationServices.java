// Stand-in for Play services' com.google.android.gms.location.LocationServices (fused location lives in
// the Google Play services app, which is not here). API names location for GoogleApiClient.Builder.
// FusedLocationApi hands on to android.location.LocationManager: updates come from its GPS and network
// providers (no faster than the request's fastest interval) and the last location is the newer of
// theirs. Under Robolectric, ShadowLocationManager feeds it (simulateLocation, setLastKnownLocation).
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ClientSettings;

import java.util.HashMap;
import java.util.Map;

public class LocationServices {
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    public static final Api<Api.ApiOptions.NoOptions> API = new Api<>("LocationServices.API",
            new Api.AbstractClientBuilder<Api.Client, Api.ApiOptions.NoOptions>() {
                @Override
                public Api.Client buildClient(Context context, Looper looper, ClientSettings settings, Api.ApiOptions.NoOptions options,
                                              GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener) {
                    // Where the real API builds a client for GoogleApiClient, this stub throws.
                    // Its GoogleApiClient never asks for one.
                    throw new UnsupportedOperationException("the stand-in GoogleApiClient builds no API clients");
                }
            }, new Api.ClientKey<Api.Client>());

    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi() {
        private final Map<LocationListener, android.location.LocationListener> registrations = new HashMap<>();

        @Override
        public Location getLastLocation(GoogleApiClient client) {
            // Unlike the real FusedLocationApi, this stub does not check that the client is
            // connected. It only uses the client's Context.
            LocationManager manager = locationManager(client);
            Location last = null;
            for (String provider : PROVIDERS) {
                if (!manager.getAllProviders().contains(provider)) continue;
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (last == null || location.getElapsedRealtimeNanos() > last.getElapsedRealtimeNanos())) {
                    last = location;
                }
            }
            return last;
        }

        @Override
        public PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest request, final LocationListener listener) {
            removeLocationUpdates(client, listener);
            android.location.LocationListener forward = new android.location.LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    listener.onLocationChanged(location);
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }
            };
            LocationManager manager = locationManager(client);
            Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
            for (String provider : PROVIDERS) {
                if (manager.getAllProviders().contains(provider)) {
                    // The request's priority is ignored here, so both providers are asked whatever
                    // it is set to, while the real API picks its sources by priority. Only the
                    // fastest interval is passed on, as the minimum time, with a minimum distance
                    // of 0.
                    manager.requestLocationUpdates(provider, request.getFastestInterval(), 0f, forward, looper);
                }
            }
            registrations.put(listener, forward);
            return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
        }

        @Override
        public PendingResult<Status> removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
            android.location.LocationListener forward = registrations.remove(listener);
            if (forward != null) {
                locationManager(client).removeUpdates(forward);
            }
            return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
        }

        private LocationManager locationManager(GoogleApiClient client) {
            return (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
        }
    };

    private LocationServices() {
    }
}
