/*
 * Lets the user pick a delivery address and returns it to the calling activity as a PlaceModel.
 * Typing in the search box drives onTextChanged. Text with two or more dots goes to a what3words
 * autosuggest task, and other text goes to Google Places autocomplete; both fill addressList and
 * hand it to a W3WPlaceAdapter. While the box is empty and the subscription plan allows it, the
 * user's saved addresses are loaded from the backend into a SaveAddressesAdapter instead. A tap
 * comes back through onPlaceClick, which gets coordinates by the path matching the item's place id
 * and then finishes with the result, while searchText holds the latest query that late Google
 * replies are checked against.
 */
package com.calriria.delivery.clientname.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.api.ApiException;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.mapbox.api.geocoding.v5.MapboxGeocoding;
import com.mapbox.api.geocoding.v5.models.CarmenFeature;
import com.mapbox.api.geocoding.v5.models.GeocodingResponse;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.calriria.delivery.clientname.DeliveryApplication;
import com.calriria.delivery.clientname.R;
import com.calriria.delivery.clientname.autoPlace.PlaceModel;
import com.calriria.delivery.clientname.autoPlace.PlaceSelectListener;
import com.calriria.delivery.clientname.autoPlace.SaveAddressesAdapter;
import com.calriria.delivery.clientname.autoPlace.W3WPlaceAdapter;
import com.calriria.delivery.clientname.constant.ConstSubsPlan;
import com.calriria.delivery.clientname.database.SharedPreference;
import com.calriria.delivery.clientname.models.addressResDto.AllAddressRes;
import com.calriria.delivery.clientname.network.ApiClient;
import com.calriria.delivery.clientname.network.ApiInterface;
import com.what3words.javawrapper.response.Autosuggest;
import com.what3words.javawrapper.response.ConvertToCoordinates;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the TextWatcher for etSearch and as the PlaceSelectListener handed to both adapters, so
 * taps from either list end up in onPlaceClick.
 */
