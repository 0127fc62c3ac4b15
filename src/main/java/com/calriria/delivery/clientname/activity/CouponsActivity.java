/*
 * Shows a list of discount coupons fetched from the server and lets the user pick one or type a
 * promo code, then asks the server what discount that code gives on the fares passed in through
 * the "quatation_res" extra. onCreate binds the views and calls init, which sets up the list and
 * starts the coupon request. A coupon tapped in the adapter comes back through clickOnDiscount,
 * which fills and locks the code field. The apply button checks the field and sends the discount
 * request. If the server accepts the code and the user confirms the dialog, the discount name and
 * amount go back to the caller with RESULT_OK and the screen closes.
 */
package com.calriria.delivery.clientname.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calriria.delivery.clientname.R;
import com.calriria.delivery.clientname.adapter.CouponsAdapter;
import com.calriria.delivery.clientname.database.SharedPreference;
import com.calriria.delivery.clientname.interfaces.DiscountClickListener;
import com.calriria.delivery.clientname.models.coupons.couponsResDto.CouponsInitRes;
import com.calriria.delivery.clientname.models.coupons.couponsResDto.CouponsRes;
import com.calriria.delivery.clientname.models.discounts.getDiscountReqDto.GetDiscountReq;
import com.calriria.delivery.clientname.models.discounts.getDiscountResDto.GetDiscountInitRes;
import com.calriria.delivery.clientname.models.discounts.getDiscountResDto.GetDiscountRes;
import com.calriria.delivery.clientname.models.farelist.farelistResDto.QuatationRes;
import com.calriria.delivery.clientname.network.ApiClient;
import com.calriria.delivery.clientname.network.ApiInterface;
import com.calriria.delivery.clientname.utility.DialogUtils;
import com.calriria.delivery.clientname.utility.WhiteProgressDialog;
import com.calriria.delivery.clientname.utility.textview.TextViewBold;
import com.calriria.delivery.clientname.utility.uiUtility.UIUtility;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements DiscountClickListener so CouponsAdapter can report a tapped coupon's code back to
 * this screen through clickOnDiscount.
 */
