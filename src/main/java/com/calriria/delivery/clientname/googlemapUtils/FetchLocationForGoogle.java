/*
 * The single static entry point starts an asynchronous request and returns at once. The address
 * reaches the app only later, as a handler message. Both the success and failure callbacks end in
 * sendAddress, so each request produces at most one message.
 */
package com.calriria.delivery.clientname.googlemapUtils;

import android.content.Context;
import android.os.Message;
import android.util.Log;

import com.calriria.delivery.clientname.R;
import com.calriria.delivery.clientname.network.ApiClient;
import com.calriria.delivery.clientname.utility.handler.DeliveryHandler;
import com.mapbox.api.geocoding.v5.MapboxGeocoding;
import com.mapbox.api.geocoding.v5.models.GeocodingResponse;
import com.mapbox.geojson.Point;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reverse-geocodes a point through Mapbox geocoding (on the server of the delivery.server setting
 * when it is set) and posts the first address found (a String, empty when there is none) to
 * DeliveryHandler.liveAddressHandlerFromGoogle.
 */
public class FetchLocationForGoogle {

    public static void convertLocation(Context context, double lat, double lon) {
        MapboxGeocoding.builder().accessToken(context.getString(R.string.mapbox_access_token))
                .baseUrl(ApiClient.url("https://api.mapbox.com/"))
                .query(Point.fromLngLat(lon, lat)).build().enqueueCall(new Callback<GeocodingResponse>() {
            @Override
            public void onResponse(Call<GeocodingResponse> call, Response<GeocodingResponse> response) {
                String address = "";
                // Any HTTP error, missing body or empty feature list leaves the address as "", and
                // the first feature is taken as the best match.
                if (response.isSuccessful() && response.body() != null && !response.body().features().isEmpty()) {
                    address = response.body().features().get(0).placeName();
                } else {
                    Log.e("convertLocation", " : onResponse " + response.message());
                }
                // Sent on error responses too, so a listener waiting for an address always hears
                // back.
                sendAddress(address);
            }

            @Override
            public void onFailure(Call<GeocodingResponse> call, Throwable t) {
                Log.e("convertLocation", " : onFailure " + t.getMessage());
                // A network failure also reports "" so the listener can treat "no address" the
                // same way in every case.
                sendAddress("");
            }
        });
    }

    private static void sendAddress(String address) {
        // When no handler is registered, the result is dropped without a message.
        if (DeliveryHandler.liveAddressHandlerFromGoogle != null) {
            Message message = new Message();
            message.obj = address;
            DeliveryHandler.liveAddressHandlerFromGoogle.sendMessage(message);
        }
    }
}
