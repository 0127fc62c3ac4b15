// Stand-in for the Places SDK's com.google.android.libraries.places.api.Places (the served Places
// artifacts lack this API; the real one asks Google's servers). Its clients search the small place
// list in places.json beside this class (id, name, address, lat, lng, country, type): a place matches
// when the query is in its name or address (case-insensitive) and it passes the request's type filter
// and country. fetchPlace answers with the fields asked for, or fails with an ApiException for an
// unknown id.
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Answers both client calls from the JSON list that places() loads once and keeps in a static
 * field, with no network. initialize only sets a flag and ignores the context and API key, which
 * the real SDK needs to reach Google's servers.
 */
public final class Places {
    private static boolean initialized;
    private static JSONArray places;

    private Places() {
    }

    public static void initialize(Context context, String apiKey) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static PlacesClient createClient(Context context) {
        if (!initialized) {
            throw new IllegalStateException("Places must be initialized first.");
        }
        return new PlacesClient() {
            @Override
            public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
                String query = request.getQuery() == null ? "" : request.getQuery().trim().toLowerCase(Locale.ROOT);
                List<AutocompletePrediction> found = new ArrayList<>();
                JSONArray all = places();
                for (int i = 0; i < all.length() && !query.isEmpty(); i++) {
                    JSONObject place = all.optJSONObject(i);
                    String name = place.optString("name");
                    String address = place.optString("address");
                    boolean matches = name.toLowerCase(Locale.ROOT).contains(query) || address.toLowerCase(Locale.ROOT).contains(query);
                    if (request.getTypeFilter() != null && !request.getTypeFilter().name().equals(place.optString("type"))) {
                        matches = false;
                    }
                    if (request.getCountry() != null && !request.getCountry().equalsIgnoreCase(place.optString("country"))) {
                        matches = false;
                    }
                    if (matches) {
                        String fullText = address.startsWith(name) ? address : name + ", " + address;
                        found.add(new AutocompletePrediction(place.optString("id"), fullText, query));
                    }
                }
                // The task is already complete when it is returned, unlike the real client, whose
                // answer arrives later from the network. The session token in the request is never
                // read here.
                return Tasks.forResult(new FindAutocompletePredictionsResponse(found));
            }

            @Override
            public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
                JSONArray all = places();
                for (int i = 0; i < all.length(); i++) {
                    JSONObject place = all.optJSONObject(i);
                    if (place.optString("id").equals(request.getPlaceId())) {
                        List<Place.Field> fields = request.getPlaceFields();
                        return Tasks.forResult(new FetchPlaceResponse(new Place(
                                fields.contains(Place.Field.ID) ? place.optString("id") : null,
                                fields.contains(Place.Field.NAME) ? place.optString("name") : null,
                                fields.contains(Place.Field.ADDRESS) ? place.optString("address") : null,
                                fields.contains(Place.Field.LAT_LNG) ? new LatLng(place.optDouble("lat"), place.optDouble("lng")) : null)));
                    }
                }
                return Tasks.forException(new ApiException(new Status(CommonStatusCodes.ERROR, "Place not found: " + request.getPlaceId())));
            }
        };
    }

    private static synchronized JSONArray places() {
        if (places == null) {
            try (InputStream in = Places.class.getResourceAsStream("places.json")) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    bytes.write(buffer, 0, n);
                }
                places = new JSONArray(bytes.toString("UTF-8"));
            } catch (IOException | JSONException e) {
                throw new IllegalStateException("cannot read places.json", e);
            }
        }
        return places;
    }
}
