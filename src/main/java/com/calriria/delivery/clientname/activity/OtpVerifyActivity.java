/*
 * Checks a one-time code the user types against a remote API, then routes the user by how the
 * screen was opened. Tapping verify reads the trimmed code into the otp field and picks one of two
 * verify calls; resend asks the server to send the code again. Each call shows the shared progress
 * loader before it is enqueued, and both Retrofit callbacks dismiss it first. The fields that init
 * fills from the launching intent are read by every request builder, so init must run before any
 * click can send a request.
 */
package com.calriria.delivery.clientname.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calriria.delivery.clientname.R;
import com.calriria.delivery.clientname.constant.ConstVariables;
import com.calriria.delivery.clientname.database.SharedPreference;
import com.calriria.delivery.clientname.models.CommonRes;
import com.calriria.delivery.clientname.models.verifyOtpForChangeNumberResDto.VerifyOtpChangeNoInitRes;
import com.calriria.delivery.clientname.models.verifyOtpRes.VerifyOtpInitRes;
import com.calriria.delivery.clientname.models.verifyOtpRes.VerifyOtpRes;
import com.calriria.delivery.clientname.network.ApiClient;
import com.calriria.delivery.clientname.network.ApiInterface;
import com.calriria.delivery.clientname.utility.DialogUtils;
import com.calriria.delivery.clientname.utility.Utils;
import com.calriria.delivery.clientname.utility.WhiteProgressDialog;
import com.calriria.delivery.clientname.utility.animation.BaseAnimation;
import com.calriria.delivery.clientname.utility.textview.TextViewBold;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Checks the OTP sent to user_contact. Extras: country_code, user_contact, user_id, and one of
 * is_from_forgot_password (then ResetPasswordActivity), isFromChangeNo (then the new number is
 * stored) or isFromGuest (then the result is set instead of opening the home screen).
 */
