/*
 * Runs the customer login screen, where a user signs in with an email or mobile number and
 * password, or through Facebook or Google. Every route ends in callLoginApi, which posts
 * credentials and device details through Retrofit, stores the returned profile in SharedPreference
 * and then opens the map, OTP or forgot-password screen. onCreate binds views and runs init, which
 * saves the FCM token, builds the Facebook and Google clients and applies the saved subscription
 * plan. onStart then tries a silent Google sign-in. validation and the multiple-login retry pass
 * state to callLoginApi through the fields isFromMobileNumber, emailContact, password and
 * againLogin.
 */
package com.calriria.delivery.clientname.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.ProfileTracker;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.OptionalPendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.calriria.delivery.clientname.R;
import com.calriria.delivery.clientname.constant.ConstSubsPlan;
import com.calriria.delivery.clientname.constant.ConstVariables;
import com.calriria.delivery.clientname.database.SharedPreference;
import com.calriria.delivery.clientname.fcm.DeliveryFirebaseMessagingServices;
import com.calriria.delivery.clientname.models.loginRes.LoginInitRes;
import com.calriria.delivery.clientname.models.loginRes.LoginRes;
import com.calriria.delivery.clientname.models.subscriptionResDto.SubscriptionPlanRes;
import com.calriria.delivery.clientname.network.ApiClient;
import com.calriria.delivery.clientname.network.ApiInterface;
import com.calriria.delivery.clientname.utility.DialogUtils;
import com.calriria.delivery.clientname.utility.MD5Util;
import com.calriria.delivery.clientname.utility.Utils;
import com.calriria.delivery.clientname.utility.ValidationUtils;
import com.calriria.delivery.clientname.utility.WhiteProgressDialog;
import com.calriria.delivery.clientname.utility.animation.BaseAnimation;
import com.calriria.delivery.clientname.utility.textview.TextViewBold;
import com.calriria.delivery.clientname.utility.textview.TextViewMedium;
import com.calriria.delivery.clientname.utility.uiUtility.UIUtility;

import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements OnConnectionFailedListener because initGoogleSignin passes this activity to
 * enableAutoManage as the listener for Google client connection failures.
 */
public class LoginActivity extends AppCompatActivity implements GoogleApiClient.OnConnectionFailedListener {

