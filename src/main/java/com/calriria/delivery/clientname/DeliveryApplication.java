/*
 * Process-wide setup: onCreate stores the application as the static instance, starts Firebase and
 * Paystack, and builds the what3words client that is exposed through the public static field
 * w3wApi.
 */
package com.calriria.delivery.clientname;

import android.app.Application;
import android.content.Context;

import com.calriria.delivery.clientname.network.ApiClient;
import com.google.firebase.FirebaseApp;
import com.what3words.javawrapper.What3WordsV3;

import co.paystack.android.PaystackSdk;

public class DeliveryApplication extends Application {

    private static final String W3W_API_KEY = "YOUR_W3W_API_KEY";

    private static DeliveryApplication instance;

    public static What3WordsV3 w3wApi;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        FirebaseApp.initializeApp(this);
        PaystackSdk.initialize(this);
        // The library's own endpoint, or that path on the server of the setting delivery.server.
        w3wApi = new What3WordsV3(W3W_API_KEY, ApiClient.url("https://api.what3words.com/v3/"));
    }

    public static DeliveryApplication getInstance() {
        return instance;
    }

    /**
     * Throws NullPointerException if called before onCreate has set instance.
     */
    public static Context getAppContext() {
        return instance.getApplicationContext();
    }
}
