/*
 * Acts as the parent activity for the screens in this package. It parses a subscription plan
 * stored as JSON in shared preferences, and on every resume it may register a connectivity
 * receiver, depending on the plan's feature check. While the network is unavailable, the receiver
 * shows a dialog that cannot be cancelled, and it dismisses that dialog when connectivity returns.
 * The receiver is registered in onResume and unregistered in both onPause and onStop, so it
 * listens only while the activity is in the foreground.
 */
package com.calriria.delivery.clientname.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.calriria.delivery.clientname.R;
import com.calriria.delivery.clientname.constant.ConstSubsPlan;
import com.calriria.delivery.clientname.database.SharedPreference;
import com.calriria.delivery.clientname.models.subscriptionResDto.SubscriptionPlanRes;
import com.calriria.delivery.clientname.utility.Utils;

public class BaseActivity extends AppCompatActivity {

    public static String TAG = BaseActivity.class.getSimpleName();
    SharedPreference sharedPref;
    /**
     * Holds the offline dialog that is currently shown, or null. Keeping it lets a later broadcast
     * dismiss or replace it instead of stacking another dialog.
     */
    private AlertDialog networkAlert;
    /**
     * Reloaded in onCreate and again in every onResume, so setFeaturesForPlan reads whatever plan
     * was stored most recently.
     */
    SubscriptionPlanRes subscriptionPlanRes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses shown here call setContentView again with their own layout after
        // super.onCreate, which replaces this base layout.
        setContentView(R.layout.activity_base);
        sharedPref = SharedPreference.getInstance(this);
        getSubscriptionRes();
    }

    /**
     * Reacts only to connectivity broadcasts. The filter also subscribes to location provider
     * changes, but those fall through the switch with no effect.
     */
    private BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            switch (action) {
                case ConnectivityManager.CONNECTIVITY_ACTION:
                    if (!Utils.isInternetAvailable(context))
                    {
                        // Dismisses any earlier offline dialog before building a new one, so at
                        // most one is on screen even when several connectivity broadcasts arrive.
                        if (networkAlert != null) networkAlert.dismiss();
                        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);
                        LayoutInflater inflater = LayoutInflater.from(context);
                        // Inflated with no parent because the dialog supplies its own container
                        // for the custom view.
                        @SuppressLint("InflateParams") View newView = inflater.inflate(R.layout.network_dialog, null);
                        TextView tvTitle = newView.findViewById(R.id.title);
                        TextView tvMsg = newView.findViewById(R.id.message);
                        tvTitle.setText(context.getString(R.string.sorry_for_delay));
                        tvMsg.setText(context.getString(R.string.trouble_moving));
                        builder.setView(newView);
                        networkAlert = builder.create();
                        // Back presses and outside taps cannot close it. Only the branch below,
                        // which runs when a broadcast finds the internet available again, removes
                        // it.
                        networkAlert.setCancelable(false);
                        networkAlert.show();
                    } else {
                        if (networkAlert != null) {
                            networkAlert.dismiss();
                            // Cleared so that the null checks above and later treat the dialog as
                            // gone.
                            networkAlert = null;
                        }
                    }
                    break;
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Must run before setFeaturesForPlan, which reads subscriptionPlanRes to decide whether to
        // register the receiver.
        getSubscriptionRes();
        setFeaturesForPlan();
    }

    @Override
    protected void onStop() {
        super.onStop();
        try {
            // unregisterReceiver throws IllegalArgumentException when the receiver is not
            // registered. That happens in onStop after onPause has already unregistered it, or
            // when the plan never registered it. The catch only logs that case.
            if (connectivityReceiver != null)
                unregisterReceiver(connectivityReceiver);
        } catch (Exception e) {
            Log.e("on stop", "broadcastReceiver is already unregistered");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            if (connectivityReceiver != null)
                unregisterReceiver(connectivityReceiver);
        } catch (Exception e) {
            Log.e("on stop", "broadcastReceiver is already unregistered");
        }
    }

    private void setFeaturesForPlan() {
        // Plan types 1, 2 and 3 take identical steps. Any other plan type registers nothing, so no
        // offline popup appears for it.
        switch (subscriptionPlanRes.getPlanType()) {
            case 1:
                // Registers the receiver only when the feature check returns the string "101",
                // compared ignoring case.
                if (ConstSubsPlan.isFeatureIsActive(ConstSubsPlan.SPLASH_WALKTHROUGH_APPVERSION_NOINTERNETPOPUP, subscriptionPlanRes).equalsIgnoreCase("101")) {
                    IntentFilter filter = new IntentFilter();
                    filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                    filter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION);
                    registerReceiver(connectivityReceiver, filter);
                }
                break;
            case 2:
                if (ConstSubsPlan.isFeatureIsActive(ConstSubsPlan.SPLASH_WALKTHROUGH_APPVERSION_NOINTERNETPOPUP, subscriptionPlanRes).equalsIgnoreCase("101")) {
                    IntentFilter filter = new IntentFilter();
                    filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                    filter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION);
                    registerReceiver(connectivityReceiver, filter);
                }
                break;
            case 3:
                if (ConstSubsPlan.isFeatureIsActive(ConstSubsPlan.SPLASH_WALKTHROUGH_APPVERSION_NOINTERNETPOPUP, subscriptionPlanRes).equalsIgnoreCase("101")) {
                    IntentFilter filter = new IntentFilter();
                    filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                    filter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION);
                    registerReceiver(connectivityReceiver, filter);
                }
                break;
        }
    }

    private void getSubscriptionRes() {
        String json = sharedPref.getString("subscription_plan_res");
        // Rebuilds the plan object from the JSON string stored under "subscription_plan_res".
        subscriptionPlanRes = new Gson().fromJson(json, SubscriptionPlanRes.class);
    }
}