public class SearchPlaceFromGoogle extends BaseActivity implements TextWatcher, PlaceSelectListener {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.rv_places)
    RecyclerView rvPlaces;
    @BindView(R.id.tv_saved_adddress)
    TextView tvSavedAddress;

    PlacesClient placesClient;
    SharedPreference sharedPref;
    /**
     * Trimmed copy of the latest query. Google replies whose own query differs from it are
     * discarded, and W3WTask reads it when its background step runs.
     */
    String searchText = "";
    ArrayList<ConvertToCoordinates> w3wPlacesList;
    W3WPlaceAdapter w3WPlaceAdapter;
    /**
     * Holds whichever result list was built last. Each search or load assigns a new list rather
     * than appending, so results from two queries are not mixed in one list.
     */
    ArrayList<PlaceModel> addressList;
    SaveAddressesAdapter saveAddressesAdapter;
    /**
     * Read from the launching intent's "isForPickup" extra, defaulting to 0. The value 1 makes the
     * saved-address request ask for sender addresses; anything else asks for receiver addresses.
     */
    int isForPickup = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_place_from_google);
        ButterKnife.bind(this);

        sharedPref = SharedPreference.getInstance(this);

        isForPickup = getIntent().getIntExtra("isForPickup", 0);

        // Initialize the SDK
        Places.initialize(getApplicationContext(), getString(R.string.google_api_key));
        // Create a new Places client instance
        placesClient = Places.createClient(this);

        rvPlaces.setLayoutManager(new LinearLayoutManager(this));

        etSearch.addTextChangedListener(this);

        // Offers saved addresses before anything is typed; later calls come from onTextChanged
        // whenever the box is emptied again.
        setFeaturesForPlanForSaveAddress();
    }

    /**
     * Setting empty text fires onTextChanged, which may reload saved addresses; the adapter's list
     * is emptied as well so old suggestions do not stay on screen.
     */
    @OnClick(R.id.iv_clear)
    public void onViewClicked() {
        etSearch.setText("");
        if (w3WPlaceAdapter != null) {
            w3WPlaceAdapter.clearGooglePlaceList();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // count is the number of characters just inserted, so any typing or paste swaps in a
        // fresh, empty W3WPlaceAdapter, while a pure deletion keeps the current one. Typing "a"
        // gives count 1; a backspace gives count 0.
        if (count > 0) {
            tvSavedAddress.setVisibility(View.GONE);
            w3WPlaceAdapter = new W3WPlaceAdapter(this, this);
            rvPlaces.setAdapter(w3WPlaceAdapter);
            ivClear.setVisibility(View.VISIBLE);
        } else {
            // Saved addresses come back only once the box is fully empty, for example after
            // deleting the last character or tapping the clear button.
            if (TextUtils.isEmpty(etSearch.getText().toString())) {
                setFeaturesForPlanForSaveAddress();

                if (addressList != null) {
                    // The previous suggestions are emptied here; the asynchronous saved-address
                    // request, if the plan starts it, later assigns its own list.
                    addressList.clear();
                }
            }
            ivClear.setVisibility(View.GONE);
        }

        searchText = s.toString().trim();

        // Empty or whitespace-only text starts no search.
        if (!(searchText.equals(""))) {
            // "filled.count.soap" has 2 dots and goes to what3words, while "12 Main St." has 1 and
            // goes to Google.
            if (getTextCount(searchText) > 1) {
                //w3w call
                Log.e("w3w -", "called");
                // A new list is created before each what3words task. The task fills a list of its
                // own in the background and hands that to the adapter when done.
                addressList = new ArrayList<>();
                callW3WApi(searchText);
            } else {
                Log.e("GooglePicker -", "called");
                getAddressFromCustomPicker(searchText);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Each call starts a separate W3WTask and earlier ones keep running, so whichever finishes
     * last sets the displayed list.
     */
    void callW3WApi(String text) {
        new W3WTask().execute();
    }

    /* Calling W3w address from search list */
    private class W3WTask extends AsyncTask<String, Void, String> {
        // Only this task touches its list until onPostExecute, so a later task or the UI thread
        // never meets it half filled.
        private final ArrayList<PlaceModel> places = new ArrayList<>();

        /**
         * Runs the what3words autosuggest call synchronously off the UI thread and turns each
         * suggestion into a PlaceModel holding the nearest place as its address and the words as
         * w3wAddress; no place id is set here. An unsuccessful response or any exception leaves
         * the list empty, and the result travels through the places field, not the return value.
         */
        @Override
        protected String doInBackground(String... params) {
            try {
                Autosuggest autosuggest = DeliveryApplication.w3wApi.autosuggest(searchText).execute();
                if (autosuggest.isSuccessful()) {
                    if (autosuggest.getSuggestions().size() > 0) {
                        for (int i = 0; i < autosuggest.getSuggestions().size(); i++) {
                            PlaceModel model = new PlaceModel();
                            model.setAddress(autosuggest.getSuggestions().get(i).getNearestPlace());
                            model.setW3wAddress(autosuggest.getSuggestions().get(i).getWords());
                            places.add(model);
                        }
                    } else {
                        places.clear();
                    }
                }
                Log.e("Coordinates", "" + autosuggest);
            } catch (Exception e) {
                Log.e("Exception ", "" + e);
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Runs on the UI thread, where the filled list becomes visible. It uses whatever adapter
         * the field holds at that moment, which may be one created by later typing; this path
         * passes 2 as the second argument, where the Google and Mapbox paths pass 1.
         */
        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            addressList = places;
            w3WPlaceAdapter.setGooglePlaceList(addressList,2);
        }
    }

    // Counts the dots in the text; more than one marks a what3words address
    int getTextCount(String text) {
        int count = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '.') count++;
        }
        return count;
    }

    /**
     * Asks Google Places for predictions for text, first limited to address types in Nigeria ("NG"
     * country code). When that returns nothing, it asks again with no type or country filter,
     * reusing the same session token. Each prediction becomes a PlaceModel holding the Places id
     * and full text, so a later tap takes the place-id branch of onPlaceClick.
     */
    public void getAddressFromCustomPicker(String text) {
        // Create a new token for the autocomplete session. Pass this to FindAutocompletePredictionsRequest,
        // and once again when the user makes a selection (for example when calling fetchPlace()).
        AutocompleteSessionToken token = AutocompleteSessionToken.newInstance();

        // Use the builder to create a FindAutocompletePredictionsRequest.
        FindAutocompletePredictionsRequest request = FindAutocompletePredictionsRequest.builder()
                .setTypeFilter(TypeFilter.ADDRESS)
                .setCountry("NG")
                .setSessionToken(token)
                .setQuery(text)
                .build();

        // A reply for text that has changed since is dropped. Each other successful reply replaces
        // addressList instead of appending, so older results are dropped.
        placesClient.findAutocompletePredictions(request).addOnSuccessListener((response) -> {
            if (!text.equals(searchText)) return;
            addressList = new ArrayList<PlaceModel>();

            // An empty filtered reply is not shown; it triggers the broader request below instead.
            if (response.getAutocompletePredictions().size() > 0) {
                for (AutocompletePrediction prediction : response.getAutocompletePredictions()) {
                    Log.e("SearchActivity ", prediction.getPlaceId());
                    Log.e("ADDRESS ", prediction.getFullText(null).toString());
                    PlaceModel model = new PlaceModel();
                    model.setPlaceId(prediction.getPlaceId());
                    model.setAddress(prediction.getFullText(null).toString());
                    addressList.add(model);
                }
                w3WPlaceAdapter.setGooglePlaceList(addressList,1);
                Log.e("address_list", "" + addressList.size());
            } else {
                // Use the builder to create a FindAutocompletePredictionsRequest.
                FindAutocompletePredictionsRequest unfilteredRequest = FindAutocompletePredictionsRequest.builder()
                        .setSessionToken(token)
                        .setQuery(text)
                        .build();

                placesClient.findAutocompletePredictions(unfilteredRequest).addOnSuccessListener((unfilteredResponse) -> {
                    // The staleness check is repeated because the user may have typed further
                    // while the second request was in flight.
                    if (!text.equals(searchText)) return;
                    addressList = new ArrayList<PlaceModel>();
                    for (AutocompletePrediction prediction : unfilteredResponse.getAutocompletePredictions()) {
                        Log.e("SearchActivity ", prediction.getPlaceId());
                        Log.e("ADDRESS ", prediction.getFullText(null).toString());
                        PlaceModel model = new PlaceModel();
                        model.setPlaceId(prediction.getPlaceId());
                        model.setAddress(prediction.getFullText(null).toString());
                        addressList.add(model);
                    }
                    // Unlike the filtered path, an empty unfiltered reply is still passed on,
                    // leaving the adapter with an empty list.
                    w3WPlaceAdapter.setGooglePlaceList(addressList,1);
                }).addOnFailureListener((exception) -> {
                    // Failures only log the status code; the list on screen is left as it was.
                    if (exception instanceof ApiException) {
                        ApiException apiException = (ApiException) exception;
                        Log.e("SearchActivity ", "Place not found: " + apiException.getStatusCode());
                    }
                });
            }
        }).addOnFailureListener((exception) -> {
            if (exception instanceof ApiException) {
                ApiException apiException = (ApiException) exception;
                Log.e("SearchActivity ", "Place not found: " + apiException.getStatusCode());
            }
        });
    }

    //get All country address
    private void getAddressOfAllCountry(String query) {
        // Forward-geocodes query through Mapbox. Each feature already carries its center point, so
        // the models built here have lat and lon filled and need no follow-up lookup. An
        // unsuccessful response or an empty feature list leaves addressList and the adapter
        // unchanged.
        MapboxGeocoding mapboxGeocoding = MapboxGeocoding.builder()
                .accessToken(getString(R.string.mapbox_access_token))
                .baseUrl(ApiClient.url("https://api.mapbox.com/"))
                .query(query).build();

        mapboxGeocoding.enqueueCall(new Callback<GeocodingResponse>() {
            @Override
            public void onResponse(Call<GeocodingResponse> call, Response<GeocodingResponse> response) {
                if (!response.isSuccessful()) return;
                List<CarmenFeature> list = response.body().features();
                if (list.size() > 0) {
                    addressList = new ArrayList<PlaceModel>();
                    for (CarmenFeature carmenFeature : list) {
                        Log.e("SearchActivity ", carmenFeature.id());
                        Log.e("ADDRESS ", carmenFeature.placeName());
                        PlaceModel model = new PlaceModel();
                        model.setPlaceId(carmenFeature.id());
                        model.setAddress(carmenFeature.placeName());
                        model.setTextPlace(carmenFeature.text());
                        model.setLat(carmenFeature.center().latitude());
                        model.setLon(carmenFeature.center().longitude());
                        addressList.add(model);
                    }
                    w3WPlaceAdapter.setGooglePlaceList(addressList,1);
                    Log.e("address_list", "" + addressList.size());
                }
            }

            @Override
            public void onFailure(Call<GeocodingResponse> call, Throwable throwable) {
                throwable.printStackTrace();
                Log.d("FetchLocationAddress", "onFailure: " + throwable.getMessage());
            }
        });
    }

    /**
     * Chooses how to get coordinates from the id. "1" is what callSaveAddressApi puts on saved
     * addresses, which already hold lat and lon and are returned at once; any other non-empty id
     * is fetched as a Google place id; an empty id goes to what3words conversion of w3wAddress.
     * getPlaceId must not return null here, since equalsIgnoreCase is called on it.
     */
    @Override
    public void onPlaceClick(PlaceModel placeModel) {
        if (placeModel.getPlaceId().equalsIgnoreCase("1")) {
            moveToMapScreen(placeModel);
        } else if (!placeModel.getPlaceId().equalsIgnoreCase("")) {
            getLatLongByPlaceId(placeModel);
        } else {
            getLatLongByW3W(placeModel);
        }
    }

    // Get the Lat Long by place ID
    void getLatLongByPlaceId(PlaceModel placeModel) {
        // Specify the fields to return.
        final List<Place.Field> placeFields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG);

        // Construct a request object, passing the place ID and fields array.
        FetchPlaceRequest request = FetchPlaceRequest.newInstance(placeModel.getPlaceId(), placeFields);

        // Only the fields listed above are requested. On success the coordinates are written into
        // the same PlaceModel that was tapped, and that model is returned. A failure only logs, so
        // the screen stays open and the user can tap again.
        placesClient.fetchPlace(request).addOnSuccessListener((response) -> {
            Place place = response.getPlace();
            placeModel.setLat(place.getLatLng().latitude);
            placeModel.setLon(place.getLatLng().longitude);
            moveToMapScreen(placeModel);
        }).addOnFailureListener((exception) -> {
            if (exception instanceof ApiException) {
                ApiException apiException = (ApiException) exception;
                int statusCode = apiException.getStatusCode();
                Log.e("By_place_id", "Place not found: " + exception.getMessage());
            }
        });
    }

    /**
     * Ends the search by handing the chosen PlaceModel back under the "placeModel" extra with
     * RESULT_OK, for the starting activity to read from its result. Every successful selection
     * path ends here.
     */
    void moveToMapScreen(PlaceModel placeModel) {
        Intent intent = new Intent();
        intent.putExtra("placeModel", placeModel);
        setResult(RESULT_OK, intent);
        finish();
    }

    // get the Latlog by W3W Address.
    void getLatLongByW3W(final PlaceModel placeModel) {
        // The what3words conversion blocks, so it runs on its own thread. On success the model
        // gets the returned words, the center coordinates and the north-east and south-west
        // corners of the square. When the reply has no coordinates or the call throws, nothing is
        // returned and the screen stays open.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    ConvertToCoordinates converted = DeliveryApplication.w3wApi.convertToCoordinates(placeModel.getW3wAddress()).execute();
                    System.out.println("ConvertToCoordinates : " + converted);
                    if (converted.getCoordinates() != null) {
                        placeModel.setW3wAddress(converted.getWords());
                        placeModel.setLat(converted.getCoordinates().getLat());
                        placeModel.setLon(converted.getCoordinates().getLng());
                        placeModel.setNorthEast(new LatLng(converted.getSquare().getNortheast().getLat(), converted.getSquare().getNortheast().getLng()));
                        placeModel.setSouthWest(new LatLng(converted.getSquare().getSouthwest().getLat(), converted.getSquare().getSouthwest().getLng()));
                        moveToMapScreen(placeModel);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /* Call save address api */
    private void callSaveAddressApi() {
        // Requests the user's saved addresses for the current direction: user_id plus sender=1 for
        // a pickup search or receiver=1 otherwise. For example, isForPickup 1 sends {user_id,
        // sender: 1}.
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", sharedPref.getInt("user_id"));
        if (isForPickup == 1) {
            map.put("sender", 1);
        } else {
            map.put("receiver", 1);
        }

        Call<AllAddressRes> call = ApiClient.getClient().create(ApiInterface.class).callSaveAddressApi(map);
        call.enqueue(new Callback<AllAddressRes>() {
            @Override
            public void onResponse(Call<AllAddressRes> call, Response<AllAddressRes> response) {
                if (response.isSuccessful()) {
                    AllAddressRes allAddressRes = response.body();
                    // Only a true status with at least one address replaces the list; otherwise
                    // the header is hidden and rvPlaces keeps its current adapter.
                    if (allAddressRes.getStatus() && allAddressRes.getAddressDetails().size() > 0) {
                        tvSavedAddress.setVisibility(View.VISIBLE);
                        addressList = new ArrayList<PlaceModel>();
                        for (int i = 0; i < allAddressRes.getAddressDetails().size(); i++) {
                            PlaceModel placeModel = new PlaceModel();
                            // onPlaceClick treats the id "1" as a saved address and returns it at
                            // once, because lat and lon are filled below.
                            placeModel.setPlaceId("1");
                            placeModel.setAddress(allAddressRes.getAddressDetails().get(i).getAddress());
                            placeModel.setContactNo(allAddressRes.getAddressDetails().get(i).getContact());
                            placeModel.setName(allAddressRes.getAddressDetails().get(i).getUsername());
                            // parseDouble throws NumberFormatException on a non-numeric string,
                            // and nothing in this callback catches it.
                            placeModel.setLat(Double.parseDouble(allAddressRes.getAddressDetails().get(i).getLat()));
                            placeModel.setLon(Double.parseDouble(allAddressRes.getAddressDetails().get(i).getLon()));
                            addressList.add(placeModel);
                        }

                        // Puts the saved-address list on rvPlaces in place of its current adapter,
                        // with this activity as the click listener.
                        saveAddressesAdapter = new SaveAddressesAdapter(SearchPlaceFromGoogle.this, addressList, SearchPlaceFromGoogle.this);
                        rvPlaces.setAdapter(saveAddressesAdapter);
                    } else {
                        tvSavedAddress.setVisibility(View.GONE);
                    }
                }
            }

            // Network failures are ignored, and the header keeps the visibility set before the
            // call.
            @Override
            public void onFailure(Call<AllAddressRes> call, Throwable t) {

            }
        });
    }

    /**
     * Decides whether saved addresses are offered. For plan types 1, 2 and 3 it shows the header
     * and requests the addresses only when ConstSubsPlan returns "101" for the
     * favourite-save-address feature of the inherited subscriptionPlanRes, and otherwise hides the
     * header. Any other plan type changes nothing.
     */
    private void setFeaturesForPlanForSaveAddress() {
        switch (subscriptionPlanRes.getPlanType()) {
            case 1:
                if (ConstSubsPlan.isFeatureIsActive(ConstSubsPlan.FAVORITE_SAVE_ADDRESS, subscriptionPlanRes).equalsIgnoreCase("101")) {
                    tvSavedAddress.setVisibility(View.VISIBLE);
                    callSaveAddressApi();
                } else {
                    tvSavedAddress.setVisibility(View.GONE);
                }
                break;
            case 2:
                if (ConstSubsPlan.isFeatureIsActive(ConstSubsPlan.FAVORITE_SAVE_ADDRESS, subscriptionPlanRes).equalsIgnoreCase("101")) {
                    tvSavedAddress.setVisibility(View.VISIBLE);
                    callSaveAddressApi();
                } else {
                    tvSavedAddress.setVisibility(View.GONE);
                }
                break;
            case 3:

                if (ConstSubsPlan.isFeatureIsActive(ConstSubsPlan.FAVORITE_SAVE_ADDRESS, subscriptionPlanRes).equalsIgnoreCase("101")) {
                    tvSavedAddress.setVisibility(View.VISIBLE);
                    callSaveAddressApi();
                } else {
                    tvSavedAddress.setVisibility(View.GONE);
                }
                break;
        }
    }

}
