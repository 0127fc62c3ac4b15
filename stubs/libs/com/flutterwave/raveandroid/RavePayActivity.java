// Stand-in for Flutterwave Rave's checkout screen com.flutterwave.raveandroid.RavePayActivity (billing; the
// Rave library and its payment servers cannot be reached here). Billing answers unpaid: the screen takes
// no payment and at once returns RESULT_CANCELLED with a "response" JSON saying no payment was made.
package com.flutterwave.raveandroid;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public class RavePayActivity extends Activity {
    public static final int RESULT_SUCCESS = 111;
    public static final int RESULT_ERROR = 222;
    public static final int RESULT_CANCELLED = 333;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JSONObject response = new JSONObject();
        try {
            response.put("status", "cancelled");
            response.put("message", "Payment was not made: Rave checkout is not available.");
            response.put("txRef", getIntent().getStringExtra("txRef"));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        setResult(RESULT_CANCELLED, new Intent().putExtra("response", response.toString()));
        finish();
    }
}
