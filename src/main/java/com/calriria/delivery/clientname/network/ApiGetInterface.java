/*
 * Declares one Retrofit GET for a bank list, resolved against the creating Retrofit's base URL
 * rather than this BASE_URL field.
 */
package com.calriria.delivery.clientname.network;

import com.calriria.delivery.clientname.models.bank.bankRes.BankListResponse;

import retrofit2.Call;
import retrofit2.http.GET;

public interface ApiGetInterface {

    String BASE_URL = "https://simplifiedcoding.net/demos/";
    @GET("banks/NG?public_key=YOUR_FLUTTERWAVE_PUBLIC_KEY")
    Call<BankListResponse> getBankList();
}
