/*
 * Collects a star rating and an optional text review for a driver and posts them for one journey.
 * onCreate binds the views and runs init to read the driver and journey from the extras. It then
 * attaches listeners that keep ratingValueDriver and userReviewsForDriver current while the user
 * edits. Submitting builds a RatetoDriverRequest from those fields plus the stored user id and
 * sends it asynchronously. The screen closes only when the server reports success; otherwise a
 * dialog or toast shows the reason.
 */
package com.calriria.delivery.clientname.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calriria.delivery.clientname.R;
import com.calriria.delivery.clientname.database.SharedPreference;
import com.calriria.delivery.clientname.models.CommonRes;
import com.calriria.delivery.clientname.models.RatetoDriver.RatetoDriverReq.RatetoDriverRequest;
import com.calriria.delivery.clientname.network.ApiClient;
import com.calriria.delivery.clientname.network.ApiInterface;
import com.calriria.delivery.clientname.utility.DialogUtils;
import com.calriria.delivery.clientname.utility.WhiteProgressDialog;
import com.calriria.delivery.clientname.utility.textview.TextViewMedium;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lets the user rate the driver of the journey passed in the extras, then send the rating
 * with an optional review.
 */
public class FeedbackDriverActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rb_driver)
    RatingBar rbDriver;
    @BindView(R.id.tv_trip_id)
    TextViewMedium tvTripId;
    @BindView(R.id.tv_rate_driver)
    TextViewMedium tvRateDriver;
    @BindView(R.id.et_review_driver)
    EditText etDriverReview;
    @BindView(R.id.iv_smiley)
    ImageView ivSmilyDriver;
    @BindView(R.id.rl_submit)
    RelativeLayout rlSubmit;
    @BindView(R.id.tv_review_driver)
    TextViewMedium tvReviewDriver;

    /**
     * Stays 0 until the bar reports a change, so a submit without touching the stars sends "0.0".
     */
    float ratingValueDriver;
    String driverId, driverName, journeyId;
    /**
     * Null until the user types; a review typed and then deleted becomes an empty string rather
     * than null.
     */
    String userReviewsForDriver = null;

    Context mContext;
    SharedPreference sharedPref;
    WhiteProgressDialog progressLoader;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_driver);
        ButterKnife.bind(this);

        // init must run before the listeners are attached, since it fills the trip and driver
        // labels from the extras.
        init();

        rbDriver.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                ratingValueDriver = rating;
                Log.e("rating", "ratings" + rating);

                // The bands are half-open: 1.5 gives Bad, 2.5 Normal, 4 still Good because the
                // third band includes 4, and 4.5 Excellent. A value outside 0 to 5 matches no
                // branch and leaves the previous label and face.
                if (rating >= 0 && rating < 2) {
                    tvReviewDriver.setText("Bad!");
                    ivSmilyDriver.setImageResource(R.drawable.ic_emoji_bad);

                } else if (rating >= 2 && rating < 3) {
                    tvReviewDriver.setText("Normal!");
                    ivSmilyDriver.setImageResource(R.drawable.ic_emoji_normal);
                } else if (rating >= 3 && rating <= 4) {
                    ivSmilyDriver.setImageResource(R.drawable.ic_emoji_good);
                    tvReviewDriver.setText("Good!");
                } else if (rating > 4 && rating <= 5) {
                    tvReviewDriver.setText("Excellent!");
                    ivSmilyDriver.setImageResource(R.drawable.ic_emoji_excellent);
                }

            }
        });


        etDriverReview.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole field on every keystroke, so the last value seen is the one the
                // request sends.
                userReviewsForDriver = etDriverReview.getText().toString();
                Log.e("text", "text changed" + userReviewsForDriver);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    private void init() {
        mContext = this;
        sharedPref = SharedPreference.getInstance(this);
        // Created once here and reused by every submit.
        progressLoader = new WhiteProgressDialog(mContext,0);
        getSetData();
    }

    private void getSetData() {
        driverId = getIntent().getStringExtra("driver_id");
        driverName = getIntent().getStringExtra("driverName");
        journeyId = getIntent().getStringExtra("journey_id");

        // The labels show whatever the extras hold, including a missing value.
        tvTripId.setText("Trip id : " + journeyId);
        tvRateDriver.setText("Rate Driver : " + driverName);
    }

    @OnClick({R.id.iv_back, R.id.rl_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_submit:
                callRateToDriver();
                break;
        }
    }

    public void callRateToDriver() {
        RatetoDriverRequest ratetoDriverRequest = new RatetoDriverRequest();

        // The user id is stored in shared preferences as an int and is sent as text.
        ratetoDriverRequest.setUserId(String.valueOf(sharedPref.getInt("user_id")));
        ratetoDriverRequest.setDriverId(driverId);
        ratetoDriverRequest.setJourneyId(journeyId);
        // Concatenation turns the float into text, so 3.5 becomes "3.5" and 4 becomes "4.0".
        ratetoDriverRequest.setRating("" + ratingValueDriver);
        ratetoDriverRequest.setReview(userReviewsForDriver);


        // The loader covers the screen until the answer, so submit cannot send the rating twice.
        progressLoader.show();
        Call<CommonRes> ratetoDriver = ApiClient.getClient().create(ApiInterface.class).callRateToDriver(ratetoDriverRequest);
        ratetoDriver.enqueue(new Callback<CommonRes>() {
            @Override
            public void onResponse(Call<CommonRes> call, Response<CommonRes> response) {
                // Dismissed first on every outcome so the screen is not left covered.
                progressLoader.dismiss();
                // A non-2xx response is only logged, and the screen stays open with the loader
                // gone, so the user can submit again.
                if (response.isSuccessful()) {
                    CommonRes commonRes = response.body();

                    // A false status carries a server message, which is shown in a dialog while
                    // the screen stays open.
                    if (commonRes.getStatus()) {
                        Toast.makeText(FeedbackDriverActivity.this, commonRes.getMessage(), Toast.LENGTH_SHORT).show();
                        finish();

                    } else {
                        DialogUtils.showOkDialogWithDismiss(mContext, commonRes.getMessage());
                    }

                } else {
                    Log.d("ratetodriver", ": onResponse " + response.message());

                }
            }

            @Override
            public void onFailure(Call<CommonRes> call, Throwable t) {
                progressLoader.dismiss();
                // Concatenating with an empty string means a null message shows as "null" rather
                // than reaching the toast as null.
                Toast.makeText(FeedbackDriverActivity.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });

    }

}
