/*
 * Shows a fare breakdown that the previous screen passes in as a serialized quotation extra.
 * onCreate inflates the layout and binds the views through ButterKnife, then init reads the extra
 * and setQuatationData copies its distance and fare fields into the labels. Binding has to come
 * first because init writes to the bound views. The back arrow closes the screen.
 */
package com.calriria.delivery.clientname.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calriria.delivery.clientname.R;
import com.calriria.delivery.clientname.models.farelist.farelistResDto.QuatationRes;
import com.calriria.delivery.clientname.utility.textview.TextViewBold;
import com.calriria.delivery.clientname.utility.textview.TextViewMedium;

public class FareListActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_toolbar_title)
    TextViewBold tvToolbarTitle;
    @BindView(R.id.tv_estimated_distance)
    TextViewMedium tvEstimatedDistance;
    @BindView(R.id.tv_average_distance_fare)
    TextViewMedium tvAverageDistanceFare;
    @BindView(R.id.tv_average_base_fare)
    TextViewMedium tvAverageBaseFare;
    @BindView(R.id.tv_total_average_fare)
    TextViewBold tvTotalAverageFare;

    QuatationRes quatationRes;

    Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fare_list);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        mContext = this;
        tvToolbarTitle.setText(getString(R.string.fare_list));
        // The key must match the one the caller used; if the extra is absent the cast yields null
        // and the labels keep their layout text.
        quatationRes = (QuatationRes) getIntent().getSerializableExtra("quatation_res");
        setQuatationData();
    }

    private void setQuatationData() {
        if (quatationRes != null) {
            tvEstimatedDistance.setText(quatationRes.getDistance());
            // Each fare label is the currency sign string, a space, then the value, so a base fare
            // of 500 reads as the sign followed by " 500".
            tvAverageDistanceFare.setText(getString(R.string.niara_sign) + " " + quatationRes.getDistanceFare());
            tvAverageBaseFare.setText(getString(R.string.niara_sign) + " " + quatationRes.getBaseFare());
            tvTotalAverageFare.setText(getString(R.string.niara_sign) + " " + quatationRes.getTotalFare());
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
