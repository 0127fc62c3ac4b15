/*
 * Shows the confirmation of a booked journey, read from the JourneyRes passed as the "journey_res"
 * extra: its ID, pickup pin, up to four drop-off pins and estimated delivery time. The track
 * button opens OrderListActivity for a result. The back icon, the back key and a RESULT_OK from
 * that list all return to GoogleMapActivity with the clear-top and new-task flags.
 */
package com.calriria.delivery.clientname.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calriria.delivery.clientname.R;
import com.calriria.delivery.clientname.models.journey.journeyResDto.JourneyRes;
import com.calriria.delivery.clientname.utility.textview.TextViewBold;
import com.calriria.delivery.clientname.utility.textview.TextViewMedium;

public class OrderConfirmationActivity extends BaseActivity {

    @BindView(R.id.tv_toolbar_title)
    TextViewBold tvToolbarTitle;
    @BindView(R.id.tv_journey_id)
    TextViewMedium tvJourneyId;
    @BindView(R.id.tv_pickup_pin)
    TextViewMedium tvPickupPin;
    @BindView(R.id.tv_drop_off_pin_1)
    TextViewMedium tvDropOffPin1;
    @BindView(R.id.tv_drop_off_pin_2)
    TextViewMedium tvDropOffPin2;
    @BindView(R.id.tv_drop_off_pin_3)
    TextViewMedium tvDropOffPin3;
    @BindView(R.id.tv_drop_off_pin_4)
    TextViewMedium tvDropOffPin4;
    @BindView(R.id.tv_estimate_deliv_time)
    TextViewMedium tvEstimateDelivTime;
    @BindView(R.id.tv_track_your_order)
    TextViewBold tvTrackYourOrder;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    Context mContext;

    private JourneyRes journeyRes;

    /**
     * Ties the answer in onActivityResult to the order-list launch.
     */
    private int CONFIRM_ORDER_REQ_CODE = 44;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_confirmation);
        ButterKnife.bind(this);
        mContext = OrderConfirmationActivity.this;
        tvToolbarTitle.setText(R.string.order_confirmation);

        setJourneyData();
    }

    private void setJourneyData() {
        // Without the extra journeyRes is null, and every view keeps the text and visibility from
        // the layout.
        journeyRes = (JourneyRes) getIntent().getSerializableExtra("journey_res");
        if (null != journeyRes) {
            tvJourneyId.setText(String.valueOf(journeyRes.getJourneyId()));
            tvPickupPin.setText(String.valueOf(journeyRes.getPickupPin()));
            // The first drop-off pin is always shown, for example pin 1234 as "D1-1234".
            tvDropOffPin1.setText("D1-" + journeyRes.getD1DropoffPin());
            // The second to fourth pins are shown only when greater than zero; otherwise the view
            // keeps the visibility the layout gives it.
            if (journeyRes.getD2DropoffPin() > 0) {
                tvDropOffPin2.setVisibility(View.VISIBLE);
                tvDropOffPin2.setText("D2-" + journeyRes.getD2DropoffPin());
            }
            if (journeyRes.getD3DropoffPin() > 0) {
                tvDropOffPin3.setVisibility(View.VISIBLE);
                tvDropOffPin3.setText("D3-" + journeyRes.getD3DropoffPin());
            }
            if (journeyRes.getD4DropoffPin() > 0) {
                tvDropOffPin4.setVisibility(View.VISIBLE);
                tvDropOffPin4.setText("D4-" + journeyRes.getD4DropoffPin());
            }

            // For example 30 shows as "30 Minute".
            tvEstimateDelivTime.setText(journeyRes.getEstimateDeliveryTime() + " Minute");
        }
    }

    @OnClick({R.id.tv_track_your_order, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_track_your_order:
                // Passes isFromConfirmOrder as true; the list's result comes back to
                // onActivityResult under request code 44.
                startActivityForResult(new Intent(mContext, OrderListActivity.class)
                .putExtra("isFromConfirmOrder", true), CONFIRM_ORDER_REQ_CODE);
                break;
            case R.id.iv_back:
                // If a GoogleMapActivity is already in the task, CLEAR_TOP closes the activities
                // above it, this screen among them.
                startActivity(new Intent(mContext, GoogleMapActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as a cancel, leaves the user on this screen.
        if (requestCode == CONFIRM_ORDER_REQ_CODE && Activity.RESULT_OK == resultCode) {
            startActivity(new Intent(mContext, GoogleMapActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this screen first; the map screen is then started with the
        // same flags as the back icon.
        super.onBackPressed();
        startActivity(new Intent(mContext, GoogleMapActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
