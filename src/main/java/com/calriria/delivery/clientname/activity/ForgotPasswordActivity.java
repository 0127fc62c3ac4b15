/*
 * Takes a mobile number and country code and asks the server to start OTP verification, either to
 * reset a password or to register a contact number, as chosen by a boolean extra. init binds the
 * spinner to the country code list and sets the message for the chosen mode. Submit checks that
 * the number is not empty, prefixes it with "0" and calls one of two endpoints. On a true status
 * the returned user id, the number and the country code go to OtpVerifyActivity and this screen
 * closes. A progress dialog shows while a request is pending.
 */
package com.calriria.delivery.clientname.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calriria.delivery.clientname.R;
import com.calriria.delivery.clientname.constant.ConstVariables;
import com.calriria.delivery.clientname.constant.ConstantData;
import com.calriria.delivery.clientname.database.SharedPreference;
import com.calriria.delivery.clientname.models.verifyOtpRes.VerifyOtpInitRes;
import com.calriria.delivery.clientname.network.ApiClient;
import com.calriria.delivery.clientname.network.ApiInterface;
import com.calriria.delivery.clientname.utility.WhiteProgressDialog;
import com.calriria.delivery.clientname.utility.animation.BaseAnimation;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPasswordActivity extends AppCompatActivity implements AdapterView.OnItemClickListener, AdapterView.OnItemSelectedListener {

    @BindView(R.id.et_mobile_no)
    EditText etMobileNo;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.iv_mobile)
    ImageView ivMobile;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.progressbar)
    ProgressBar progressbar;

    @BindView(R.id.spinner_country_code)
    Spinner spinnerCountryCode;
    @BindView(R.id.tv_msg)
    TextView tvMessage;

    WhiteProgressDialog progressLoader;


    /**
     * Both start empty; countryCode is filled only by spinner selection, and mobileNo is rebuilt
     * from the field on each submit.
     */
    private String mobileNo = "", countryCode = "";
    Context mContext;
    SharedPreference sharedPref;

    /**
     * Read once in init; it decides both the message text and which endpoint submit calls.
     */
    boolean isForRegsisterContact;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        mContext = this;
        sharedPref = SharedPreference.getInstance(this);
        progressLoader = new WhiteProgressDialog(mContext,0);
        spinnerCountryCode.setOnItemSelectedListener(this);
        isForRegsisterContact = getIntent().getBooleanExtra(ConstVariables.IS_REGISTER_CONTACT, false);
        if(isForRegsisterContact){
            tvMessage.setText(getString(R.string.register_contact));
        }else{
            tvMessage.setText(getString(R.string.forgot_password));
        }
        setSpinner();
    }

    private void setSpinner() {
        // The adapter shows ConstantData.countryCodes in order, so spinner positions are indexes
        // into that array.
        ArrayAdapter<String> countryCodeAdapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_item, ConstantData.countryCodes);
        countryCodeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerCountryCode.setAdapter(countryCodeAdapter);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Looks up the text at the clicked position in the same array that feeds the adapter.
        String selected = ConstantData.countryCodes[i];

        Toast.makeText(mContext, selected + "", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Only positions 0 and 1 map to a code, as the literal strings +234 and +233; any other
        // position leaves countryCode unchanged, which is the empty string if nothing matched
        // before.
        switch (i) {
            case 0:
                countryCode = "+234";
                break;
            case 1:
                countryCode = "+233";
                break;

        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }


    @OnClick({R.id.iv_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                mobileNo = etMobileNo.getText().toString();
                // An empty field shows a prompt and sends nothing; a field holding only spaces is
                // not treated as empty.
                if (mobileNo.equalsIgnoreCase("")) {
                    Toast.makeText(mContext, getString(R.string.enter_mobile_no), Toast.LENGTH_LONG).show();
                } else {
                    // The empty case is handled above, so the prefix is always added here: typing
                    // 12345 sends 012345 to the server and passes it on to the next screen.
                    if (mobileNo.length() > 0) {
                        mobileNo = "0" + mobileNo;
                    }
                    if(isForRegsisterContact){
                        callContactRegistrationApi();
                    }else {
                        callVerifyNumberApi();
                    }
                }
                break;

        }
    }


    /* api call for send contact registration verifying number*/
    private void callContactRegistrationApi() {
        isLoaderShow(true);
        // The user id comes from this screen's extras with 0 as the default and is sent as text,
        // so a missing extra sends "0".
        int userId = getIntent().getIntExtra("user_id",0);
        Map<String, String> map = new HashMap<>();
        map.put("contact", mobileNo);
        map.put("user_id",""+userId);

        Call<VerifyOtpInitRes> verifyOtpInitResCall = ApiClient.getClient().create(ApiInterface.class).registerContact(map);
        verifyOtpInitResCall.enqueue(new Callback<VerifyOtpInitRes>() {
            @Override
            public void onResponse(Call<VerifyOtpInitRes> call, Response<VerifyOtpInitRes> response) {
                isLoaderShow(false);
                VerifyOtpInitRes registrationRes = response.body();
                // The body is read before this check but used only after it, so a non-2xx response
                // shows the generic error and stops.
                if (!response.isSuccessful()) {
                    Toast.makeText(mContext, R.string.error_occurred_try_again, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (registrationRes.getStatus()) {
                    // The id passed to the next screen is the one the server returns, not the one
                    // sent.
                    int userId = registrationRes.getVerifyOtpRes().getUserId();
                    Intent intent = new Intent(mContext, OtpVerifyActivity.class)
                            .putExtra("country_code", countryCode)
                            .putExtra("user_contact", mobileNo)
                            .putExtra("user_id", userId);
                    startActivityWithAnim(intent);
                    // Finishing after starting the next screen removes this one from the back
                    // stack, so back from OTP verification skips it.
                    finish();
                } else {
                    Toast.makeText(mContext, registrationRes.getMessage(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<VerifyOtpInitRes> call, Throwable t) {
                isLoaderShow(false);
                Toast.makeText(mContext, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void callVerifyNumberApi() {
        isLoaderShow(true);
        Map<String, String> map = new HashMap<String, String>();
        map.put("contact", mobileNo);
        Call<VerifyOtpInitRes> verifyOtpInitResCall = ApiClient.getClient().create(ApiInterface.class).verifyNumber(map);
        verifyOtpInitResCall.enqueue(new Callback<VerifyOtpInitRes>() {
            @Override
            public void onResponse(Call<VerifyOtpInitRes> call, Response<VerifyOtpInitRes> response) {
                isLoaderShow(false);
                VerifyOtpInitRes verifyNumberRes = response.body();
                if (!response.isSuccessful()) {
                    Toast.makeText(mContext, R.string.error_occurred_try_again, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (verifyNumberRes.getStatus()) {
                    int userId = verifyNumberRes.getVerifyOtpRes().getUserId();
                    Intent intent = new Intent(mContext, OtpVerifyActivity.class)
                            .putExtra("country_code", countryCode)
                            .putExtra("user_contact", mobileNo)
                            .putExtra("user_id", userId)
                            .putExtra("is_from_forgot_password", true);
                    startActivityWithAnim(intent);
                    finish();
                } else {
                    Toast.makeText(mContext, verifyNumberRes.getMessage(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<VerifyOtpInitRes> call, Throwable t) {
                isLoaderShow(false);
                Toast.makeText(mContext, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Both API calls use this one switch, so every callback path dismisses the same dialog that
     * was shown.
     */
    void isLoaderShow(boolean isShow){
        if(isShow){
            progressLoader.show();
        }else{
            progressLoader.dismiss();
        }
    }

    public void startActivityWithAnim(Intent intent) {
        // Defaults to the TAB_DEAFULT effect; the overload starts the activity and then applies
        // the effect.
        startActivityWithAnim(intent, BaseAnimation.EFFECT_TYPE.TAB_DEAFULT);
    }

    public void startActivityWithAnim(Intent intent, BaseAnimation.EFFECT_TYPE effectType) {
        startActivity(intent);
        setAnimationTransition(effectType);
    }
    private void setAnimationTransition(BaseAnimation.EFFECT_TYPE effectType) {
        BaseAnimation.setAnimationTransition(this, effectType);
    }
}
