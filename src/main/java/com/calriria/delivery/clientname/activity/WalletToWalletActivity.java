/*
 * Lets the user send an amount from their cached wallet balance to another wallet id. onCreate
 * binds the views and then init reads the balance from SharedPreference. The send button checks
 * both text fields, and only when neither is empty does callWalletToWalletApi post user_id, amount
 * and recipient through Retrofit. When the reply's status is true, the returned balance replaces
 * "wallet_amount" in SharedPreference and an OK dialog closes the screen; otherwise a toast shows
 * the server or HTTP message. The progress loader is shown before the request and hidden at the
 * start of both callbacks.
 */
package com.calriria.delivery.clientname.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calriria.delivery.clientname.R;
import com.calriria.delivery.clientname.database.SharedPreference;
import com.calriria.delivery.clientname.models.WalletToWalletRes;
import com.calriria.delivery.clientname.network.ApiClient;
import com.calriria.delivery.clientname.network.ApiInterface;
import com.calriria.delivery.clientname.utility.DialogUtils;
import com.calriria.delivery.clientname.utility.WhiteProgressDialog;
import com.calriria.delivery.clientname.utility.textview.TextViewBold;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WalletToWalletActivity extends BaseActivity {

    @BindView(R.id.tv_toolbar_title)
    TextViewBold tvToolbarTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_wallet_amount_value)
    TextViewBold tvWalletAmountValue;
    @BindView(R.id.et_amount_value)
    EditText etAmountValue;
    @BindView(R.id.et_another_wallet_id)
    EditText etAnotherWalletId;
    @BindView(R.id.tv_send_money)
    TextViewBold tvSendMoney;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    SharedPreference sharedPref;
    /**
     * These are captured from the input fields on each send click and read later by
     * callWalletToWalletApi, so they always hold the values from the most recent attempt.
     */
    String mAmount,mRecipientWalletId;
    Context mContext;
    WhiteProgressDialog progressLoader;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_to_wallet);
        // ButterKnife.bind must run after setContentView because it looks the bound ids up in the
        // inflated layout, and init relies on those fields already being set.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        mContext = this;
        tvToolbarTitle.setText("Wallet To Wallet");
        sharedPref = SharedPreference.getInstance(mContext);
        // The loader is created once here and reused by isLoaderShow for every request from this
        // screen.
        progressLoader = new WhiteProgressDialog(mContext, 0);
        // Shows the balance cached under "wallet_amount" after the niara_sign string and a space;
        // for example, a stored "500" displays as that sign, a space, then 500.
        tvWalletAmountValue.setText(getString(R.string.niara_sign)+" "+sharedPref.getString("wallet_amount"));
    }

    @OnClick({R.id.iv_back, R.id.tv_send_money})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_send_money:
                mAmount=etAmountValue.getText().toString();
                mRecipientWalletId=etAnotherWalletId.getText().toString();
                // Only an empty field is rejected, and the amount is checked first; text that is
                // blank spaces or not a number is sent exactly as typed.
                if(mAmount.equalsIgnoreCase("")){
                    Toast.makeText(mContext, "Please Enter Amount First", Toast.LENGTH_SHORT).show();
                }else if(mRecipientWalletId.equalsIgnoreCase("")){
                    Toast.makeText(mContext, "Wallet Id Cannot Be Empty", Toast.LENGTH_SHORT).show();
                }else{
                    callWalletToWalletApi();
                }

                break;
        }
    }

    void isLoaderShow(boolean show) {
        if (show)
            progressLoader.show();
        else
            progressLoader.dismiss();
    }
    /**
     * Sends the transfer request asynchronously and reacts to the result on the callback; it
     * expects mAmount and mRecipientWalletId to have been set by the send click.
     */
    private void callWalletToWalletApi() {
        isLoaderShow(true);
        HashMap<String, String> hashMap = new HashMap<>();
        // The user id is stored as an int and sent as its decimal string, so 42 is sent as "42".
        hashMap.put("user_id", String.valueOf(sharedPref.getInt("user_id")));
        hashMap.put("amount", mAmount);
        hashMap.put("recipient", mRecipientWalletId);


        // A service is created from ApiClient for each call. enqueue returns at once, so the
        // loader stays visible until onResponse or onFailure runs.
        Call<WalletToWalletRes> call = ApiClient.getClient().create(ApiInterface.class).callWalletToWalletRes(hashMap);
        call.enqueue(new Callback<WalletToWalletRes>() {
            @Override
            public void onResponse(Call<WalletToWalletRes> call, Response<WalletToWalletRes> response) {
                isLoaderShow(false);
                // isSuccessful is true only for HTTP 2xx codes; any other code falls to the else
                // branch, which shows response.message().
                if (response.isSuccessful()) {

                    WalletToWalletRes walletToWalletRes = response.body();
                    // The body's status flag, not the HTTP code, decides success. On true, the new
                    // balance from getUpdatedWallet overwrites the cached "wallet_amount" before
                    // the dialog appears.
                    if (walletToWalletRes.getStatus()) {
                        sharedPref.putString("wallet_amount", walletToWalletRes.getUpdatedWallet());
                        DialogUtils.showOkDialogWithClick(mContext,walletToWalletRes.getMessage(), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                    // The screen closes only after the user taps OK, so the
                                    // server's message stays visible until it is acknowledged.
                                    finish();
                            }
                        });
                    } else {
                        Toast.makeText(mContext, walletToWalletRes.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(mContext, response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<WalletToWalletRes> call, Throwable t) {
                // On a network failure the loader is hidden, a message says the transfer failed,
                // and the screen stays open with the entered values.
                isLoaderShow(false);
                Toast.makeText(mContext, R.string.error_occurred_try_again, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
