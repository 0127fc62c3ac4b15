/*
 * Lets the user request a change of mobile number. The old, new and confirmation fields are
 * checked, then the old and new numbers are posted with the stored user id through the API client.
 * A successful reply opens OtpVerifyActivity with the new number and the stored country code and
 * closes this screen. Any other outcome shows a toast. A progress dialog stays up from the button
 * tap until a reply or failure arrives.
 */
package com.calriria.delivery.clientname.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calriria.delivery.clientname.R;
import com.calriria.delivery.clientname.database.SharedPreference;
import com.calriria.delivery.clientname.models.changeMobileNo.ChangeMobileNoInitResponse;
import com.calriria.delivery.clientname.network.ApiClient;
import com.calriria.delivery.clientname.network.ApiInterface;
import com.calriria.delivery.clientname.utility.Utils;
import com.calriria.delivery.clientname.utility.WhiteProgressDialog;
import com.calriria.delivery.clientname.utility.textview.TextViewBold;
import com.calriria.delivery.clientname.utility.textview.TextViewMedium;
import com.calriria.delivery.clientname.utility.uiUtility.UIUtility;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangeMobileNoActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_toolbar_title)
    TextViewBold tvToolbarTitle;
    @BindView(R.id.et_old_mobile_no)
    EditText etOldMobileNo;
    @BindView(R.id.et_new_mobile_no)
    EditText etNewMobileNo;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    /**
     * Declared again here, so it hides BaseActivity's field of the same name. init fills it from
     * the same SharedPreference.getInstance call.
     */
    SharedPreference sharedPref;
    @BindView(R.id.spinner_country_code_old)
    Spinner spinnerCountryCodeOld;
    @BindView(R.id.spinner_country_code_new)
    Spinner spinnerCountryCodeNew;
    @BindView(R.id.tv_change_mobile_number)
    TextViewMedium tvChangeMobileNumber;
    String countryCode;
    WhiteProgressDialog progressLoader;
    Context mContext;
    /**
     * Filled by validation and then read by callChangeMobileNoApi and its response callback, so
     * validation must run before the API call.
     */
    String sOldMobNo, sNewMobNo;
    @BindView(R.id.et_confirm_mobile_no)
    EditText etConfirmMobileNo;
    String sConfirmMobNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_mobile_no);
        // Binds the annotated views before init, because init attaches listeners and text to them.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        mContext = ChangeMobileNoActivity.this;
        tvToolbarTitle.setText("Change Mobile Number");
        sharedPref = SharedPreference.getInstance(mContext);
        progressLoader = new WhiteProgressDialog(mContext, 0);
        // Each of the three fields gets its own watcher. The watchers differ only in which field
        // they hand to Utils.addZeroOnly.
        etOldMobileNo.addTextChangedListener(mTextEditorWatcher);
        etNewMobileNo.addTextChangedListener(mTextEditorWatcherNew);
        etConfirmMobileNo.addTextChangedListener(mTextEditorWatcherConfirm);
    }

    /**
     * On every text change, passes this watcher, the old-number field and the new text to
     * Utils.addZeroOnly.
     */
    private final TextWatcher mTextEditorWatcher = new TextWatcher() {
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Utils.addZeroOnly(mTextEditorWatcher, etOldMobileNo, s);
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void afterTextChanged(Editable s) {
        }
    };

    private final TextWatcher mTextEditorWatcherConfirm = new TextWatcher() {
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Utils.addZeroOnly(mTextEditorWatcherConfirm, etConfirmMobileNo, s);
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void afterTextChanged(Editable s) {
        }
    };

    private final TextWatcher mTextEditorWatcherNew = new TextWatcher() {
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Utils.addZeroOnly(mTextEditorWatcherNew, etNewMobileNo, s);
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Checks the fields in order and sets an error only on the first one that fails. For example,
     * old "98", new "12" and confirm "" skip the two empty checks, then fail the match test, so
     * the error appears on the confirm field and false is returned.
     */
    private boolean validation() {
        sOldMobNo = etOldMobileNo.getText().toString().trim();
        sNewMobNo = etNewMobileNo.getText().toString().trim();
        sConfirmMobNo = etConfirmMobileNo.getText().toString().trim();
        if (TextUtils.isEmpty(sOldMobNo)) {
            etOldMobileNo.setError(getString(R.string.enter_old_no));
        } else if (TextUtils.isEmpty(sNewMobNo)) {
            etNewMobileNo.setError(getString(R.string.enter_new_no));
        } else if (sNewMobNo.equalsIgnoreCase(sConfirmMobNo)) {
            // The keyboard is hidden only when every check passes.
            UIUtility.hideSoftKeyboard(ChangeMobileNoActivity.this, getCurrentFocus());
            return true;
        } else {
            etConfirmMobileNo.setError(getString(R.string.enter_wrong_no));
        }
        return false;
    }

    @OnClick({R.id.iv_back, R.id.tv_change_mobile_number})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_change_mobile_number:
                if (validation()) {
                    // The loader shown here is dismissed in both onResponse and onFailure.
                    isLoaderShow(true);
                    callChangeMobileNoApi();
                }
                break;
        }
    }

    private void callChangeMobileNoApi() {
        final HashMap<String, String> param = new HashMap<>();
        // The user id is stored as an int and sent as its decimal string.
        param.put("user_id", String.valueOf(sharedPref.getInt("user_id")));
        param.put("old_contact", sOldMobNo);
        param.put("contact", sNewMobNo);

        ApiClient.getClient().create(ApiInterface.class).callChangeMobileNo(param).enqueue(new Callback<ChangeMobileNoInitResponse>() {
            @Override
            public void onResponse(Call<ChangeMobileNoInitResponse> call, Response<ChangeMobileNoInitResponse> response) {
                // Dismisses the loader first, so it closes on every reply path, including the
                // early return below.
                isLoaderShow(false);
                ChangeMobileNoInitResponse allResponse = response.body();
                // Retrofit gives a null body for non-2xx replies, so this check comes before
                // allResponse is used.
                if (!response.isSuccessful()) {
                    Toast.makeText(mContext, R.string.error_occurred_try_again, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (allResponse.getStatus()) {
                    // The country code comes from shared preferences, not from the spinners.
                    startActivity(new Intent(mContext, OtpVerifyActivity.class).
                            putExtra("isFromChangeNo", true).
                            putExtra("country_code", sharedPref.getString("country_code")).
                            putExtra("user_contact", sNewMobNo).
                            putExtra("user_id", sharedPref.getInt("user_id")));
                    // Finishing means that pressing back on the OTP screen does not return here.
                    finish();
                } else {
                    Toast.makeText(mContext, allResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ChangeMobileNoInitResponse> call, Throwable t) {
                isLoaderShow(false);
                Toast.makeText(mContext, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    void isLoaderShow(boolean status) {
        if (status) progressLoader.show();
        else progressLoader.dismiss();
    }
}
