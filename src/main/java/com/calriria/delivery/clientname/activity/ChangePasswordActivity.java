/*
 * Lets the user change their password. After the three fields are validated, the MD5 hashes of the
 * old and new passwords are posted with the stored user id. If the request succeeds, the server's
 * message appears in an OK dialog, and tapping OK also closes the screen when the status is true.
 * A progress dialog covers the request, and network failures show a toast.
 */
package com.calriria.delivery.clientname.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calriria.delivery.clientname.R;
import com.calriria.delivery.clientname.database.SharedPreference;
import com.calriria.delivery.clientname.models.changePassword.ChangePasswordInitRes;
import com.calriria.delivery.clientname.network.ApiClient;
import com.calriria.delivery.clientname.network.ApiInterface;
import com.calriria.delivery.clientname.utility.DialogUtils;
import com.calriria.delivery.clientname.utility.MD5Util;
import com.calriria.delivery.clientname.utility.ValidationUtils;
import com.calriria.delivery.clientname.utility.WhiteProgressDialog;
import com.calriria.delivery.clientname.utility.textview.TextViewBold;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePasswordActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_toolbar_title)
    TextViewBold tvToolbarTitle;
    @BindView(R.id.et_old_password)
    EditText etOldPassword;
    @BindView(R.id.et_new_password)
    EditText etNewPassword;
    @BindView(R.id.et_confirm_password)
    EditText etConfirmPassword;
    @BindView(R.id.tv_change_password)
    TextView tvChangePassword;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    /**
     * Hides BaseActivity's field of the same name. init fills it from the same getInstance call.
     */
    SharedPreference sharedPref;
    WhiteProgressDialog progressLoader;
    Context mContext;
    String sOldPass, sNewPass, sConfirmPass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        mContext = ChangePasswordActivity.this;
        tvToolbarTitle.setText("Change Password");
        sharedPref = SharedPreference.getInstance(mContext);
        progressLoader = new WhiteProgressDialog(mContext, 0);
    }

    private boolean validation() {
        sOldPass = etOldPassword.getText().toString().trim();
        sNewPass = etNewPassword.getText().toString().trim();
        sConfirmPass = etConfirmPassword.getText().toString().trim();
        // The checks run in order and only the first failure sets an error. Both old and new
        // passwords must pass ValidationUtils.isValidPasswordLength, and the confirmation only
        // needs to be non-empty before it is compared.
        if (!ValidationUtils.isValidPasswordLength(sOldPass)) {
            etOldPassword.setError(getString(R.string.enter_password));
        } else if (!ValidationUtils.isValidPasswordLength(sNewPass)) {
            etNewPassword.setError(getString(R.string.enter_password));
        } else if (TextUtils.isEmpty(sConfirmPass)) {
            etConfirmPassword.setError(getString(R.string.enter_confirm_password));
        } else if (sNewPass.equals(sConfirmPass)) {
            return true;
        } else {
            etConfirmPassword.setError(getString(R.string.mismatch_password));
        }
        return false;
    }

    @OnClick({R.id.iv_back, R.id.tv_change_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_change_password:
                if (validation()) {
                    // The loader is dismissed in both callbacks of callChangePasswordApi.
                    isLoaderShow(true);
                    callChangePasswordApi();
                }
                break;
        }
    }

    private void callChangePasswordApi() {
        final HashMap<String, String> param = new HashMap<>();
        param.put("user_id", String.valueOf(sharedPref.getInt("user_id")));
        // Only MD5 hashes of the old and new passwords go into the request map, never the typed
        // text.
        param.put("old_password", MD5Util.md5(sOldPass));
        param.put("new_password", MD5Util.md5(sNewPass));

        ApiClient.getClient().create(ApiInterface.class).callChangePassword(param).enqueue(new Callback<ChangePasswordInitRes>() {
            @Override
            public void onResponse(Call<ChangePasswordInitRes> call, Response<ChangePasswordInitRes> response) {
                // Dismissed first, so the loader closes on every response path.
                isLoaderShow(false);
                ChangePasswordInitRes allResponse = response.body();
                if (response.isSuccessful()) {
                    if (allResponse.getStatus()) {
                        // The OK click handler treats the clicked view's tag as the dialog to
                        // dismiss. On success it also finishes this activity.
                        DialogUtils.showOkDialogWithClick(mContext, allResponse.getMessage(), v -> {
                            ((Dialog) v.getTag()).dismiss();
                            finish();
                        });
                    } else {
                        // On a false status the dialog only closes, so the user stays on this
                        // screen to try again.
                        DialogUtils.showOkDialogWithClick(mContext, allResponse.getMessage(), v -> {
                            ((Dialog) v.getTag()).dismiss();
                        });
                    }
                } else {
                    // A non-2xx reply is only logged. The user sees the loader close with no
                    // message.
                    Log.e("changepass", ": onResponse " + response.message());
                }
            }

            @Override
            public void onFailure(Call<ChangePasswordInitRes> call, Throwable t) {
                isLoaderShow(false);
                Toast.makeText(mContext, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Shows or dismisses the shared progress dialog, depending on status.
     */
    void isLoaderShow(boolean status) {
        if (status) progressLoader.show();
        else progressLoader.dismiss();
    }
}
