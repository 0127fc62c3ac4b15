package com.calriria.delivery.clientname.googlemapUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

/**
 * Asks the user to switch location on when neither GPS nor network location is enabled. The
 * settings screen is started for a result under the caller's request code.
 */
public class GpsConnectivity {

    public static void displayLocationSettingsRequest(Activity activity, int requestCode) {
        android.location.LocationManager manager = (android.location.LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null)
            return;
        if (!manager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)
                && !manager.isProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER)) {
            activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), requestCode);
        }
    }
}
