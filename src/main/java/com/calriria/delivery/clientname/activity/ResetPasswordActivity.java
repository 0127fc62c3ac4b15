/*
 * Lets a user set a new password. Two fields are checked locally, then the password's MD5 digest
 * and the user id from the launching intent are posted to the reset endpoint. Binding and init
 * must run before any click, so that the views, the loader and userId exist. A tap on the reset
 * button runs validation, shows the loader and enqueues the call. The callbacks hide the loader
 * and either open the login screen in a fresh task or show the error in a toast.
 */
package com.calriria.delivery.clientname.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calriria.delivery.clientname.R;
import com.calriria.delivery.clientname.database.SharedPreference;
import com.calriria.delivery.clientname.models.CommonRes;
import com.calriria.delivery.clientname.network.ApiClient;
import com.calriria.delivery.clientname.network.ApiInterface;
import com.calriria.delivery.clientname.utility.MD5Util;
import com.calriria.delivery.clientname.utility.WhiteProgressDialog;
import com.calriria.delivery.clientname.utility.animation.BaseAnimation;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResetPasswordActivity extends AppCompatActivity {


    @BindView(R.id.iv_lock)
    ImageView ivLock;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.iv_lock_confirm)
    ImageView ivLockConfirm;
    @BindView(R.id.et_confirm_password)
    EditText etConfirmPassword;
    @BindView(R.id.tv_reset_password)
    TextView tvResetPassword;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    /**
     * Read from the "user_id" intent extra; it is 0 when the extra is absent.
     */
    private int userId;
    /**
     * Filled by validation() on each click and read by callResetPasswordApi, so validation must
     * run first; only confirmPassword gets an initial empty value, while password starts null.
     */
    private String password, confirmPassword = "";

    Context mContext;
    SharedPreference sharedPreference;
    WhiteProgressDialog progressLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        // Binding must come before init and before any click, since the annotated views are null
        // until then.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        mContext = ResetPasswordActivity.this;
        sharedPreference = SharedPreference.getInstance(ResetPasswordActivity.this);
        progressLoader = new WhiteProgressDialog(mContext, 0);
        userId = getIntent().getIntExtra("user_id", 0);
    }

    @OnClick({R.id.iv_back, R.id.tv_reset_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_reset_password:
                // The loader is shown only once both fields pass, so a failed check leaves the
                // screen idle with an error shown on the field.
                if (validation()) {
                    isLoaderShow(true);
                    callResetPasswordApi();
                }
                break;
        }
    }

    /**
     * Checks in order and stops at the first problem: empty password, then empty confirmation,
     * then mismatch. For example, "abc" and "abd" mark only the confirmation field. equals is
     * case-sensitive and nothing is trimmed, so a trailing space counts as a difference.
     */
    private boolean validation() {
        boolean isvalid = false;

        password = etPassword.getText().toString();
        confirmPassword = etConfirmPassword.getText().toString();

        if (TextUtils.isEmpty(password)) {

            etPassword.setError(getString(R.string.enter_password));
        } else if (TextUtils.isEmpty(confirmPassword)) {
            etConfirmPassword.setError(getString(R.string.enter_confirm_password));
        } else if (!password.equals(confirmPassword)) {
            etConfirmPassword.setError(getString(R.string.mismatch_password));
        } else {
            isvalid = true;
        }
        return isvalid;
    }

    private void callResetPasswordApi() {
        HashMap<String, Object> map = new HashMap<>();
        // Only the MD5 digest of the password is sent, under the "password" key, alongside the
        // numeric user id.
        map.put("password", MD5Util.md5(password));
        map.put("user_id", userId);

        ApiClient.getClient().create(ApiInterface.class).resetPassword(map)
                .enqueue(new Callback<CommonRes>() {
                    @Override
                    public void onResponse(Call<CommonRes> call, Response<CommonRes> response) {
                        // Hidden first so that every outcome, success or not, clears the loader.
                        isLoaderShow(false);
                        CommonRes res = response.body();

                        // Success needs both a parsed body and a true status; an HTTP error leaves
                        // the body null, so the HTTP status message is shown instead.
                        if (res != null && res.getStatus()) {
                            Toast.makeText(mContext, res.getMessage(), Toast.LENGTH_SHORT).show();
                            // NEW_TASK with CLEAR_TASK drops the existing back stack, so pressing
                            // back on the login screen does not return here.
                            startActivityWithAnim(new Intent(mContext, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                            finish();
                        } else {
                            Toast.makeText(mContext, res != null ? res.getMessage() : response.message(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<CommonRes> call, Throwable t) {
                        isLoaderShow(false);
                        // Network or conversion failures show the throwable's message.
                        Toast.makeText(mContext, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    void isLoaderShow(boolean isShow) {
        if (isShow) {
            progressLoader.show();
        } else {
            progressLoader.dismiss();
        }
    }

    /**
     * Uses the default transition effect; the overload applies the animation right after
     * startActivity, which is when the transition takes effect.
     */
    public void startActivityWithAnim(Intent intent) {
        startActivityWithAnim(intent, BaseAnimation.EFFECT_TYPE.TAB_DEAFULT);
    }

    public void startActivityWithAnim(Intent intent, BaseAnimation.EFFECT_TYPE effectType) {
        startActivity(intent);
        setAnimationTransition(effectType);
    }

    private void setAnimationTransition(BaseAnimation.EFFECT_TYPE effectType) {
        BaseAnimation.setAnimationTransition(ResetPasswordActivity.this, effectType);
    }
}
