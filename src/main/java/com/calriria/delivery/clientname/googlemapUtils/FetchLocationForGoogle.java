package com.calriria.delivery.clientname.googlemapUtils;

import android.content.Context;
import android.os.Message;
import android.util.Log;

import com.calriria.delivery.clientname.network.ApiClient;
import com.calriria.delivery.clientname.network.ApiInterface;
import com.calriria.delivery.clientname.utility.handler.DeliveryHandler;
import com.calriria.delivery.clientname.utility.location.geocodeRes.GeocodingRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reverse-geocodes a point through ApiInterface.geocodeApi and posts the first address found (a
 * String, empty when there is none) to DeliveryHandler.liveAddressHandlerFromGoogle.
 */
public class FetchLocationForGoogle {

    public static void convertLocation(Context context, double lat, double lon) {
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        apiInterface.geocodeApi(String.valueOf(lon), String.valueOf(lat)).enqueue(new Callback<GeocodingRes>() {
            @Override
            public void onResponse(Call<GeocodingRes> call, Response<GeocodingRes> response) {
                String address = "";
                if (response.isSuccessful() && response.body() != null && response.body().getFeatures() != null
                        && !response.body().getFeatures().isEmpty()) {
                    address = response.body().getFeatures().get(0).getPlaceName();
                } else {
                    Log.e("convertLocation", " : onResponse " + response.message());
                }
                sendAddress(address);
            }

            @Override
            public void onFailure(Call<GeocodingRes> call, Throwable t) {
                Log.e("convertLocation", " : onFailure " + t.getMessage());
                sendAddress("");
            }
        });
    }

    private static void sendAddress(String address) {
        if (DeliveryHandler.liveAddressHandlerFromGoogle != null) {
            Message message = new Message();
            message.obj = address;
            DeliveryHandler.liveAddressHandlerFromGoogle.sendMessage(message);
        }
    }
}
