/*
 * Shows the settings screen: a toolbar titled Settings, a version line and entries that open the
 * change-mobile, change-password and edit-profile screens. Each time the screen resumes, it
 * fetches the user profile again and stores the name and image in shared preferences. As a result,
 * changes made on those screens are saved locally once the user comes back.
 */
package com.calriria.delivery.clientname.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calriria.delivery.clientname.R;
import com.calriria.delivery.clientname.models.userProfileRes.UserProfileInitRes;
import com.calriria.delivery.clientname.models.userProfileRes.UserProfileRes;
import com.calriria.delivery.clientname.network.ApiClient;
import com.calriria.delivery.clientname.network.ApiInterface;
import com.calriria.delivery.clientname.utility.Utils;
import com.calriria.delivery.clientname.utility.textview.TextViewBold;
import com.calriria.delivery.clientname.utility.textview.TextViewMedium;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SettingsActivity extends BaseActivity {

    @BindView(R.id.tv_version_name)
    TextViewBold tvVersionName;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_toolbar_title)
    TextViewBold tvToolbarTitle;
    @BindView(R.id.tv_change_mobile_no)
    TextViewMedium tvChangeMobileNo;
    @BindView(R.id.tv_change_password)
    TextViewMedium tvChangePassword;
    @BindView(R.id.tv_edit_profile)
    TextViewMedium tvEditProfile;

    /**
     * Set to this activity in init and used as the Intent context for the navigation taps.
     */
    Context mContext;
    /**
     * Holds the last profile loaded with a true status; only the response callback writes it.
     */
    private UserProfileRes userProfileRes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        mContext = this;
        tvToolbarTitle.setText("Settings");
        // The version line is the R.string.version label followed by whatever Utils.getPackgeName
        // returns for this context.
        tvVersionName.setText(getString(R.string.version) + " " + Utils.getPackgeName(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume, rather than once in onCreate, means returning from one of the
        // edit screens refreshes the stored name and image.
        callUserProfile();
    }

    @OnClick({R.id.iv_back, R.id.tv_change_mobile_no,R.id.tv_change_password, R.id.tv_edit_profile})
    public void onViewClicked(View view) {
        // Back finishes this screen. The other three entries start their screen on top, and
        // returning from one brings the user back through onResume.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_change_mobile_no:
                startActivity(new Intent(mContext, ChangeMobileNoActivity.class));
                break;
            case R.id.tv_change_password:
                startActivity(new Intent(mContext, ChangePasswordActivity.class));
                break;
            case R.id.tv_edit_profile:
                startActivity(new Intent(mContext, EditProfileActivity.class));
                break;
        }
    }

    /*Call user profile api*/
    private void callUserProfile() {
        // Posts the stored user_id, read through the inherited sharedPref, to the profile
        // endpoint. Only a successful HTTP response with a true status updates the stored values;
        // other outcomes are logged and change nothing.
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", sharedPref.getInt("user_id"));

        Call<UserProfileInitRes> userProfileCall = ApiClient.getClient().create(ApiInterface.class).callUserProfile(map);
        userProfileCall.enqueue(new Callback<UserProfileInitRes>() {
            @Override
            public void onResponse(Call<UserProfileInitRes> call, Response<UserProfileInitRes> response) {
                if (response.isSuccessful()) {
                    final UserProfileInitRes userProfileInitRes = response.body();
                    if (userProfileInitRes.getStatus()) {
                        userProfileRes = userProfileInitRes.getUserProfileRes();
                        // user_name and user_image are overwritten with whatever the server sends,
                        // including empty values.
                        sharedPref.putString("user_name", userProfileRes.getName());
                        sharedPref.putString("user_image", userProfileRes.getImage());
                        if (!TextUtils.isEmpty(userProfileRes.getImage())) {
                            sharedPref.putString("user_image", userProfileRes.getImage());
                        }
                    } else {
                        Log.e("getUserProfile", " : onResponse " + userProfileInitRes.getMessage());
                    }
                } else {
                    Log.e("getUserProfile", " : onResponse " + response.message());
                }
            }

            @Override
            public void onFailure(Call<UserProfileInitRes> call, Throwable t) {
                // Network failures are only logged, and the screen shows no error.
                Log.e("getUserProfile", " : onFailure " + t.getMessage());
            }
        });
    }
}