public class OtpVerifyActivity extends AppCompatActivity {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_toolbar_title)
    TextViewBold tvToolbarTitle;
    @BindView(R.id.tv_otp_sent_to)
    TextView tvOtpSentTo;
    @BindView(R.id.et_otp)
    EditText etOtp;
    @BindView(R.id.tv_verify)
    TextView tvVerify;
    @BindView(R.id.tv_resend_otp)
    TextView tvResendOtp;

    /**
     * Set to this in init; dialogs, toasts and intents use it, including inside the async
     * callbacks.
     */
    Context mContext;
    SharedPreference sharedPref;
    WhiteProgressDialog progressLoader;
    /**
     * otp is only assigned when verify is tapped; resend never reads it.
     */
    String countryCode, userContact, otp;
    /**
     * Defaults to 0 when the extra is absent, and is then sent to the server as the string "0".
     */
    int userId;
    /**
     * Each flag defaults to false; with none set, a successful verify saves the session and opens
     * the map screen.
     */
    boolean isFromForgotPassword, isFromChangeNo, isFromGuest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp_verify);
        // Binding must come before init, because init writes to the bound views, which are null
        // until bound.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        mContext = this;
        sharedPref = SharedPreference.getInstance(mContext);
        progressLoader = new WhiteProgressDialog(mContext, 0);
        tvToolbarTitle.setText(getString(R.string.scr_verify_otp));
        countryCode = getIntent().getStringExtra(ConstVariables.COUNTRY_CODE);
        userContact = getIntent().getStringExtra(ConstVariables.USER_CONTACT);
        userId = getIntent().getIntExtra(ConstVariables.USER_ID, 0);
        isFromForgotPassword = getIntent().getBooleanExtra(ConstVariables.IS_FROM_FORGOTPASSWORD, false);
        isFromChangeNo = getIntent().getBooleanExtra(ConstVariables.IS_FROM_CHANGE_NUMBER, false);
        isFromGuest = getIntent().getBooleanExtra(ConstVariables.IS_FROM_GUEST, false);
        // For example, country code "+44" and contact "7000000000" are joined as "+44 7000000000"
        // and formatted into the string resource.
        tvOtpSentTo.setText(getString(R.string.scr_otp_sent_to, countryCode + " " + userContact));
    }

    @OnClick({R.id.tv_back, R.id.tv_verify, R.id.tv_resend_otp})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_verify:
                // Trimming makes input of only spaces count as empty, so it sets the field error
                // and sends no request.
                otp = etOtp.getText().toString().trim();
                if (TextUtils.isEmpty(otp)) {
                    etOtp.setError(getString(R.string.scr_enter_otp));
                } else if (isFromChangeNo) {
                    callVerifyOtpForChangeNumberApi();
                } else {
                    callVerifyOtpApi();
                }
                break;
            case R.id.tv_resend_otp:
                callResendOtpApi();
                break;
        }
    }

    /**
     * Sends user_id, contact and otp; when the status is true, the forgot-password flag picks the
     * reset screen, and otherwise the session is saved.
     */
    private void callVerifyOtpApi() {
        isLoaderShow(true);
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", String.valueOf(userId));
        map.put("contact", userContact);
        map.put("otp", otp);

        ApiClient.getClient().create(ApiInterface.class).verifyOtp(map).enqueue(new Callback<VerifyOtpInitRes>() {
            @Override
            public void onResponse(Call<VerifyOtpInitRes> call, Response<VerifyOtpInitRes> response) {
                isLoaderShow(false);
                if (response.isSuccessful()) {
                    VerifyOtpInitRes verifyOtpInitRes = response.body();
                    if (verifyOtpInitRes.getStatus()) {
                        VerifyOtpRes verifyOtpRes = verifyOtpInitRes.getVerifyOtpRes();
                        if (isFromForgotPassword) {
                            // The id forwarded to the reset screen comes from the server response,
                            // not from the intent's userId.
                            int verifiedUserId = verifyOtpRes.getUserId();
                            startActivityWithAnim(new Intent(mContext, ResetPasswordActivity.class)
                                    .putExtra("user_id", verifiedUserId));
                            // Finishing here takes the OTP screen off the back stack, so going
                            // back from the reset screen skips it.
                            finish();
                        } else {
                            saveSessionAndGoHome(verifyOtpRes);
                        }
                    } else {
                        DialogUtils.showOkDialogWithDismiss(mContext, verifyOtpInitRes.getMessage());
                    }
                } else {
                    // A non-2xx response is only logged; the loader is already gone and the user
                    // gets no message.
                    Log.e("verifyOtp", ": onResponse " + response.message());
                }
            }

            @Override
            public void onFailure(Call<VerifyOtpInitRes> call, Throwable t) {
                isLoaderShow(false);
                // A network or conversion failure shows the throwable's message as a short toast.
                Toast.makeText(mContext, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Stores the same session keys as LoginActivity does for a verified ("101") user.
     */
    private void saveSessionAndGoHome(VerifyOtpRes loginRes) {
        // Every key is written before the status check, so a user whose status is "3" still has
        // the session stored while staying on this screen.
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

        // Status "3" shows the blocked message and neither finishes nor navigates, leaving the
        // user here.
        if (loginRes.getUserStatus().equalsIgnoreCase("3")) {
            DialogUtils.showOkDialogWithDismiss(mContext, "You are temporary blocked by merchant, please contact to Admin");
        } else if (isFromGuest) {
            // In the guest flow no new screen opens; RESULT_OK goes back to the activity that
            // started this one for a result.
            setResult(RESULT_OK);
            finish();
        } else {
            // NEW_TASK with CLEAR_TASK empties the back stack, so back from the map screen cannot
            // return to the login or OTP screens.
            startActivityWithAnim(new Intent(mContext, GoogleMapActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
        }
    }

    /**
     * Sends the same three fields as callVerifyOtpApi, but to the change-number endpoint, whose
     * response carries only a status and a message.
     */
    private void callVerifyOtpForChangeNumberApi() {
        isLoaderShow(true);
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", String.valueOf(userId));
        map.put("contact", userContact);
        map.put("otp", otp);

        ApiClient.getClient().create(ApiInterface.class).verifyOtpForChangeNumber(map).enqueue(new Callback<VerifyOtpChangeNoInitRes>() {
            @Override
            public void onResponse(Call<VerifyOtpChangeNoInitRes> call, Response<VerifyOtpChangeNoInitRes> response) {
                isLoaderShow(false);
                if (response.isSuccessful()) {
                    VerifyOtpChangeNoInitRes changeNoRes = response.body();
                    if (changeNoRes.getStatus()) {
                        // Stores the number the code was sent to as the user's contact, only after
                        // the server confirms it; the other session keys are left as they are.
                        sharedPref.putString("user_contact", userContact);
                        // The dialog puts itself in the clicked view's tag; the cast gets it back
                        // so it can be dismissed before this screen finishes.
                        DialogUtils.showOkDialogWithClick(mContext, changeNoRes.getMessage(), v -> {
                            ((Dialog) v.getTag()).dismiss();
                            finish();
                        });
                    } else {
                        DialogUtils.showOkDialogWithDismiss(mContext, changeNoRes.getMessage());
                    }
                } else {
                    Log.e("verifyOtpChangeNo", ": onResponse " + response.message());
                }
            }

            @Override
            public void onFailure(Call<VerifyOtpChangeNoInitRes> call, Throwable t) {
                isLoaderShow(false);
                Toast.makeText(mContext, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sends country_code instead of otp; any 2xx response toasts the server's message whatever its
     * status.
     */
    private void callResendOtpApi() {
        isLoaderShow(true);
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", String.valueOf(userId));
        map.put("contact", userContact);
        map.put("country_code", countryCode);

        ApiClient.getClient().create(ApiInterface.class).resendOtp(map).enqueue(new Callback<CommonRes>() {
            @Override
            public void onResponse(Call<CommonRes> call, Response<CommonRes> response) {
                isLoaderShow(false);
                if (response.isSuccessful()) {
                    Utils.showToast(mContext, response.body().getMessage());
                } else {
                    Log.e("resendOtp", ": onResponse " + response.message());
                }
            }

            @Override
            public void onFailure(Call<CommonRes> call, Throwable t) {
                isLoaderShow(false);
                Toast.makeText(mContext, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * All three calls share one loader instance, shown at the start of each request and dismissed
     * in each callback.
     */
    void isLoaderShow(boolean isShow) {
        if (isShow)
            progressLoader.show();
        else
            progressLoader.dismiss();
    }

    /**
     * The transition is set right after startActivity so it applies to that launch.
     */
    public void startActivityWithAnim(Intent intent) {
        startActivity(intent);
        BaseAnimation.setAnimationTransition(this, BaseAnimation.EFFECT_TYPE.TAB_DEAFULT);
    }
}
