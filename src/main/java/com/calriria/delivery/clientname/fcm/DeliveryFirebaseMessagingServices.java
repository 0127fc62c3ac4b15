/*
 * Receives push messages, reads a nested JSON string from the message's data map, stores the
 * driver and journey fields, and routes on the numeric notification type. Type 17 goes to
 * rateToDriver. If the app is in the foreground, that method broadcasts the driver details
 * locally. Otherwise it parks them in GoogleMapActivity.completeRide and posts a notification that
 * opens that activity. Every other type posts a notification that opens NotificationActivity; when
 * the message text is exactly LOGOUT, it also clears preferences, keeping the subscription plan,
 * and restarts at LoginActivity. onMessageReceived fills the instance fields before the helpers
 * read them.
 */
package com.calriria.delivery.clientname.fcm;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.TaskStackBuilder;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.calriria.delivery.clientname.DeliveryApplication;
import com.calriria.delivery.clientname.R;
import com.calriria.delivery.clientname.activity.GoogleMapActivity;
import com.calriria.delivery.clientname.activity.LoginActivity;
import com.calriria.delivery.clientname.activity.NotificationActivity;
import com.calriria.delivery.clientname.constant.ConstVariables;
import com.calriria.delivery.clientname.database.SharedPreference;
import com.calriria.delivery.clientname.utility.Utils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DeliveryFirebaseMessagingServices extends FirebaseMessagingService {

    private static final String TAG = DeliveryFirebaseMessagingServices.class.getSimpleName();

    /**
     * Overwritten on each onMessageReceived call and read afterwards by rateToDriver and
     * showAllTypeOfNotification.
     */
    String msg,orderId;
    public static final String LOGOUT = "LOGOUT";
    int notificationType;
    String jsonData=null;
    SharedPreference sharedPref;
    /**
     * Selects the rate-driver path; any other value takes the generic notification path, including
     * 0, which optInt returns when the key is missing.
     */
    public static final int RATE_TO_DRIVER = 17;
    String shopName,shopId;
    Bundle bundle=null;
    String orderStatusFlag;
    /**
     * Copied from the nested data object. optString gives an empty string for any missing key, so
     * these are never null after a successful parse.
     */
    String driverId,driverName,refrenceNumber,driverContact,journeyId,indusrtyType;
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Log.e(TAG, "From: " + remoteMessage.getData());
        sharedPref = SharedPreference.getInstance(getApplicationContext());
        String from = remoteMessage.getFrom();
        Map<String, String> data = remoteMessage.getData();
        // Wraps the string map so it can be read as JSON; the "data" entry arrives as a string,
        // not an object, and is parsed again below.
        JSONObject payload = new JSONObject(data);
        try {
            msg = payload.optString("message");
            // Without a "data" key the text "{}" is parsed below, so every field falls back to its
            // default and the type becomes 0.
            jsonData = payload.has("data") ? payload.getString("data") : "{}";
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try{
            // Malformed text throws here and skips every read below, so the fields and
            // notificationType keep the values from the previous message.
            JSONObject jsonObject = new JSONObject(jsonData);
            notificationType = jsonObject.optInt("notification_type");
            String notificationData = jsonObject.optString("notification_data");
            String notification = jsonObject.optString("message");
            Log.e(TAG,"Notification: "+notification);
            String journeyStatus = jsonObject.optString("journey_status");
            driverId = jsonObject.optString("driver_id");
            driverName = jsonObject.optString("driver_name");
            driverContact = jsonObject.optString("driver_contact");
            refrenceNumber = jsonObject.optString("reference_number");
            indusrtyType = jsonObject.optString("industry_type");
            orderStatusFlag = jsonObject.optString("flag");
            journeyId = jsonObject.optString("journey_id");
            // Written to preferences on every parsed message, replacing earlier values even when
            // the new ones are empty.
            sharedPref.putString("driver_id",driverId);
            sharedPref.putString("driver_name",driverName);
            sharedPref.putString("journey_id",journeyId);

            // Read from the outer payload, not from the nested data object.
            orderId = payload.optString("order_id");

        }catch (JSONException e){
            e.printStackTrace();
        }

        // Both this else branch and the default case of notificationTypeNo end in
        // showAllTypeOfNotification.
        if (notificationType == RATE_TO_DRIVER){
            notificationTypeNo(notificationType);

        }else {
            showAllTypeOfNotification();
        }
    }
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Log.e("Fcm_token", " : " + token);
        SharedPreference.getInstance(this).
                putString(ConstVariables.FCM_TOKEN,token);

    }
    /**
     * Chooses by app state how the driver details reach the map screen: a live local broadcast, or
     * a stored bundle plus a notification the user taps.
     */
    private void rateToDriver() throws JSONException {


        boolean foreGround = !Utils.isAppIsInBackground(DeliveryApplication.getAppContext());
        if (foreGround) {
            Log.d("AppState", "FORGROUND");
            System.out.println("FORGROUND");
            Log.d("sender", "Broadcasting message");
            // LocalBroadcastManager delivers this only to receivers registered for the same action
            // string, and they must read the extras under these exact keys.
            Intent intent = new Intent("custom-event-name");
            intent.putExtra("driverName",driverName);
            intent.putExtra("driverContact",driverContact);
            intent.putExtra("refNumber",refrenceNumber);
            intent.putExtra("journey_id",journeyId);
            intent.putExtra("driver_id",driverId);
            Log.e("rate to driver",journeyId);

            Intent goHomeIntent = new Intent("goHomeIntent");
            goHomeIntent.putExtra("done","done");
            // Drops any bundle left by an earlier background message, since this branch sends the
            // details by broadcast instead.
            GoogleMapActivity.completeRide = null;
            LocalBroadcastManager.getInstance(DeliveryApplication.getAppContext()).sendBroadcast(intent);
        }
        else {

            Log.d("AppState", "BACKGROUND");

            Intent notificationIntent = new Intent(this, GoogleMapActivity.class);
            // CLEAR_TOP with SINGLE_TOP reuses a GoogleMapActivity already on top of the stack
            // instead of stacking another copy.
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|
                    Intent.FLAG_ACTIVITY_SINGLE_TOP);
            bundle = new Bundle();
            bundle.putString("driverName",driverName);
            bundle.putString("driverContact",driverContact);
            bundle.putString("refNumber",refrenceNumber);
            bundle.putString("driver_id",driverId);
            bundle.putString("journey_id",journeyId);
            // A static hand-off that holds the details on the class until a later foreground
            // message sets it back to null.
            GoogleMapActivity.completeRide = bundle;

            // A NullPointerException while posting is swallowed, and the bundle stored above stays
            // in place.
            try {
                NotificationHelper notificationHelper = new NotificationHelper(this);
                notificationHelper.createNotification(getApplicationContext().getString(R.string.app_name),msg,notificationIntent);
            }catch (NullPointerException e){

            }

        }


    }
    /**
     * Called only from onMessageReceived with type 17. It prints the JSONException declared by
     * rateToDriver and does not rethrow it.
     */
    private void notificationTypeNo(int type) {
        switch (type) {
            case RATE_TO_DRIVER: {
                try {
                    rateToDriver();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            }
            default:
                showAllTypeOfNotification();
        }
    }
    /**
     * Posts the message as a notification whose tap opens NotificationActivity, then handles the
     * LOGOUT text.
     */
    public void showAllTypeOfNotification() {
        Intent resultIntent = new Intent(this, NotificationActivity.class);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addParentStack(NotificationActivity.class);
        stackBuilder.addNextIntent(resultIntent);

        NotificationHelper notificationHelper = new NotificationHelper(this);
        notificationHelper.createNotification(getApplicationContext().getString(R.string.app_name),msg,resultIntent);

        // The notification is posted before this check, so a LOGOUT message is also shown to the
        // user.
        if (msg.equals(LOGOUT)){
            Intent intent = new Intent(DeliveryApplication.getAppContext(), LoginActivity.class);
            // The plan value is read before clearData and written back afterwards, so it survives
            // the wipe.
            String clientSelectStatus = sharedPref.getString("subscription_plan_res");
            sharedPref.clearData();
            sharedPref.putString("subscription_plan_res",clientSelectStatus);
            // NEW_TASK is required to start an activity from the application context; CLEAR_TASK
            // removes the existing back stack so LoginActivity stands alone.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            DeliveryApplication.getAppContext().startActivity(intent);
        }
    }
}