public class CouponsActivity extends BaseActivity implements DiscountClickListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_promocode)
    EditText etPromocode;
    @BindView(R.id.tv_apply_promo_code)
    TextViewBold tvApplyCode;
    @BindView(R.id.rv_coupons)
    RecyclerView rvCoupns;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.tv_no_response)
    TextViewBold tvNoResponse;
    @BindView(R.id.tv_toolbar_title)
    TextViewBold tvToolbarTitle;
    @BindView(R.id.iv_close_discount)
    ImageView ivCloseDiscount;

    /**
     * Set only when the user confirms the success dialog; its name and amount become the result
     * extras.
     */
    GetDiscountRes getDiscountRes;
    Context mContext;
    SharedPreference sharedPref;
    WhiteProgressDialog progressLoader;
    private LinearLayoutManager mLayoutManager;
    CouponsAdapter couponsAdapter;
    /**
     * Starts empty and is handed to the adapter; it is later replaced by the server's list, which
     * is passed on through setData.
     */
    ArrayList<CouponsRes> couponsList;
    /**
     * Fares read from the launching intent; the delivery and total fare are sent with each
     * discount request.
     */
    QuatationRes quatationRes;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupons);
        // Must run before init, because init uses the bound views.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        mContext = CouponsActivity.this;
        tvToolbarTitle.setText("Coupons");
        sharedPref = SharedPreference.getInstance(mContext);
        // Shown and dismissed through isLoaderShow around both network requests.
        progressLoader = new WhiteProgressDialog(mContext, 0);
        Intent intent = getIntent();
        quatationRes = (QuatationRes) intent.getSerializableExtra("quatation_res");
        couponsList = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvCoupns.setLayoutManager(mLayoutManager);
        couponsAdapter = new CouponsAdapter(mContext, couponsList, this);
        rvCoupns.setAdapter(couponsAdapter);
        // Starts with the code field empty and editable and the close icon hidden.
        manageCouponView(false);

        callCouponsApi();
    }

    /**
     * Locks the promo code field while a selected coupon is shown, or clears and unlocks it.
     */
    void manageCouponView(boolean isShow) {
        if (isShow) {
            ivCloseDiscount.setVisibility(View.VISIBLE);
            // TYPE_NULL stops the keyboard from editing a chosen coupon's code, so the close icon
            // is the only way to change it.
            etPromocode.setInputType(InputType.TYPE_NULL);
        } else {
            ivCloseDiscount.setVisibility(View.GONE);
            // Clearing here means a closed coupon or a rejected code always leaves an empty,
            // editable field.
            etPromocode.getText().clear();
            etPromocode.setInputType(InputType.TYPE_CLASS_TEXT);
        }
    }

    /**
     * Fetches the coupon list asynchronously; on Android, Retrofit delivers enqueue callbacks on
     * the main thread, so the callbacks can update views directly.
     */
    private void callCouponsApi() {
        isLoaderShow(true);
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<CouponsInitRes> call = apiInterface.callCouponsDiscountApi();
        call.enqueue(new Callback<CouponsInitRes>() {
            @Override
            public void onResponse(Call<CouponsInitRes> call, Response<CouponsInitRes> response) {
                isLoaderShow(false);
                if (response.isSuccessful()) {
                    CouponsInitRes couponsInitRes = response.body();
                    // A successful HTTP reply can still carry status false; the server's message
                    // is then shown in place of the list.
                    if (couponsInitRes.getStatus()) {
                        isErrorShow(false, "");

                        couponsList = couponsInitRes.getCouponsResList();
                        couponsAdapter.setData(couponsList);
                    } else
                        isErrorShow(true, couponsInitRes.getMessage());

                } else {
                    // A non-2xx reply is only logged, so the list stays empty and no message is
                    // shown.
                    String error = response.message();
                    Log.e("callOrderListApi", ": onResponse " + error);
                }

            }

            @Override
            public void onFailure(Call<CouponsInitRes> call, Throwable t) {
                isLoaderShow(false);
                Log.e("callOrderListApi", ": onFailure " + t.getMessage());
            }
        });
    }


    /**
     * One handler serves three views and tells them apart by id; the click wiring comes from
     * CouponsActivity_ViewBinding.
     */
    @OnClick({R.id.iv_back, R.id.tv_apply_promo_code, R.id.iv_close_discount})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_close_discount:
                manageCouponView(false);
                break;
            case R.id.tv_apply_promo_code:
                UIUtility.hideSoftKeyboard(mContext, getCurrentFocus());
                // Blank or whitespace-only input puts an error on the field and sends nothing;
                // otherwise the untrimmed text is sent as the discount name.
                if (etPromocode.getText().toString().trim().isEmpty())
                    etPromocode.setError(getString(R.string.please_enter_promo_code));
                else
                    callGetDiscountApi();
                break;
        }
    }


    /**
     * Call get discount
     */
    private void callGetDiscountApi() {
        isLoaderShow(true);
        GetDiscountReq getDiscountReq = new GetDiscountReq();
        // The user id is stored as an int in shared preferences and, like the fares, is sent as a
        // string.
        getDiscountReq.setUserId(String.valueOf(sharedPref.getInt("user_id")));
        getDiscountReq.setDiscountName(etPromocode.getText().toString());
        getDiscountReq.setDeliveryFare(String.valueOf(quatationRes.getDeliveryFare()));
        getDiscountReq.setTotalFare(String.valueOf(quatationRes.getTotalFare()));

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<GetDiscountInitRes> call = apiInterface.callGetDiscountApi(getDiscountReq);
        call.enqueue(new Callback<GetDiscountInitRes>() {
            @Override
            public void onResponse(Call<GetDiscountInitRes> call, Response<GetDiscountInitRes> response) {
                isLoaderShow(false);
                if (response.isSuccessful()) {
                    GetDiscountInitRes getDiscountInitRes = response.body();
                    if (getDiscountInitRes.getStatus()) {
                        // The result is returned only after the user taps the dialog's button; the
                        // listener gets the Dialog to dismiss from the clicked view's tag.
                        DialogUtils.showPromocodeDialog(mContext,
                                getDiscountInitRes.getMessage(),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ((Dialog) v.getTag()).dismiss();

                                        getDiscountRes = getDiscountInitRes.getResponse();
                                        Intent intent = new Intent();
                                        intent.putExtra("discount_name", getDiscountRes.getDiscountName());
                                        intent.putExtra("discount_amount", getDiscountRes.getDiscountAmount());
                                        // The caller receives the extras "discount_name" and
                                        // "discount_amount" with RESULT_OK, then this screen
                                        // finishes.
                                        setResult(RESULT_OK, intent);
                                        finish();
                                    }
                                });
                    } else {
                        // For a rejected code, the server's message is shown and the field is
                        // cleared and unlocked so another code can be entered.
                        Toast.makeText(CouponsActivity.this, ""
                                + getDiscountInitRes.getMessage(), Toast.LENGTH_SHORT).show();

                        manageCouponView(false);
                    }
                } else {
                    Toast.makeText(CouponsActivity.this, "" + response.message(), Toast.LENGTH_SHORT).show();
                    manageCouponView(false);
                }
            }

            @Override
            public void onFailure(Call<GetDiscountInitRes> call, Throwable t) {
                // A network failure is only logged; the field keeps its text and its locked or
                // unlocked state.
                isLoaderShow(false);
                Log.e("callGetDiscountApi", ": onFailure " + t.getMessage());
            }
        });
    }

    /**
     * Each request calls this with true before enqueue and with false at the start of each of its
     * callbacks.
     */
    void isLoaderShow(boolean status) {
        if (status)
            progressLoader.show();
        else
            progressLoader.dismiss();
    }

    /**
     * Shows the message in place of the coupon list, or restores the list.
     */
    void isErrorShow(boolean status, String message) {
        if (status) {
            rvCoupns.setVisibility(View.GONE);
            tvNoResponse.setVisibility(View.VISIBLE);
            tvNoResponse.setText(message);
        } else {
            // Reached after a successful coupon load, so the keyboard is hidden while the list is
            // shown.
            UIUtility.hideSoftKeyboard(mContext, getCurrentFocus());
            rvCoupns.setVisibility(View.VISIBLE);
            tvNoResponse.setVisibility(View.GONE);
            tvNoResponse.setText("");
        }
    }

    /**
     * Called by the adapter; an empty code empties the field but leaves its lock state and close
     * icon as they were.
     */
    @Override
    public void clickOnDiscount(String discountCode) {
        etPromocode.setText(discountCode);
        if (!TextUtils.isEmpty(discountCode))
            manageCouponView(true);
    }

}
