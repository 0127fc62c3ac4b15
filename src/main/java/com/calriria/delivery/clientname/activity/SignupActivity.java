/*
 * Collects sign-up details (name, mobile number with a country code from a spinner, an address
 * picked through Google Places autocomplete, email and password) and posts them with device
 * details to the signup API. onCreate binds the views and init sets up preferences, the loader,
 * the permission request and the spinner. onViewClicked dispatches taps, and for sign-up it runs
 * validation, which fills the string fields that callSignupApi then reads, so it must come first.
 * A successful response whose isVerified value equals 100 stores the authentication key and value
 * and opens OtpVerifyActivity for a result. onActivityResult closes this screen when that result
 * is RESULT_OK, and it also writes a picked place's address into the address view.
 */
package com.calriria.delivery.clientname.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.mapbox.mapboxsdk.plugins.places.autocomplete.PlaceAutocomplete;
import com.mapbox.mapboxsdk.plugins.places.autocomplete.model.PlaceOptions;
import com.calriria.delivery.clientname.R;
import com.calriria.delivery.clientname.constant.ConstVariables;
import com.calriria.delivery.clientname.constant.ConstantData;
import com.calriria.delivery.clientname.database.SharedPreference;
import com.calriria.delivery.clientname.googlemapUtils.PlaceFieldSelector;
import com.calriria.delivery.clientname.models.signupRes.SignupInitRes;
import com.calriria.delivery.clientname.models.signupRes.SignupRes;
import com.calriria.delivery.clientname.network.ApiClient;
import com.calriria.delivery.clientname.network.ApiInterface;
import com.calriria.delivery.clientname.utility.DialogUtils;
import com.calriria.delivery.clientname.utility.MD5Util;
import com.calriria.delivery.clientname.utility.Utils;
import com.calriria.delivery.clientname.utility.ValidationUtils;
import com.calriria.delivery.clientname.utility.WhiteProgressDialog;
import com.calriria.delivery.clientname.utility.animation.BaseAnimation;
import com.calriria.delivery.clientname.utility.textview.TextViewBold;
import com.calriria.delivery.clientname.utility.uiUtility.UIUtility;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignupActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_login_here)
    TextViewBold tvLoginHere;
    @BindView(R.id.ll_login_here)
    LinearLayout llLoginHere;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.iv_email)
    ImageView ivEmail;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_terms_conditions)
    TextViewBold tvTermsCondition;
    @BindView(R.id.tv_privacy_policy)
    TextViewBold tvPrivacyPolicy;
    @BindView(R.id.iv_lock)
    ImageView ivLock;
    @BindView(R.id.et_confirm_password)
    EditText etConfirmPassword;
    @BindView(R.id.iv_user)
    ImageView ivUser;
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.iv_mobile)
    ImageView ivMobile;
    @BindView(R.id.et_mobile_no)
    EditText etMobileNo;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.checkbox_agreed)
    CheckBox checkBoxAgreed;
    @BindView(R.id.tv_signup)
    TextView tvSignup;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.spinner_country_code)
    Spinner spinnerCountryCode;
    @BindView(R.id.iv_lock_confirm)
    ImageView ivLockConfirm;

    /**
     * Request code used for the single combined request for every permission in PERMISSIONS.
     */
    int PERMISSION_ALL = 1;
    String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION};
    Context mContext;
    @BindView(R.id.iv_info)
    ImageView ivInfo;
    SharedPreference sharedPref;
    WhiteProgressDialog progressLoader;
    String deviceKey = "";
    /**
     * Filled by validation() from the inputs and read by callSignupApi; they hold the last
     * validated values, not the live text.
     */
    String userName, mobileNo, email, address, password, confirmPassword;
    /**
     * Set only in onItemSelected; it stays null until a handled spinner position has been
     * selected.
     */
    String countryCode;
    /**
     * Request code for the OTP screen; a RESULT_OK coming back under it finishes this activity as
     * well.
     */
    public final int REQ_CODE_GUEST = 568;
    /**
     * Read from the launching intent (false when the extra is absent) and passed on unchanged to
     * OtpVerifyActivity.
     */
    private boolean isFromGuest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup);
        // Binding must happen before init, which dereferences the bound spinner.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        mContext = this;
        sharedPref = SharedPreference.getInstance(this);
        progressLoader = new WhiteProgressDialog(mContext, 0);
        // The request asks for both permissions when any one of them is missing.
        if (!hasPermissions(this, PERMISSIONS)) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSION_ALL);
        }
        // The listener is attached before the adapter, so selections made once the adapter is set
        // reach onItemSelected and set countryCode.
        spinnerCountryCode.setOnItemSelectedListener(this);
        isFromGuest = getIntent().getBooleanExtra("isFromGuest",false);
        setSpinner();
    }

    private void setSpinner() {
        // Application of the Array to the Spinner
        ArrayAdapter spinnerArrayAdapter = new ArrayAdapter(mContext, android.R.layout.simple_spinner_item, ConstantData.countryCodes);
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerCountryCode.setAdapter(spinnerArrayAdapter);
    }

    /**
     * A single handler serves seven views and branches on the id of the tapped view.
     */
    @OnClick({R.id.iv_back, R.id.tv_address, R.id.tv_login_here, R.id.tv_signup, R.id.tv_privacy_policy, R.id.tv_terms_conditions, R.id.iv_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_info:
                DialogUtils.showOkDialogWithDismiss(mContext, getString(R.string.your_package));
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_login_here:
                // Finishing after starting the login screen keeps back navigation from returning
                // to sign-up.
                startActivityWithAnim(new Intent(mContext, LoginActivity.class));
                finish();
                break;
            case R.id.tv_address:
                // The braceless if guards only the initialize call, so Places is set up once with
                // the API key while the lines below run on every tap.
                if (!Places.isInitialized())
                Places.initialize(getApplicationContext(), getString(R.string.google_api_key));
                // Set the fields to specify which types of place data to
                // return after the user has made a selection.
                fieldSelector = new PlaceFieldSelector();
                // Start the autocomplete intent.
                Intent intent = new Autocomplete.IntentBuilder(
                        AutocompleteActivityMode.FULLSCREEN, fieldSelector.getAllFields())
                        .build(mContext);
                // The chosen place comes back through onActivityResult under
                // REQUEST_SELECT_PLACE_PICKUP.
                startActivityForResult(intent, REQUEST_SELECT_PLACE_PICKUP);
                break;
            case R.id.tv_signup:
                // The loader is shown only once validation passes; both API callbacks hide it
                // again.
                if (validation()) {
                    isLoaderShow(true);
                    callSignupApi();
                }
                break;
            case R.id.tv_privacy_policy:
                startActivityWithAnim(new Intent(mContext, PrivacyPolicyActivity.class));
                break;
            case R.id.tv_terms_conditions:
                startActivityWithAnim(new Intent(mContext, TermAndConditionActivity.class));
                break;
        }
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure, showing an error on that
     * field (or a toast for the address and the agreement) and returning false. Name and mobile
     * are taken untrimmed, while email and both passwords are trimmed.
     */
    private boolean validation() {
        userName = etUserName.getText().toString();
        mobileNo = etMobileNo.getText().toString();
        email = etEmail.getText().toString().trim();
        address = tvAddress.getText().toString();
        password = etPassword.getText().toString().trim();
        confirmPassword = etConfirmPassword.getText().toString().trim();
        if (userName.equalsIgnoreCase("")) {
            etUserName.setError(getString(R.string.invalid_name));
            return false;
        } else if (mobileNo.equalsIgnoreCase("")) {
            etMobileNo.setError(getString(R.string.enter_mobile_no));
            return false;
        } else if (mobileNo.length() < 10) {
            etMobileNo.setError(getString(R.string.mobile_must_be_11_digit));
            return false;
        } else if (TextUtils.isEmpty(address)) {
            Toast.makeText(mContext, getString(R.string.enter_address), Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(email)) {
            etEmail.setError(getString(R.string.enter_email));
            return false;
        } else if (!ValidationUtils.emailCheck(email)) {
            etEmail.setError(getString(R.string.invalid_email));
            return false;
        } else if (!ValidationUtils.isValidPasswordLength(password)) {
            etPassword.setError(getString(R.string.enter_password));
            return false;
        } else if (TextUtils.isEmpty(confirmPassword)) {
            etConfirmPassword.setError(getString(R.string.enter_confirm_password));
            return false;
        } else if (!password.equals(confirmPassword)) {
            etConfirmPassword.setError(getString(R.string.mismatch_password));
            return false;
        } else if (!checkBoxAgreed.isChecked()) {
            UIUtility.hideSoftKeyboard(SignupActivity.this, SignupActivity.this.getCurrentFocus());
            Toast.makeText(SignupActivity.this, R.string.click_on_agree_button, Toast.LENGTH_LONG).show();
            return false;
        }
        UIUtility.hideSoftKeyboard(SignupActivity.this, SignupActivity.this.getCurrentFocus());
        // The empty case was rejected above, so the prefix is always added: "8012345678" becomes
        // "08012345678". Because mobileNo is read again from the field on each call, repeated
        // attempts never stack two zeros.
        if (mobileNo.length() > 0) {
            mobileNo = "0" + mobileNo;
        }
        return true;
    }

    void isLoaderShow(boolean isShow) {
        if (isShow)
            progressLoader.show();
        else
            progressLoader.dismiss();
    }

    private void callSignupApi() {
        // ANDROID_ID is read here and sent as unique_id inside deviceDetails.
        String android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        HashMap<String, Object> params = new HashMap<>();
        params.put("client_id", ConstVariables.C_ID);
        params.put("contact", mobileNo);
        params.put("country_code", countryCode);
        // device_key comes from the FCM_TOKEN preference, not from the deviceKey field.
        params.put("device_key", sharedPref.getString(ConstVariables.FCM_TOKEN));
        params.put("email_id", email);
        params.put("name", userName);
        params.put("address", address);
        // The password is sent as the MD5Util hash, not as the typed text.
        params.put("password", MD5Util.md5(password));
        // platform_type is always "1" and referral_usage_count is always an empty string from this
        // screen.
        params.put("platform_type", "1");
        params.put("referral_usage_count", "");

        HashMap<String, Object> deviceDetails = new HashMap<>();
        deviceDetails.put("brand", Build.BRAND);
        // device_name is filled with Build.BRAND, the same value as brand; the model goes into
        // model_name.
        deviceDetails.put("device_name", Build.BRAND);
        deviceDetails.put("model_name", Build.MODEL);
        deviceDetails.put("os_version", String.valueOf(Build.VERSION.SDK_INT));
        deviceDetails.put("unique_id", android_id);
        deviceDetails.put("app_version", Utils.appInfo(mContext).versionName);
        // Device details travel as a nested map under the single "deviceDetails" key.
        params.put("deviceDetails", deviceDetails);

        // The call is enqueued asynchronously; Retrofit on Android delivers both callbacks on the
        // main thread, so they can touch views and show toasts directly.
        ApiClient.getClient().create(ApiInterface.class).signupApi(params)
                .enqueue(new Callback<SignupInitRes>() {
                    @Override
                    public void onResponse(Call<SignupInitRes> call, Response<SignupInitRes> response) {
                        // The loader is dismissed before any branch so that every outcome clears
                        // it.
                        isLoaderShow(false);
                        SignupInitRes signupRes = response.body();

                        // A non-2xx response leaves the body read above null, so this check must
                        // stay ahead of any use of signupRes.
                        if (!response.isSuccessful()) {
                            Toast.makeText(mContext, R.string.error_occurred_try_again, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // A false status shows the server message in a dialog; a true status still
                        // needs isVerified to equal 100 before the OTP step.
                        if (signupRes.getStatus()) {

                            if (signupRes.getIsVerified() == 100) {
                                SignupRes res = signupRes.getSignupRes();
                                int userId = res.getUserId();
                                // The authentication value and key are stored under "auth_value"
                                // and "auth_key" before the OTP screen opens.
                                sharedPref.putString("auth_value", res.getAuthentication().getValue());
                                sharedPref.putString("auth_key", res.getAuthentication().getKey());
                                // Passes the selected country code, the zero-prefixed mobile
                                // number, the user id and the guest flag, and starts the screen
                                // under REQ_CODE_GUEST so its result can close this one.
                                startActivityForResult(new Intent(mContext, OtpVerifyActivity.class)
                                        .putExtra("country_code", countryCode).putExtra("user_contact", mobileNo)
                                        .putExtra("user_id", userId).putExtra("isFromGuest", isFromGuest), REQ_CODE_GUEST);
                            } else {
                                Toast.makeText(SignupActivity.this, signupRes.getMessage(), Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            DialogUtils.showOkDialogWithDismiss(mContext, signupRes.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<SignupInitRes> call, Throwable t) {
                        isLoaderShow(false);
                        // A transport failure shows the throwable's own message rather than a
                        // fixed string.
                        Toast.makeText(mContext, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Returns false at the first permission not granted. A null context, a null array or an empty
     * list all return true without checking anything.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    public void startActivityWithAnim(Intent intent) {
        // Uses the TAB_DEAFULT effect when no animation type is given.
        startActivityWithAnim(intent, BaseAnimation.EFFECT_TYPE.TAB_DEAFULT);
    }

    public void startActivityWithAnim(Intent intent, BaseAnimation.EFFECT_TYPE animType) {
        // The transition is applied right after startActivity so it affects this launch.
        startActivity(intent);
        setAnimationTransition(animType);
    }

    private void setAnimationTransition(BaseAnimation.EFFECT_TYPE animType) {
        BaseAnimation.setAnimationTransition(this, animType);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Only positions 0 ("+234") and 1 ("+233") are handled, so this order must match
        // ConstantData.countryCodes; any other position leaves countryCode unchanged.
        switch (position) {
            case 0:
                countryCode = "+234";
                break;
            case 1:
                countryCode = "+233";
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    private PlaceFieldSelector fieldSelector;
    /**
     * Request code shared by the Google Places picker and getLocationFromPicker; both results
     * arrive in the same branch of onActivityResult.
     */
    private final int REQUEST_SELECT_PLACE_PICKUP = 100;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The keyboard is hidden for every returning result, before the request code is checked.
        UIUtility.hideSoftKeyboard(mContext, SignupActivity.this.getCurrentFocus());
        switch (requestCode) {
            case REQ_CODE_GUEST:
                // A RESULT_OK from the OTP screen closes sign-up too, so the user does not come
                // back to the form.
                if (resultCode == RESULT_OK)
                    finish();
                break;
            case REQUEST_SELECT_PLACE_PICKUP:
                if (resultCode == RESULT_OK) {
                    // Only a RESULT_OK is read; a cancelled picker leaves the current address text
                    // unchanged.
                    Place place = Autocomplete.getPlaceFromIntent(data);
                    Log.e("place", place.getName() + "==" + place.getAddress() + "===" + place.getLatLng().latitude);
                    tvAddress.setText("" + place.getAddress());
                }
                break;
        }
    }

    /**
     * Builds a Mapbox place-autocomplete intent with the Mapbox access token, a light grey
     * background and a limit of 10, and launches it under the same request code as the Google
     * picker.
     */
    private void getLocationFromPicker() {
        Intent intent = new PlaceAutocomplete.IntentBuilder()
                .accessToken(getString(R.string.mapbox_access_token))
                .placeOptions(PlaceOptions.builder()
                        .backgroundColor(Color.parseColor("#EEEEEE"))
                        .limit(10)
                        .build(2))
                .build(SignupActivity.this);
        startActivityForResult(intent, REQUEST_SELECT_PLACE_PICKUP);
    }
}
