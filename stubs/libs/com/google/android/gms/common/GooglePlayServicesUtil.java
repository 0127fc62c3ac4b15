// Stand-in for Play services' com.google.android.gms.common.GooglePlayServicesUtil (the real one asks
// the Google Play services app, which is not here). Its class file replaces the real one on the class
// path. It extends the real GooglePlayServicesUtilLight and says the services are there.
package com.google.android.gms.common;

import android.content.Context;

public final class GooglePlayServicesUtil extends GooglePlayServicesUtilLight {
    private GooglePlayServicesUtil() {
    }

    public static int isGooglePlayServicesAvailable(Context context) {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
    }
}
