// Stand-in for Google Maps' com.google.android.gms.maps.OnMapReadyCallback (play-services-maps needs
// the Google Play services app, which is not here).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
