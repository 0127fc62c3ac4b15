package com.calriria.delivery.clientname.googlemapUtils;

import com.google.android.gms.maps.SupportMapFragment;

/**
 * The map fragment the Google map screens declare in their layouts (R.id.map); they cast
 * findFragmentById to this type and call getMapAsync on it.
 */
public class SyncedMapFragment extends SupportMapFragment {
}