    /**
     * These fields are injected by ButterKnife.bind in onCreate, so they stay null until that call
     * has run.
     */
    @BindView(R.id.iv_mobile)
    ImageView ivMobile;
    @BindView(R.id.et_mobile_email)
    EditText etMobileEmail;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.iv_lock)
    ImageView ivLock;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_forgot_password)
    TextViewMedium tvForgotPassword;
    @BindView(R.id.ll_create_account)
    LinearLayout llCreateAccount;
    /**
     * ivFb and ivGoogle are the visible triggers for social login; setFeaturesForPlan hides them
     * when the plan does not enable the feature.
     */
    @BindView(R.id.iv_fb)
    ImageView ivFb;
    @BindView(R.id.iv_google)
    ImageView ivGoogle;
    @BindView(R.id.ll_social_account_view)
    LinearLayout llSocialAccountView;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.tv_skip)
    TextViewBold tvSkip;

    /**
     * This Facebook LoginButton is clicked from code in onViewClicked after facebookLogin has
     * configured it; the user taps ivFb.
     */
    @BindView(R.id.fb_login_button)
    LoginButton btnFbLogin;
    /**
     * Configured in initGoogleSignin, but Google sign-in is started from the iv_google click
     * through GooglesignIn.
     */
    @BindView(R.id.google_btn_sign_in)
    SignInButton btnGoogleSignin;
    @BindView(R.id.tv_version_name)
    TextViewBold tvVersionName;

    /* client */
    private GoogleApiClient mGoogleApiClient;
    /* Request code used to invoke sign in user interactions. */
    private static final int RC_SIGN_IN = 7;
    /**
     * Created in init and fed every onActivityResult, so the Facebook SDK can deliver the login
     * result to the callback registered in facebookLogin.
     */
    CallbackManager callbackManager;
    private ProfileTracker mProfileTracker;
    /**
     * isFromMobileNumber is set by validation and tells callLoginApi to normalise the number.
     * isFromGuest comes from the launching intent and decides whether a successful login returns
     * RESULT_OK to the caller or opens GoogleMapActivity.
     */
    private boolean isFromMobileNumber, isFromGuest;
    int PERMISSION_ALL = 1;
    /**
     * All four permissions are requested together in init under PERMISSION_ALL whenever
     * hasPermissions finds any of them not granted.
     */
    String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS};

    /**
     * Request code for the Play Services error dialog that checkPlayServices shows.
     */
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 121;
    private final String TAG = "LoginActivity";
    SharedPreference sharedPref;
    WhiteProgressDialog progressLoader;
    Context mContext;
    /**
     * emailContact holds the trimmed input from validation, and callLoginApi replaces it with the
     * Utils.appendZero result for mobile logins. The multiple-login retry resends it. password
     * stays empty until validation reads it, and social logins send the hash of whatever it last
     * held.
     */
    String emailContact, deviceKey = "", password = "";
    /**
     * Starts false and becomes true only after the user accepts the multiple-login dialog. Nothing
     * resets it, so every later call from this instance sends "true".
     */
    private boolean againLogin;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView and come before init, because init writes to
        // tvVersionName and etMobileEmail.
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // When Play Services is missing, the messaging service is not started. checkPlayServices
        // may already have called finish, but init still runs because finish does not return from
        // onCreate.
        if (checkPlayServices()) {
            startService(new Intent(this, DeliveryFirebaseMessagingServices.class));
        }
        init();
    }

    private void init() {
        mContext = this;

        sharedPref = SharedPreference.getInstance(LoginActivity.this);


        // getToken can return null while no token has been issued yet. The value, null or not, is
        // stored under FCM_TOKEN, and callLoginApi sends it as device_key.
        final String fcmToken = FirebaseInstanceId.getInstance().getToken();

        Log.e("fcmToken ", "" + fcmToken);

        SharedPreference.getInstance(LoginActivity.this).putString(ConstVariables.FCM_TOKEN,fcmToken);

        tvVersionName.setText(getString(R.string.version)+" "+ Utils.getPackgeName(mContext));
        // One loader instance is shared by every network wait and the asynchronous silent Google
        // sign-in, and it is shown and hidden only through isLoaderShow.
        progressLoader = new WhiteProgressDialog(mContext, 0);
        // checking permission
        if (!hasPermissions(this, PERMISSIONS)) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSION_ALL);
        }
        // Defaults to false, so a plain launch takes the non-guest paths in onViewClicked and
        // callLoginApi.
        isFromGuest = getIntent().getBooleanExtra("isFromGuest", false);
        // The SDK is initialised before CallbackManager is created and before any click can reach
        // facebookLogin.
        FacebookSdk.sdkInitialize(this);
        callbackManager = CallbackManager.Factory.create();
        // Must run in onCreate because onStart passes mGoogleApiClient to silentSignIn.
        initGoogleSignin();
        etMobileEmail.requestFocus();
        etMobileEmail.addTextChangedListener(mTextEditorWatcher);

        // The plan JSON is stored under "subscription_plan_res". If it is absent or empty, the
        // skip, forgot-password, signup and social views keep their layout visibility.
        String savedPlan = sharedPref.getString("subscription_plan_res");
        if (!TextUtils.isEmpty(savedPlan)) {
            setFeaturesForPlan(savedPlan);
        }
    }

    /**
     * init google signin
     */
    private void initGoogleSignin() {
        // Configure sign-in to request the user's ID, email address, and basic profile. ID and
        // basic profile are included in DEFAULT_SIGN_IN.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        // enableAutoManage ties the client's connection to this activity's lifecycle, and it
        // reports failures to onConnectionFailed.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
        btnGoogleSignin.setSize(SignInButton.SIZE_STANDARD);
        btnGoogleSignin.setScopes(gso.getScopeArray());
    }

    /**
     * ButterKnife routes clicks on these six views here, and the switch picks the action by view
     * id.
     */
    @OnClick({R.id.tv_login, R.id.tv_forgot_password, R.id.ll_create_account, R.id.tv_skip, R.id.iv_fb, R.id.iv_google})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                validation();
                break;
            case R.id.tv_forgot_password:
                startActivityWithAnim(new Intent(mContext, ForgotPasswordActivity.class));
                break;
            case R.id.ll_create_account:
                // Passes isFromGuest on, so the signup screen can tell it was reached from the
                // guest flow.
                startActivityWithAnim(new Intent(mContext, SignupActivity.class).putExtra("isFromGuest", isFromGuest));
                break;
            case R.id.iv_fb:
                // facebookLogin sets permissions and registers a fresh callback on the hidden
                // button before each click. performClick then starts the SDK flow, and its result
                // comes back through onActivityResult to callbackManager.
                facebookLogin();
                btnFbLogin.performClick();
                break;
            case R.id.iv_google:
                GooglesignIn();
                break;
            case R.id.tv_skip:
                // When this screen was opened from the guest flow, it just closes. Otherwise it
                // writes a fixed auth_value and opens the map screen without calling the login
                // API.
                if (isFromGuest)
                    finish();
                else {
                    sharedPref.putString("auth_value", "YOUR_GUEST_AUTH_TOKEN");
                    startActivityWithAnim(new Intent(LoginActivity.this, GoogleMapActivity.class));
                    finish();
                }
                break;
        }
    }

    private void GooglesignIn() {
        // The account picker's result comes back to onActivityResult under RC_SIGN_IN.
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    private void facebookLogin() {
        // facebook login for this app
        btnFbLogin.setReadPermissions(Arrays.asList("public_profile", "email", "user_birthday", "user_friends"));
        // On success, a Graph "me" request fetches id and email, and callLoginApi is called with
        // signup_type "3". getString throws JSONException when a key is missing, for example an
        // account that returned no email, and the catch shows a retry toast instead.
        btnFbLogin.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(final LoginResult loginResult) {
                Log.e("facebook", "==>>> onSuccess");
                GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(),
                        new GraphRequest.GraphJSONObjectCallback() {
                            @Override
                            public void onCompleted(JSONObject json, GraphResponse graphObj) {
                                try {
                                    String facebookId = "";
                                    String emailId = "";
                                    facebookId = graphObj.getJSONObject().getString("id");
                                    emailId = graphObj.getJSONObject().getString("email");
                                    callLoginApi("", facebookId, emailId, "3");
                                    // Logs out of Facebook right after the login call is queued.
                                    // The backend request only needs the id and email already
                                    // read, and the next tap prompts again.
                                    LoginManager.getInstance().logOut();
                                } catch (final JSONException e) {
                                    Toast.makeText(mContext, R.string.error_occurred_try_again, Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                Bundle parameters = new Bundle();
                // Limits the Graph response to these fields; only id and email are read.
                parameters.putString("fields", "id,email,first_name,last_name");
                request.setParameters(parameters);
                request.executeAsync();
            }

            @Override
            public void onCancel() {
                Log.e("facebook", "==>>> onCancel");
                // A cancel only logs and clears the Facebook session; no toast or loader is
                // involved.
                LoginManager.getInstance().logOut();
            }

            @Override
            public void onError(FacebookException exception) {
                Log.e("facebook", "==>>> onError");
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the Facebook callbackManager first, and only RC_SIGN_IN results are
        // parsed as Google sign-in results.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SIGN_IN) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleSignInResult(result);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every onStart. A cached account is handled at once, which calls callLoginApi
        // without any tap. Otherwise the loader stays up until the asynchronous attempt reports
        // back.
        OptionalPendingResult<GoogleSignInResult> opr = Auth.GoogleSignInApi.silentSignIn(mGoogleApiClient);
        if (opr.isDone()) {
            Log.d("Google", "Got cached sign-in");
            GoogleSignInResult result = opr.get();
            handleSignInResult(result);
        } else {
            // If the user has not previously signed in on this device or the sign-in has expired,
            // this asynchronous branch will attempt to sign in the user silently.
            isLoaderShow(true);
            opr.setResultCallback(new ResultCallback<GoogleSignInResult>() {
                @Override
                public void onResult(GoogleSignInResult googleSignInResult) {
                    // The loader is hidden before the result is handled. A failed silent attempt
                    // only logs, so the screen is left without the loader.
                    isLoaderShow(false);
                    handleSignInResult(googleSignInResult);
                }
            });
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // Only logs. A failed connection leaves Google sign-in attempts to report their own
        // failures through handleSignInResult.
        Log.d("Error", "onConnectionFailed:" + connectionResult);
    }

    /**
     * A successful result sends the account id and email to callLoginApi with signup_type "2",
     * then signs out of the Google client and only logs that result. A failure logs the status and
     * shows the user nothing.
     */
    private void handleSignInResult(GoogleSignInResult result) {
        Log.d("HandleSignin", "handleSignInResult:" + result.isSuccess());
        if (result.isSuccess()) {
            GoogleSignInAccount acct = result.getSignInAccount();
            String personEmail = acct.getEmail();
            String personId = acct.getId();
            callLoginApi("", personId, personEmail, "2");

            Auth.GoogleSignInApi.signOut(mGoogleApiClient).setResultCallback(
                    new ResultCallback<Status>() {
                        @Override
                        public void onResult(Status status) {
                            Log.d("GoogleSignOut", "GoogleSignOut");
                        }
                    });

        } else {
            Log.d("Result", "Result is : " + result.getStatus());
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed already finishes the activity, and the extra finish has no further
        // effect.
        super.onBackPressed();
        finish();
    }

    /**
     * Input that parses as an email sets isFromMobileNumber false. Input that is not an email but
     * passes isValidTenDigitMobile sets it true and must also pass isValidMobile. Any other
     * non-empty input is sent as a username. Each path needs isValidPasswordLength before calling
     * callLoginApi with signup_type "1" and empty social fields.
     */
    private void validation() {
        UIUtility.hideSoftKeyboard(mContext, getCurrentFocus());
        emailContact = etMobileEmail.getText().toString().trim();
        password = etPassword.getText().toString();

        // The checks stop at the first error, shown with setError on the field concerned, so at
        // most one field is marked per tap.
        if (TextUtils.isEmpty(emailContact)) {
            etMobileEmail.setError(getString(R.string.enter_email_contact));
        } else if (!ValidationUtils.isValidEmail(emailContact)) {
            if (ValidationUtils.isValidTenDigitMobile(emailContact)) {
                isFromMobileNumber = true;
                if (!ValidationUtils.isValidMobile(emailContact)) {
                    etMobileEmail.setError(getString(R.string.invalid_mobile_number));
                    Toast.makeText(this, "isValidMObile", Toast.LENGTH_LONG).show();
                } else if (!ValidationUtils.isValidPasswordLength(password)) {
                    etPassword.setError(getString(R.string.please_enter_password));
                } else if (!ValidationUtils.isValidPasswordLength(password)) {
                    etPassword.setError(getString(R.string.please_enter_password));
                } else {
                    callLoginApi(emailContact, "", "", "1");

                }
            } else if (!ValidationUtils.isValidPasswordLength(password)) {
                etPassword.setError(getString(R.string.please_enter_password));
            } else {
                callLoginApi(emailContact, "", "", "1");
            }
        } else if (!ValidationUtils.isValidPasswordLength(password)) {
            etPassword.setError(getString(R.string.please_enter_password));
        } else {
            isFromMobileNumber = false;
            callLoginApi(emailContact, "", "", "1");
        }
    }


    /**
     * Shows the loader first, and every branch of the callback hides it again. Social logins
     * arrive here directly with an empty username, so only password logins go through validation
     * first.
     */
    private void callLoginApi(String username, String socialId, String socialEmail, final String signupType) {
        isLoaderShow(true);
        if (isFromMobileNumber) {
            // For mobile logins, an 11-character value drops its first character; for example
            // "09876543210" becomes "9876543210". The request sends this trimmed username, while
            // emailContact keeps the Utils.appendZero form for the retry dialog.
            if (username.length() == 11) {
                username = username.substring(1);
                Log.e("contact number", username);
            }
            emailContact = Utils.appendZero(username);
        }
        // ANDROID_ID goes into deviceDetails as unique_id.
        String androidiId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        HashMap<String, Object> map = new HashMap<>();

        // The password is sent MD5-hashed through MD5Util. A social login hashes the last typed
        // password, or the empty initial value.
        map.put("password", MD5Util.md5(password));
        map.put("username", username);
        map.put("email_id", socialEmail);
        map.put("device_key", sharedPref.getString(ConstVariables.FCM_TOKEN));
        map.put("platform_type", "1");
        map.put("isProduction", "101");
        map.put("signup_type", signupType);
        // Concatenation turns the boolean into "true" or "false".
        map.put("againLogin", "" + againLogin);
        map.put("social_id", socialId);
        map.put("client_id", ConstVariables.C_ID);

        HashMap<String, String> mapDevice = new HashMap<>();
        mapDevice.put("brand", Build.BRAND);//returns the consumer-visible brand with which the product/hardware will be associated, if any
        mapDevice.put("device_name", Build.BRAND);
        mapDevice.put("model_name", Build.MODEL); //returns the end-user-visible name for the end product
        mapDevice.put("os_version", String.valueOf(android.os.Build.VERSION.SDK_INT));
        mapDevice.put("unique_id", androidiId);
        mapDevice.put("app_version", Utils.appInfo(mContext).versionName);

        // Device fields travel as a nested map under deviceDetails, next to the credential keys in
        // the same request body.
        map.put("deviceDetails", mapDevice);
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        // Retrofit on Android delivers these callbacks on the main thread, so they can touch views
        // and show dialogs directly.
        apiService.loginApi(map).enqueue(new Callback<LoginInitRes>() {
            @Override
            public void onResponse(Call<LoginInitRes> call, Response<LoginInitRes> response) {
                isLoaderShow(false);
                LoginInitRes loginInitRes = response.body();
                // Any non-2xx response ends here with a toast. body() is only used after this
                // check passes.
                if (!response.isSuccessful()) {
                    Toast.makeText(mContext, R.string.error_occurred_try_again, Toast.LENGTH_SHORT).show();
                    return;
                }
                // A true status branches on getIsVerified. "101" completes login, "100" opens OTP
                // verification, and "102" opens ForgotPasswordActivity with IS_REGISTER_CONTACT
                // set. Any other value does nothing beyond hiding the loader.
                if (loginInitRes.getStatus()) {
                    LoginRes loginRes = loginInitRes.getLoginRes();

                    if (loginRes.getIsVerified().equalsIgnoreCase("101")) {

                        // The full profile and the auth key/value pair are written before the user
                        // status check, so a blocked user still leaves these keys stored.
                        sharedPref.putInt("user_id", loginRes.getUserId());
                        sharedPref.putString("user_contact", loginRes.getContact());
                        sharedPref.putString("user_name", loginRes.getName());
                        sharedPref.putString("country_code", loginRes.getCountryCode());
                        sharedPref.putString("user_email", loginRes.getEmailId());
                        sharedPref.putString("publish_key", loginRes.getPublishKey());
                        sharedPref.putString("wallet_amount", loginRes.getWalletAmount());
                        sharedPref.putString("subscribe_key", loginRes.getSubscribeKey());
                        sharedPref.putString("user_uuid", loginRes.getUserUuid());
                        sharedPref.putString("user_status", loginRes.getUserStatus());
                        sharedPref.putString("auth_value", loginRes.getAuthentication().getValue());
                        sharedPref.putString("auth_key", loginRes.getAuthentication().getKey());
                        sharedPref.putString("signup_type", loginRes.getSignupType());

                        // A user status of "3" zeroes user_id and shows the blocked dialog; the
                        // activity stays open.
                        if (loginRes.getUserStatus().equalsIgnoreCase("3")) {
                            sharedPref.putInt("user_id", 0);
                            DialogUtils.showOkDialogWithDismiss(mContext, "You are temporary blocked by merchant, please contact to Admin");
                        } else {
                            if (isFromGuest) {
                                // In the guest flow, the caller receives RESULT_OK and resumes its
                                // own screen instead of the map screen being opened.
                                setResult(RESULT_OK);
                                finish();
                            } else {
                                startActivityWithAnim(new Intent(mContext, GoogleMapActivity.class));
                                finish();
                            }
                        }
                    } else if (loginRes.getIsVerified().equalsIgnoreCase("100")) {
                        String countryCode = loginRes.getCountryCode();
                        String mobileNumber = loginRes.getContact();
                        int userId = loginRes.getUserId();
                        // Only the auth pair is saved here, and this activity stays open under the
                        // OTP screen. Country code, contact and user id travel as extras.
                        sharedPref.putString("auth_value", loginRes.getAuthentication().getValue());
                        sharedPref.putString("auth_key", loginRes.getAuthentication().getKey());
                        startActivityWithAnim(new Intent(mContext, OtpVerifyActivity.class)
                                .putExtra("country_code", countryCode)
                                .putExtra("user_contact", mobileNumber)
                                .putExtra("user_id", userId));
                    } else if (loginRes.getIsVerified().equalsIgnoreCase("102")) {

                        int userId= loginRes.getUserId();
                        sharedPref.putString("auth_value", loginRes.getAuthentication().getValue());
                        sharedPref.putString("auth_key", loginRes.getAuthentication().getKey());
                        // The user id and IS_REGISTER_CONTACT=true are passed, and only the auth
                        // pair is stored beforehand.
                        startActivityWithAnim(new Intent(mContext, ForgotPasswordActivity.class)
                                .putExtra("user_id", userId)
                                .putExtra(ConstVariables.IS_REGISTER_CONTACT, true)
                        );
                    }

                } else {
                    // A false status with ERROR_CODE_FOR_MULTIPLE_LOGIN asks the user to confirm.
                    // Any other error just shows the server message.
                    if (loginInitRes.getErrorCode() == ConstVariables.ERROR_CODE_FOR_MULTIPLE_LOGIN) {
                        DialogUtils.showYESNoDialogForWithClick(mContext, loginInitRes.getMessage(), new View.OnClickListener() {

                            @Override
                            public void onClick(View view) {
                                ((Dialog) view.getTag()).dismiss();
                                // The dialog is stored in the clicked view's tag and dismissed
                                // first. againLogin is set before the repeat call so that request
                                // carries "true". Password logins resend emailContact with the
                                // same type; social logins resend the social id and email.
                                againLogin = true;
                                callLoginApi(socialId.isEmpty() ? LoginActivity.this.emailContact : "", socialId, socialEmail, signupType);
                            }
                        });
                    } else {
                        DialogUtils.showOkDialogWithDismiss(mContext, loginInitRes.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginInitRes> call, Throwable t) {
                // Covers network and parsing failures, and the throwable's message is shown as a
                // toast.
                isLoaderShow(false);

                Toast.makeText(mContext, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

    }


    /**
     * Returns false at the first permission not granted. A null context or null array, or an empty
     * array, returns true, so no request is made.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        // check Permission is Granted
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Every show in this activity is paired with a dismiss on each exit path of the flow that
     * opened it.
     */
    void isLoaderShow(boolean loader) {
        if (loader) {
            progressLoader.show();
        } else {
            progressLoader.dismiss();
        }
    }

    public void startActivityWithAnim(Intent intent) {
        // Applies the TAB_DEAFULT effect for every navigation in this screen.
        startActivityWithAnim(intent, BaseAnimation.EFFECT_TYPE.TAB_DEAFULT);
    }

    public void startActivityWithAnim(Intent intent, BaseAnimation.EFFECT_TYPE effectType) {
        startActivity(intent);
        // The transition is applied after startActivity so it affects the screen change just
        // started.
        setAnimationTransition(effectType);
    }

    private void setAnimationTransition(BaseAnimation.EFFECT_TYPE effectType) {
        BaseAnimation.setAnimationTransition(this, effectType);
    }

    /* et mobile number text watcher */
    private final TextWatcher mTextEditorWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Runs only when text was added (count != 0), is non-empty and has no letters. A field
            // holding exactly "0" is set to "00", and that setText fires this watcher again with
            // count 2, which then takes the addZeroOnly branch. Either branch switches to the
            // numeric keyboard.
            if (!s.toString().matches(".*[a-zA-Z]+.*") && !s.toString().equalsIgnoreCase("") && count != 0) {
                if (s.toString().equalsIgnoreCase("0")) {
                    etMobileEmail.setText("0" + s);
                    etMobileEmail.setInputType(InputType.TYPE_CLASS_NUMBER);
                } else {
                    // Hands over the watcher itself, the field and the current text, and leaves
                    // prefix handling for digit-only input to Utils.addZeroOnly.
                    Utils.addZeroOnly(mTextEditorWatcher, etMobileEmail, s);
                    etMobileEmail.setInputType(InputType.TYPE_CLASS_NUMBER);
                }
            } else {
                // Letters or deletions reach this branch, and only an emptied field switches back
                // to a text keyboard. Deleting digits while some remain keeps the numeric type.
                if (s.length() == 0) {
                    etMobileEmail.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }

            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * set features for plan
     * according to capability we have to disabled
     *
     * @param planJson
     */
    private void setFeaturesForPlan(String planJson) {

        // Gson maps the saved JSON onto SubscriptionPlanRes. Plan types 1, 2 and 3 run the same
        // five checks, and any other type leaves every view as laid out.
        SubscriptionPlanRes planRes = new Gson().fromJson(planJson, SubscriptionPlanRes.class);

        switch (planRes.getPlanType()) {
            case 1:
                // Each feature view is visible only when isFeatureIsActive returns "101", compared
                // ignoring case, and GONE for any other value.
                if (ConstSubsPlan.isFeatureIsActive(ConstSubsPlan.GUEST_LOGIN, planRes).equalsIgnoreCase("101")) {
                    tvSkip.setVisibility(View.VISIBLE);
                } else {
                    tvSkip.setVisibility(View.GONE);
                }

                if (ConstSubsPlan.isFeatureIsActive(ConstSubsPlan.FORGOT_PASSWORD, planRes).equalsIgnoreCase("101")) {
                    tvForgotPassword.setVisibility(View.VISIBLE);
                } else {
                    tvForgotPassword.setVisibility(View.GONE);
                }

                if (ConstSubsPlan.isFeatureIsActive(ConstSubsPlan.CUSTOMER_SIGNUP, planRes).equalsIgnoreCase("101")) {
                    llCreateAccount.setVisibility(View.VISIBLE);
                } else {
                    llCreateAccount.setVisibility(View.GONE);
                }

                if (ConstSubsPlan.isFeatureIsActive(ConstSubsPlan.GOOGLE_SIGNIN, planRes).equalsIgnoreCase("101")) {
                    ivGoogle.setVisibility(View.VISIBLE);
                } else {
                    ivGoogle.setVisibility(View.GONE);
                }

                // Hiding ivFb only hides the trigger. The Facebook callback is registered only
                // when ivFb is tapped, so no Facebook login can start.
                if (ConstSubsPlan.isFeatureIsActive(ConstSubsPlan.FACEBOOK_SIGNIN, planRes).equalsIgnoreCase("101")) {
                    ivFb.setVisibility(View.VISIBLE);
                } else {
                    ivFb.setVisibility(View.GONE);
                }
                break;
            case 2:
                if (ConstSubsPlan.isFeatureIsActive(ConstSubsPlan.GUEST_LOGIN, planRes).equalsIgnoreCase("101")) {
                    tvSkip.setVisibility(View.VISIBLE);
                } else {
                    tvSkip.setVisibility(View.GONE);
                }

                if (ConstSubsPlan.isFeatureIsActive(ConstSubsPlan.FORGOT_PASSWORD, planRes).equalsIgnoreCase("101")) {
                    tvForgotPassword.setVisibility(View.VISIBLE);
                } else {
                    tvForgotPassword.setVisibility(View.GONE);
                }

                if (ConstSubsPlan.isFeatureIsActive(ConstSubsPlan.CUSTOMER_SIGNUP, planRes).equalsIgnoreCase("101")) {
                    llCreateAccount.setVisibility(View.VISIBLE);
                } else {
                    llCreateAccount.setVisibility(View.GONE);
                }

                if (ConstSubsPlan.isFeatureIsActive(ConstSubsPlan.GOOGLE_SIGNIN, planRes).equalsIgnoreCase("101")) {
                    ivGoogle.setVisibility(View.VISIBLE);
                } else {
                    ivGoogle.setVisibility(View.GONE);
                }

                if (ConstSubsPlan.isFeatureIsActive(ConstSubsPlan.FACEBOOK_SIGNIN, planRes).equalsIgnoreCase("101")) {
                    ivFb.setVisibility(View.VISIBLE);
                } else {
                    ivFb.setVisibility(View.GONE);
                }
                break;
            case 3:


                if (ConstSubsPlan.isFeatureIsActive(ConstSubsPlan.GUEST_LOGIN, planRes).equalsIgnoreCase("101")) {
                    tvSkip.setVisibility(View.VISIBLE);
                } else {
                    tvSkip.setVisibility(View.GONE);
                }

                if (ConstSubsPlan.isFeatureIsActive(ConstSubsPlan.FORGOT_PASSWORD, planRes).equalsIgnoreCase("101")) {
                    tvForgotPassword.setVisibility(View.VISIBLE);
                } else {
                    tvForgotPassword.setVisibility(View.GONE);
                }

                if (ConstSubsPlan.isFeatureIsActive(ConstSubsPlan.CUSTOMER_SIGNUP, planRes).equalsIgnoreCase("101")) {
                    llCreateAccount.setVisibility(View.VISIBLE);
                } else {
                    llCreateAccount.setVisibility(View.GONE);
                }

                if (ConstSubsPlan.isFeatureIsActive(ConstSubsPlan.GOOGLE_SIGNIN, planRes).equalsIgnoreCase("101")) {
                    ivGoogle.setVisibility(View.VISIBLE);
                } else {
                    ivGoogle.setVisibility(View.GONE);
                }

                if (ConstSubsPlan.isFeatureIsActive(ConstSubsPlan.FACEBOOK_SIGNIN, planRes).equalsIgnoreCase("101")) {
                    ivFb.setVisibility(View.VISIBLE);
                } else {
                    ivFb.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Method to verify google play services on the device
     * */
    private boolean checkPlayServices() {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(this);
        if (result != ConnectionResult.SUCCESS) {
            if (googleAPI.isUserResolvableError(result)) {
                googleAPI.getErrorDialog(this, result,
                        PLAY_SERVICES_RESOLUTION_REQUEST).show();
            } else {
                Log.i(TAG, "This device is not supported.");
                finish();
            }
            return false;
        }
        return true;
    }

}
