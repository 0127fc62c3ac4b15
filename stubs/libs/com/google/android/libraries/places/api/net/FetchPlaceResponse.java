// Stand-in for the Places SDK's com.google.android.libraries.places.api.net.FetchPlaceResponse (the
// served Places artifacts lack this API): the place fetched.
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.Place;

public final class FetchPlaceResponse {
    private final Place place;

    public FetchPlaceResponse(Place place) {
        this.place = place;
    }

    public Place getPlace() {
        return place;
    }
}
