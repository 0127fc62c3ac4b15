// Stand-in for the Places SDK's com.google.android.libraries.places.api.net.PlacesClient (the served
// Places artifacts lack this API). Places.createClient gives one that searches the place list beside
// Places (places.json); answers come back as play-services-tasks Tasks.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.tasks.Task;

public interface PlacesClient {
    Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request);

    Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request);
}
