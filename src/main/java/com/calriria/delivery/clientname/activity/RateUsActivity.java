/*
 * Lets the user give the app a star rating and an optional written review and posts them to the
 * rate-us API. onCreate binds the views, and the submit click builds the request from the rating
 * bar, the review box and the user id saved in shared preferences. A progress dialog covers the
 * screen until a callback arrives. A successful reply closes the screen with a toast; a refusal is
 * shown in a dialog and the screen stays open.
 */
package com.calriria.delivery.clientname.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calriria.delivery.clientname.R;
import com.calriria.delivery.clientname.constant.ConstVariables;
import com.calriria.delivery.clientname.models.rateus.RateUsInitRes;
import com.calriria.delivery.clientname.network.ApiClient;
import com.calriria.delivery.clientname.network.ApiInterface;
import com.calriria.delivery.clientname.utility.DialogUtils;
import com.calriria.delivery.clientname.utility.WhiteProgressDialog;
import com.calriria.delivery.clientname.utility.textview.TextViewBold;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Rates the app: stars and an optional review sent to the rate-us API.
 */
public class RateUsActivity extends BaseActivity {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_toolbar_title)
    TextViewBold tvToolbarTitle;
    @BindView(R.id.rb_rate_us)
    RatingBar rbRateUs;
    @BindView(R.id.et_review)
    EditText etReview;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    Context mContext;
    WhiteProgressDialog progressLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rate_us);
        // Binding must follow setContentView, because the views are looked up in the layout just
        // set, and must come before any use of the bound fields.
        ButterKnife.bind(this);
        mContext = this;
        tvToolbarTitle.setText(getString(R.string.scr_rate_us));
        progressLoader = new WhiteProgressDialog(mContext, 0);
    }

    @OnClick({R.id.tv_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_submit:
                callRateUsApi();
                break;
        }
    }

    private void callRateUsApi() {
        isLoaderShow(true);
        HashMap<String, String> map = new HashMap<>();
        map.put(ConstVariables.USER_ID, String.valueOf(sharedPref.getInt("user_id")));
        // The float rating becomes text by concatenation, so four stars go out as "4.0" and three
        // and a half as "3.5".
        map.put(ConstVariables.RATING, "" + rbRateUs.getRating());
        // The review is trimmed and sent even when it is empty.
        map.put(ConstVariables.REVIEW, etReview.getText().toString().trim());
        ApiClient.getClient().create(ApiInterface.class).callRateUs(map).enqueue(new Callback<RateUsInitRes>() {
            @Override
            public void onResponse(Call<RateUsInitRes> call, Response<RateUsInitRes> response) {
                isLoaderShow(false);
                if (response.isSuccessful()) {
                    RateUsInitRes rateUsInitRes = response.body();
                    // The server's status flag, not the HTTP code, decides between closing with a
                    // toast and staying open with a dialog.
                    if (rateUsInitRes.getStatus()) {
                        Toast.makeText(mContext, rateUsInitRes.getMessage(), Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        DialogUtils.showOkDialogWithDismiss(mContext, rateUsInitRes.getMessage());
                    }
                } else {
                    // An HTTP error status only hides the loader and logs; the user sees no
                    // message and the screen stays open.
                    Log.e("callRateUs", ": onResponse " + response.message());
                }
            }

            @Override
            public void onFailure(Call<RateUsInitRes> call, Throwable t) {
                isLoaderShow(false);
                Toast.makeText(mContext, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    void isLoaderShow(boolean isShow) {
        if (isShow)
            progressLoader.show();
        else
            progressLoader.dismiss();
    }
}
