/*
 * Lets the user change their name and email. init fills the form at once from the stored USER_NAME
 * and USER_EMAIL, then callUserProfile replaces those values with the server's when they arrive.
 * Save runs validation, which copies the trimmed fields into sName and sEmail. callUpdateProfile
 * sends those values and, on success, writes them back to sharedPref and closes the activity once
 * the user dismisses the dialog.
 */
package com.calriria.delivery.clientname.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calriria.delivery.clientname.R;
import com.calriria.delivery.clientname.constant.ConstVariables;
import com.calriria.delivery.clientname.models.CommonRes;
import com.calriria.delivery.clientname.models.userProfileRes.UserProfileInitRes;
import com.calriria.delivery.clientname.models.userProfileRes.UserProfileRes;
import com.calriria.delivery.clientname.network.ApiClient;
import com.calriria.delivery.clientname.network.ApiInterface;
import com.calriria.delivery.clientname.utility.DialogUtils;
import com.calriria.delivery.clientname.utility.ValidationUtils;
import com.calriria.delivery.clientname.utility.WhiteProgressDialog;
import com.calriria.delivery.clientname.utility.textview.TextViewBold;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Edits the user's name and email: the form is filled from the profile API and saved through the
 * update-profile API; the stored user_name and user_email follow the saved values.
 */
public class EditProfileActivity extends BaseActivity {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_toolbar_title)
    TextViewBold tvToolbarTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.tv_save)
    TextView tvSave;

    Context mContext;
    WhiteProgressDialog progressLoader;
    /**
     * Trimmed values captured by validation. callUpdateProfile and its callback read them, so
     * validation must run first.
     */
    String sName, sEmail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        mContext = this;
        tvToolbarTitle.setText(getString(R.string.scr_edit_profile));
        progressLoader = new WhiteProgressDialog(mContext, 0);
        // The cached values are shown straight away so the form is not blank while the profile
        // request is running.
        etName.setText(sharedPref.getString(ConstVariables.USER_NAME));
        etEmail.setText(sharedPref.getString(ConstVariables.USER_EMAIL));
        // When the reply arrives it overwrites both fields, including anything the user typed in
        // the meantime.
        callUserProfile();
    }

    @OnClick({R.id.tv_back, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_save:
                if (validation()) {
                    callUpdateProfile();
                }
                break;
        }
    }

    /**
     * Returns true only when the name is non-empty and ValidationUtils.emailCheck accepts the
     * email. Only the first failing field gets an error; for example, an empty name with a bad
     * email marks the name alone.
     */
    private boolean validation() {
        sName = etName.getText().toString().trim();
        sEmail = etEmail.getText().toString().trim();
        if (TextUtils.isEmpty(sName)) {
            etName.setError(getString(R.string.scr_enter_name));
        } else if (!ValidationUtils.emailCheck(sEmail)) {
            etEmail.setError(getString(R.string.scr_enter_valid_email));
        } else {
            return true;
        }
        return false;
    }

    private void callUserProfile() {
        HashMap<String, Object> map = new HashMap<>();
        // Here user_id goes into an Object map as an Integer, while the update request sends it as
        // a string.
        map.put("user_id", sharedPref.getInt("user_id"));
        ApiClient.getClient().create(ApiInterface.class).callUserProfile(map).enqueue(new Callback<UserProfileInitRes>() {
            @Override
            public void onResponse(Call<UserProfileInitRes> call, Response<UserProfileInitRes> response) {
                if (response.isSuccessful()) {
                    UserProfileInitRes userProfileInitRes = response.body();
                    // A false status, or a non-2xx reply, is only logged, and the form keeps the
                    // cached values.
                    if (userProfileInitRes.getStatus()) {
                        UserProfileRes userProfileRes = userProfileInitRes.getUserProfileRes();
                        etName.setText(userProfileRes.getName());
                        etEmail.setText(userProfileRes.getEmailId());
                    } else {
                        Log.e("getUserProfile", " : onResponse " + userProfileInitRes.getMessage());
                    }
                } else {
                    Log.e("getUserProfile", " : onResponse " + response.message());
                }
            }

            @Override
            public void onFailure(Call<UserProfileInitRes> call, Throwable t) {
                Log.e("getUserProfile", " : onFailure " + t.getMessage());
            }
        });
    }

    /**
     * Sends user_id, name and email_id, with the progress dialog shown until either callback runs.
     */
    private void callUpdateProfile() {
        isLoaderShow(true);
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", String.valueOf(sharedPref.getInt("user_id")));
        map.put("name", sName);
        map.put("email_id", sEmail);
        ApiClient.getClient().create(ApiInterface.class).callUpdateProfile(map).enqueue(new Callback<CommonRes>() {
            @Override
            public void onResponse(Call<CommonRes> call, Response<CommonRes> response) {
                isLoaderShow(false);
                if (response.isSuccessful()) {
                    CommonRes commonRes = response.body();
                    if (commonRes.getStatus()) {
                        // The cache is written only after the server accepts the change, so the
                        // stored values match what was saved.
                        sharedPref.putString(ConstVariables.USER_NAME, sName);
                        sharedPref.putString(ConstVariables.USER_EMAIL, sEmail);
                        // The dialog arrives as the clicked view's tag; it is dismissed before the
                        // activity finishes.
                        DialogUtils.showOkDialogWithClick(mContext, commonRes.getMessage(), v -> {
                            ((Dialog) v.getTag()).dismiss();
                            finish();
                        });
                    } else {
                        // When the server refuses, its message is shown and the activity stays
                        // open so the user can correct the input.
                        DialogUtils.showOkDialogWithDismiss(mContext, commonRes.getMessage());
                    }
                } else {
                    // The loader is already hidden at this point; a non-2xx reply is only logged.
                    Log.e("callUpdateProfile", " : onResponse " + response.message());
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
     * Shows or dismisses the progressLoader used by callUpdateProfile.
     */
    void isLoaderShow(boolean isShow) {
        if (isShow)
            progressLoader.show();
        else
            progressLoader.dismiss();
    }
}
