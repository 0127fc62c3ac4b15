/*
 * Runs the launch screen: it shows a version label, fetches the subscription plan and stores it,
 * then either checks for an app update or goes straight to routing. The chain is plan request,
 * then setFeaturesPlanForForceUpdate, then callForceUpdateApi or checkSession, and routing after a
 * three second delay opens either the map screen or the login screen based on the stored user id.
 * A connectivity receiver is registered in onResume and unregistered in onPause and onStop. While
 * the device is offline it shows a dialog that cannot be cancelled, and when the connection
 * returns it requests the plan again. onDestroy removes the pending routing callback.
 */
package com.calriria.delivery.clientname.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.calriria.delivery.clientname.R;
import com.calriria.delivery.clientname.constant.ConstSubsPlan;
import com.calriria.delivery.clientname.constant.ConstVariables;
import com.calriria.delivery.clientname.database.SharedPreference;
import com.calriria.delivery.clientname.models.forceUpdateRes.DeviceDetailsInitRes;
import com.calriria.delivery.clientname.models.forceupdateReq.DeviceDetails;
import com.calriria.delivery.clientname.models.forceupdateReq.DeviceDetailsReq;
import com.calriria.delivery.clientname.models.subscriptionResDto.SubscriptionPlanRes;
import com.calriria.delivery.clientname.models.subscriptionResDto.SubsriptionPlanInitRes;
import com.calriria.delivery.clientname.network.ApiClient;
import com.calriria.delivery.clientname.network.ApiInterface;
import com.calriria.delivery.clientname.utility.DialogUtils;
import com.calriria.delivery.clientname.utility.Utils;
import com.calriria.delivery.clientname.utility.animation.BaseAnimation;
import com.calriria.delivery.clientname.utility.textview.TextViewBold;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends AppCompatActivity {

  /**
   * Holds this activity; set in onCreate before init, which reads it.
   */
  Context mContex;
  @BindView(R.id.tv_version_name) TextViewBold tvVersionName;
  SharedPreference sharedPref;
  /**
   * Only the delayed routing posts here; onDestroy clears it so no activity starts after the
   * splash is gone.
   */
  private final Handler handler = new Handler();

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_splash);
    ButterKnife.bind(this);
    mContex = this;
    // init runs after binding because it writes to tvVersionName.
    init();
  }

  void init() {
    sharedPref = SharedPreference.getInstance(mContex);
    // The label shows the version string plus whatever Utils.getPackgeName returns, which is the
    // same value sent as the app version in callForceUpdateApi.
    tvVersionName.setText(getString(R.string.version) + " " + Utils.getPackgeName(mContex));
    generateHashCode();
    // Starts the async chain; nothing routes the user until a plan response reaches
    // setFeaturesPlanForForceUpdate or the update request finishes.
    callSubscriptionPlanApi(ConstVariables.C_ID);
  }

  private void checkSession() {

    //Handler to open activity after some delay ......
    handler.postDelayed(new Runnable() {
      @Override public void run() {

        // A stored id of 0 counts as logged out; for example id 42 opens GoogleMapActivity and id
        // 0 opens LoginActivity.
        int id = sharedPref.getInt("user_id");
        if (id != 0) {
          Intent i = new Intent(mContex, GoogleMapActivity.class);
          startActivityWithAnim(i);
          // finish removes the splash from the back stack, so pressing back from the next screen
          // does not return here.
          finish();
        } else {
          Intent i = new Intent(SplashActivity.this, LoginActivity.class);
          startActivityWithAnim(i);
          finish();
        }
      }
    }, 3000);
  }

  /**
   * Launches activity with transition effect defined
   */
  public void startActivityWithAnim(Intent activityIntent) {
    // Uses TAB_DEAFULT as the transition when the caller gives no effect.
    this.startActivityWithAnim(activityIntent, BaseAnimation.EFFECT_TYPE.TAB_DEAFULT);
  }

  public void startActivityWithAnim(Intent activityIntent, BaseAnimation.EFFECT_TYPE effectType) {
    startActivity(activityIntent);
    // The transition is applied after startActivity so that it affects this launch.
    setAnimationTransition(effectType);
  }

  /**
   * Sets animation transition for current activity
   */
  private void setAnimationTransition(BaseAnimation.EFFECT_TYPE effectType) {
    BaseAnimation.setAnimationTransition(this, effectType);
  }

  /**
   * Logs the key hash of the app's signing certificates.
   */
  public void generateHashCode() {
    try {
      PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
      // Each signing certificate gets its own digest, logged as Base64 of its SHA hash.
      for (Signature signature : info.signatures) {
        MessageDigest md = MessageDigest.getInstance("SHA");
        md.update(signature.toByteArray());
        Log.e("KeyHash----:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
      }
    } catch (PackageManager.NameNotFoundException e) {
      // Both failures are only printed; init goes on to the plan request either way.
      e.printStackTrace();
    } catch (NoSuchAlgorithmException e) {
      e.printStackTrace();
    }
  }

  private void callSubscriptionPlanApi(String clientId) {

    HashMap<String, String> hashMap = new HashMap<>();
    // A plan chosen in ChangePlanActivity is requested in place of the given client id.
    String plan = sharedPref.getString(ConstVariables.PLAN);
    // An empty stored plan falls back to clientId; any non-empty stored value replaces it.
    hashMap.put("client_id", plan.isEmpty() ? clientId : plan);
    ApiInterface service = ApiClient.getClient().create(ApiInterface.class);
    // The request runs asynchronously, and Retrofit delivers these callbacks on the main thread,
    // so the toasts and dialogs below can touch the UI directly.
    service.callSubscriptionPlan(hashMap).enqueue(new Callback<SubsriptionPlanInitRes>() {
      @Override
      public void onResponse(Call<SubsriptionPlanInitRes> call, Response<SubsriptionPlanInitRes> response) {

        if (response.isSuccessful()) {
          SubsriptionPlanInitRes res = response.body();
          // Only a true status moves on; in the false, error and failure branches nothing calls
          // checkSession, so the splash stays until the reconnect path in the receiver requests
          // the plan again.
          if (res.getStatus()) {
            String response1 = new Gson().toJson(res.getSubscriptionPlanRes());
            // The plan is saved as JSON under "subscription_plan_res" before the feature check
            // reads it.
            sharedPref.putString("subscription_plan_res", response1);
            setFeaturesPlanForForceUpdate(res.getSubscriptionPlanRes());
          } else {
            Toast.makeText(SplashActivity.this, "" + res.getMessage(), Toast.LENGTH_SHORT).show();
          }
        } else {
          Toast.makeText(SplashActivity.this, "" + response.message(), Toast.LENGTH_SHORT).show();
        }
      }

      @Override
      public void onFailure(Call<SubsriptionPlanInitRes> call, Throwable t) {
        Toast.makeText(SplashActivity.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
      }
    });
  }

  @Override protected void onStop() {
    super.onStop();
    try {
      // onPause and onStop both unregister, so the second call finds the receiver gone and throws;
      // the catch turns that into a log line.
      if (connectivityReceiver != null) unregisterReceiver(connectivityReceiver);
    } catch (Exception e) {
      Log.e("on stop", "broadcastReceiver is already unregistered");
    }
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // A splash closed before the delay ends opens nothing.
    handler.removeCallbacksAndMessages(null);
  }

  @Override protected void onPause() {
    super.onPause();
    try {
      if (connectivityReceiver != null) unregisterReceiver(connectivityReceiver);
    } catch (Exception e) {
      Log.e("on stop", "broadcastReceiver is already unregistered");
    }
  }

  @Override protected void onResume() {
    super.onResume();

    // register network receiver
    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
    // Location-provider broadcasts are delivered too, but the receiver's switch has no case for
    // them, so they do nothing.
    intentFilter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION);
    // The connectivity broadcast is sticky, so registering delivers the current network state at
    // once; this is registered again on each resume to match the unregister in onPause.
    registerReceiver(connectivityReceiver, intentFilter);
  }

  /**************************************
   * <h>check for force update api....</h>
   **************************************
   */

  private void callForceUpdateApi() {
    // The device's ANDROID_ID is sent as the unique id together with brand, model and SDK level.
    String device_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    final DeviceDetailsReq appReq = new DeviceDetailsReq();
    appReq.setAppVersion(Utils.getPackgeName(mContex));
    appReq.setPlatformType("1");
    appReq.setUserType("1");
    DeviceDetails deviceDetails = new DeviceDetails();
    deviceDetails.setBrand(Build.BRAND);
    deviceDetails.setDeviceName(Build.MODEL);
    deviceDetails.setUniqueId(device_id);
    // A logged-out user is sent as "0", because getInt gives 0 when no id is stored.
    deviceDetails.setUserId(String.valueOf(sharedPref.getInt("user_id")));
    deviceDetails.setOsVersion(Build.VERSION.SDK_INT + "");
    Log.e("code name", Build.VERSION.CODENAME + "==");
    appReq.setDeviceDetails(deviceDetails);
    ApiInterface services = ApiClient.getClient().create(ApiInterface.class);
    final Call<DeviceDetailsInitRes> callApp = services.getAppUpdate(appReq);
    callApp.enqueue(new Callback<DeviceDetailsInitRes>() {
      @Override
      public void onResponse(Call<DeviceDetailsInitRes> call, Response<DeviceDetailsInitRes> response) {
        // A null body or a false status skips the dialogs and routes normally.
        if (response.body() != null && response.body().getStatus()) {
          // A dialog appears only when the show flag equals "101", ignoring case; any other value
          // goes straight to checkSession.
          if (response.body().getDetailsRes().getShowDailog().equalsIgnoreCase("101")) {

            // App code "801" picks the forced dialog. Its only button opens the store and never
            // calls checkSession, so the user is not routed on from there.
            if (response.body().getDetailsRes().getAppCode().equalsIgnoreCase("801")) {
              DialogUtils.showForceFullyAppUpdateDialog(mContex, response.body().getMessage(),
                  response.body().getDetailsRes().getDescription(), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                      Utils.redirectToPlayStore(mContex);
                      // The button's tag must hold its Dialog, which DialogUtils is expected to
                      // set; otherwise the cast fails.
                      Dialog dialog = (Dialog) view.getTag();
                      dialog.dismiss();
                    }
                  });

            } else {

              DialogUtils.showSoftAppUpdateDialog(mContex, response.body().getMessage(),
                  response.body().getDetailsRes().getDescription(), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                      Dialog dialog = (Dialog) view.getTag();
                      dialog.dismiss();
                      // In the soft dialog the update button only opens the store, and the second
                      // button dismisses and routes as usual.
                      Utils.redirectToPlayStore(mContex);
                    }
                  }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                      Dialog dialog = (Dialog) view.getTag();
                      dialog.dismiss();
                      checkSession();
                    }
                  });
            }
          } else {
            checkSession();
          }
        } else {
          checkSession();
        }
        // Logged after the branching, for every response including a null body.
        Log.e("response", response.code() + "==" + String.valueOf(response.body()));
      }

      @Override
      public void onFailure(Call<DeviceDetailsInitRes> call, Throwable t) {
        Log.e("onFailure", "" + t.getMessage());
        checkSession();
      }
    });
  }

  /**
   * Non-null only while the offline dialog is shown, and that non-null state is what triggers a
   * plan reload on reconnect.
   */
  private AlertDialog networkAlert;
  private BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
    // Shows a blocking dialog while offline and reloads the plan once connectivity returns
    @Override public void onReceive(Context context, Intent intent) {
      String action = intent.getAction();
      switch (action) {
        case ConnectivityManager.CONNECTIVITY_ACTION:
          if (!Utils.isInternetAvailable(context)) {
            // Any earlier dialog is dismissed first, so repeated offline broadcasts leave only one
            // on screen.
            if (networkAlert != null) networkAlert.dismiss();
            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);

            LayoutInflater inflater = LayoutInflater.from(context);
            View dialogView = inflater.inflate(R.layout.network_dialog, null);

            TextView title = dialogView.findViewById(R.id.title);
            TextView tvmsg = dialogView.findViewById(R.id.message);

            title.setText(context.getString(R.string.sorry_for_delay));
            tvmsg.setText(context.getString(R.string.trouble_moving));
            builder.setView(dialogView);

            networkAlert = builder.create();
            // Not cancellable, so only a broadcast that reports the connection is back can dismiss
            // it.
            networkAlert.setCancelable(false);
            networkAlert.show();
          } else {
            // Reloading only after an offline dialog means the sticky broadcast at registration,
            // on a device that is already online, does not send a second plan request.
            if (networkAlert != null) {
              networkAlert.dismiss();
              networkAlert = null;

              callSubscriptionPlanApi(ConstVariables.C_ID);
            }
          }
          break;
      }
    }
  };

  private void setFeaturesPlanForForceUpdate(SubscriptionPlanRes subscriptionPlanRes) {
    // Plan types 1, 2 and 3 take the same path; any other type matches no case, so neither the
    // update check nor checkSession runs and the splash stays.
    switch (subscriptionPlanRes.getPlanType()) {
      case 1:
        // The update request runs only when the feature check returns "101", ignoring case; any
        // other result routes at once.
        if (ConstSubsPlan.isFeatureIsActive(ConstSubsPlan.APP_VERSION_AND_FORCE_AND_OPTIONAL_UPDATE, subscriptionPlanRes)
            .equalsIgnoreCase("101")) {
          callForceUpdateApi();
        } else {
          checkSession();
        }
        break;

      case 2:
        if (ConstSubsPlan.isFeatureIsActive(ConstSubsPlan.APP_VERSION_AND_FORCE_AND_OPTIONAL_UPDATE, subscriptionPlanRes)
            .equalsIgnoreCase("101")) {
          callForceUpdateApi();
        } else {
          checkSession();
        }
        break;

      case 3:
        if (ConstSubsPlan.isFeatureIsActive(ConstSubsPlan.APP_VERSION_AND_FORCE_AND_OPTIONAL_UPDATE, subscriptionPlanRes)
            .equalsIgnoreCase("101")) {
          callForceUpdateApi();
        } else {
          checkSession();
        }
        break;
    }
  }
}
