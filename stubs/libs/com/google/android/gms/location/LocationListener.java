// Stand-in for Play services' com.google.android.gms.location.LocationListener (fused location lives
// in the Google Play services app, which is not here).
package com.google.android.gms.location;

import android.location.Location;

public interface LocationListener {
    void onLocationChanged(Location location);
}
