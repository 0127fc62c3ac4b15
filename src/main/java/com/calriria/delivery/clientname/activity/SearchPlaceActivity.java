/*
 * Lets the user pick an address by typing. Each text change sends the trimmed text to Mapbox
 * geocoding for a default country, falling back to a worldwide query when that finds nothing.
 * Results replace addressList and are shown through W3WPlaceAdapter, which is recreated on each
 * edit that inserts characters. Stale answers are dropped by comparing their query with the
 * current searchText. When the box is empty and the subscription plan enables saved addresses, the
 * user's saved sender or receiver addresses are fetched into SaveAddressesAdapter instead. Picking
 * an entry returns it to the caller as the "placeModel" extra with RESULT_OK.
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
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchPlaceActivity extends BaseActivity implements TextWatcher, PlaceSelectListener {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.rv_places)
    RecyclerView rvPlaces;
    @BindView(R.id.tv_saved_adddress)
    TextView tvSavedAddress;


    SaveAddressesAdapter saveAddressesAdapter;


    W3WPlaceAdapter w3WPlaceAdapter;
    /**
     * Shared by the geocoding callbacks, the saved-address call and W3WTask; each geocoding or
     * saved-address answer replaces it with a new list instead of refilling the old one.
     */
    ArrayList<PlaceModel> addressList;
    ArrayList<ConvertToCoordinates> w3wPlacesList;
    SharedPreference sharedPref;
    /**
     * Holds the latest trimmed query; callbacks compare against it to discard answers for older
     * text.
     */
    String searchText = "";
    /**
     * Read from the "isForPickup" extra (default 0); a value of 1 asks for sender addresses, any
     * other value asks for receiver addresses.
     */
    int isForPickup = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_place);

        ButterKnife.bind(this);
        sharedPref = SharedPreference.getInstance(this);
        isForPickup = getIntent().getIntExtra("isForPickup", 0);
        rvPlaces.setLayoutManager(new LinearLayoutManager(this));
        etSearch.addTextChangedListener(this);
        // Shows saved addresses at start, while the search box is still empty.
        setFeaturesForPlanForSaveAddress();
    }


    @OnClick({R.id.iv_clear})
    public void onViewClicked() {
        // Setting empty text fires onTextChanged, which brings back the saved-address list.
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
        // count is the number of characters this edit inserted, so typing or pasting takes this
        // branch and a pure deletion goes to the else even when text remains; for example,
        // deleting one character of "abc" keeps the current adapter.
        if (count > 0) {
            tvSavedAddress.setVisibility(View.GONE);
            // A fresh adapter on each inserting edit starts empty until the next geocoding answer
            // fills it.
            w3WPlaceAdapter = new W3WPlaceAdapter(SearchPlaceActivity.this, this);
            rvPlaces.setAdapter(w3WPlaceAdapter);
            ivClear.setVisibility(View.VISIBLE);
        } else {
            // Only a fully emptied box reloads saved addresses and clears the old result list.
            if (TextUtils.isEmpty(etSearch.getText().toString())) {
                setFeaturesForPlanForSaveAddress();
                if (addressList != null) {
                    addressList.clear();
                }
            }


            ivClear.setVisibility(View.GONE);
        }

        // Trimmed so that whitespace-only text sends no query; every other edit, deletions
        // included, issues a new request.
        searchText = s.toString().trim();
        if (!searchText.equals("")) {
            getAddressFromCustomPicker(searchText);
        }

    }


    void callW3WApi(String searchText) {
        new W3WTask().execute();
    }


    @Override
    public void afterTextChanged(Editable editable) {

    }

    /**
     * Runs what3words autosuggest off the main thread for the current searchText and appends each
     * suggestion's nearest place and words to addressList. onPostExecute then hands the list to
     * the adapter with 2 as the second argument, where geocoding results pass 1. Exceptions are
     * only logged, and the list is still handed over.
     */
    private class W3WTask extends AsyncTask<String, Void, String> {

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
                            addressList.add(model);
                        }

                    } else {
                        // An empty suggestion set clears the shared list so that earlier entries
                        // are not shown again.
                        addressList.clear();
                    }
                }
                Log.e("Coordinates", "" + autosuggest);
            } catch (Exception e) {
                Log.e("Exception ", "" + e);
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            w3WPlaceAdapter.setGooglePlaceList(addressList, 2);
        }
    }


    /**
     * Counts '.' characters in the text; for example, "a.b.c" gives 2.
     */
    int getTextCount(String searchText) {

        int count = 0;
        for (int index = 0; index < searchText.length(); index++) {
            if (searchText.charAt(index) == '.') {
                count++;
            }
        }
        return count;
    }


    /**
     * The searchText parameter is the query this call was made for, while
     * SearchPlaceActivity.this.searchText is the latest one; the callback checks the two against
     * each other.
     */
    public void getAddressFromCustomPicker(String searchText) {
        MapboxGeocoding mapboxGeocoding = MapboxGeocoding.builder()
                .accessToken(getString(R.string.mapbox_access_token))
                .baseUrl(ApiClient.url("https://api.mapbox.com/"))
                .country("NG")
                .query(searchText)
                .build();

        mapboxGeocoding.enqueueCall(new Callback<GeocodingResponse>() {
            @Override
            public void onResponse(Call<GeocodingResponse> call, Response<GeocodingResponse> response) {

                // an error answer, or one for text that has changed since, is dropped
                if (!response.isSuccessful() || !searchText.equals(SearchPlaceActivity.this.searchText)) return;
                GeocodingResponse geocodingResponse = response.body();
                List<CarmenFeature> results = geocodingResponse.features();
                // Each feature becomes a PlaceModel carrying its id, full place name, short text
                // and centre coordinates.
                if (results.size() > 0) {
                    addressList = new ArrayList<>();
                    for (CarmenFeature data : results) {
                        Log.e("SearchActivity ", data.id());
                        Log.e("ADDRESS ", data.placeName());
                        PlaceModel model = new PlaceModel();
                        model.setPlaceId(data.id());
                        model.setAddress(data.placeName());
                        model.setTextPlace(data.text());
                        model.setLat(data.center().latitude());
                        model.setLon(data.center().longitude());
                        addressList.add(model);
                    }

                    w3WPlaceAdapter.setGooglePlaceList(addressList, 1);
                    Log.e("address_list", "" + addressList.size());
                } else {
                    // nothing found in the default country, search worldwide
                    getAddressOfAllCountry(searchText);

                }
            }

            // Failures are only logged; the list keeps whatever it showed before.
            @Override
            public void onFailure(Call<GeocodingResponse> call, Throwable t) {
                t.printStackTrace();
                Log.d("FetchLocationAddress", "onFailure: " + t.getMessage());

            }
        });
    }

    /**
     * Runs the same query without the country filter; an empty answer here leaves the list as it
     * was, with no further fallback.
     */
    private void getAddressOfAllCountry(String searchText) {
        MapboxGeocoding mapboxGeocoding = MapboxGeocoding.builder()
                .accessToken(getString(R.string.mapbox_access_token))
                .baseUrl(ApiClient.url("https://api.mapbox.com/"))
                .query(searchText)
                .build();

        mapboxGeocoding.enqueueCall(new Callback<GeocodingResponse>() {
            @Override
            public void onResponse(Call<GeocodingResponse> call, Response<GeocodingResponse> response) {

                // an error answer, or one for text that has changed since, is dropped
                if (!response.isSuccessful() || !searchText.equals(SearchPlaceActivity.this.searchText)) return;
                GeocodingResponse geocodingResponse = response.body();
                List<CarmenFeature> results = geocodingResponse.features();
                if (results.size() > 0) {
                    addressList = new ArrayList<>();
                    for (CarmenFeature data : results) {
                        Log.e("SearchActivity ", data.id());
                        Log.e("ADDRESS ", data.placeName());
                        PlaceModel model = new PlaceModel();
                        model.setPlaceId(data.id());
                        model.setAddress(data.placeName());
                        model.setTextPlace(data.text());
                        model.setLat(data.center().latitude());
                        model.setLon(data.center().longitude());
                        addressList.add(model);
                    }

                    w3WPlaceAdapter.setGooglePlaceList(addressList, 1);
                    Log.e("address_list", "" + addressList.size());
                }
            }

            @Override
            public void onFailure(Call<GeocodingResponse> call, Throwable t) {
                t.printStackTrace();
                Log.d("FetchLocationAddress", "onFailure: " + t.getMessage());

            }
        });
    }

    /**
     * Both adapters report taps here, and the chosen model goes back to the caller unchanged.
     */
    @Override
    public void onPlaceClick(PlaceModel placeModel) {
        moveToMapScreen(placeModel);
    }

    /**
     * The model travels as an intent extra, so PlaceModel must be Parcelable or Serializable for
     * this putExtra overload to apply.
     */
    void moveToMapScreen(PlaceModel placeModel) {
        Intent intent = new Intent();
        intent.putExtra("placeModel", placeModel);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Resolves the what3words address to coordinates and the corners of its square on a new
     * thread, then returns the filled model; when no coordinates come back, nothing further
     * happens.
     */
    void getLatLongByW3W(PlaceModel placeModel) {
        new Thread(new Runnable() {

            @Override
            public void run() {
                try {

                    ConvertToCoordinates result =
                            DeliveryApplication.w3wApi.convertToCoordinates(placeModel.getW3wAddress()).execute();
                    System.out.println("ConvertToCoordinates : " + result);
                    if (result.getCoordinates() != null) {
                        placeModel.setW3wAddress(result.getWords());
                        placeModel.setLat(result.getCoordinates().getLat());
                        placeModel.setLon(result.getCoordinates().getLng());
                        placeModel.setNorthEast(new LatLng(result.getSquare().getNortheast().getLat(), result.getSquare().getNortheast().getLng()));
                        placeModel.setSouthWest(new LatLng(result.getSquare().getSouthwest().getLat(), result.getSquare().getSouthwest().getLng()));
                        moveToMapScreen(placeModel);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }).start();

    }

    /**
     * Requests saved addresses for the stored user id, with the sender flag for pickup and the
     * receiver flag otherwise.
     */
    private void callSaveAddressApi() {

        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", sharedPref.getInt("user_id"));

        if (isForPickup == 1) {
            map.put("sender", 1);
        } else {
            map.put("receiver", 1);
        }

        ApiClient.getClient().create(ApiInterface.class).callSaveAddressApi(map).enqueue(new Callback<AllAddressRes>() {

            @Override
            public void onResponse(Call<AllAddressRes> call, Response<AllAddressRes> response) {
                if (response.isSuccessful()) {
                    AllAddressRes allAddressRes = response.body();
                    // The header and list appear only for a true status with at least one address.
                    // Each entry gets place id "1", and its lat and lon strings go through
                    // Double.parseDouble, so they must be numeric.
                    if (allAddressRes.getStatus() && allAddressRes.getAddressDetails().size() > 0) {
                        tvSavedAddress.setVisibility(View.VISIBLE);
                        addressList = new ArrayList<>();
                        for (int i = 0; i < allAddressRes.getAddressDetails().size(); i++) {
                            PlaceModel placeModel = new PlaceModel();
                            placeModel.setPlaceId("1");
                            placeModel.setAddress(allAddressRes.getAddressDetails().get(i).getAddress());
                            placeModel.setContactNo(allAddressRes.getAddressDetails().get(i).getContact());
                            placeModel.setName(allAddressRes.getAddressDetails().get(i).getUsername());
                            placeModel.setLat(Double.parseDouble(allAddressRes.getAddressDetails().get(i).getLat()));
                            placeModel.setLon(Double.parseDouble(allAddressRes.getAddressDetails().get(i).getLon()));
                            addressList.add(placeModel);

                        }
                        // Replaces whatever adapter the list had, so saved addresses stay visible
                        // until the next edit that inserts text.
                        saveAddressesAdapter = new SaveAddressesAdapter(SearchPlaceActivity.this, addressList, SearchPlaceActivity.this);
                        rvPlaces.setAdapter(saveAddressesAdapter);
                    } else {
                        tvSavedAddress.setVisibility(View.GONE);

                    }


                }
            }

            // A failed request leaves the screen unchanged.
            @Override
            public void onFailure(Call<AllAddressRes> call, Throwable t) {

            }
        });

    }

    /**
     * Reads the subscriptionPlanRes field available from BaseActivity; any plan type other than 1,
     * 2 or 3 leaves the header's visibility untouched and fetches nothing.
     */
    private void setFeaturesForPlanForSaveAddress() {
        // plan types 1, 2 and 3 all check the saved-address feature flag
        switch (subscriptionPlanRes.getPlanType()) {
            case 1:
                // The feature counts as active when the check returns "101", compared ignoring
                // case; the header is then shown and saved addresses are fetched.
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
            default:
                break;
        }
    }


}
