/*
 * Shows the user's wallet screen. It loads the layout, binds views, then shows or hides the
 * transfer, history and transaction entries according to the current subscription plan, and
 * fetches the credit limit and balance from the server. init runs once from onCreate after
 * binding, since every step in it touches bound views. callGetWalletApi runs again from
 * onPostResume, so the figures refresh whenever the screen returns to the front. Each fetch shows
 * a progress dialog, fills the two balance labels on a 200 reply and saves the balance in shared
 * preferences under wallet_amount, while taps on the entries open the matching screens through
 * onViewClicked.
 */
package com.calriria.delivery.clientname.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calriria.delivery.clientname.R;
import com.calriria.delivery.clientname.constant.ConstSubsPlan;
import com.calriria.delivery.clientname.database.SharedPreference;
import com.calriria.delivery.clientname.models.walletRes.WalletInitRes;
import com.calriria.delivery.clientname.network.ApiClient;
import com.calriria.delivery.clientname.network.ApiInterface;
import com.calriria.delivery.clientname.utility.WhiteProgressDialog;
import com.calriria.delivery.clientname.utility.textview.TextViewBold;
import com.calriria.delivery.clientname.utility.textview.TextViewMedium;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentWalletActivity extends BaseActivity {

    /**
     * Set to this activity in init; used as the context for the progress dialog and for every
     * Intent started here.
     */
    Context mContext;
    /**
     * Created once in init and reused by every fetch; isLoaderShow is its only switch.
     */
    WhiteProgressDialog progressLoader;
    /**
     * Supplies the user_id sent with each wallet request and receives the latest wallet_amount.
     */
    SharedPreference sharedPref;

    /**
     * The annotated view fields below are filled by ButterKnife.bind in onCreate, so they are null
     * until then and are cleared again on unbind.
     */
    @BindView(R.id.tv_toolbar_title)
    TextViewBold tvToolbarTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_wallet_to_wallet)
    LinearLayout llWalletToWallet;
    @BindView(R.id.ll_account_to_wallet)
    LinearLayout llAccountToWallet;
    @BindView(R.id.ll_wallet_to_account)
    LinearLayout llWalletToAccount;
    @BindView(R.id.ll_payment_history)
    LinearLayout llPaymentHistory;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.tv_credit_limit)
    TextViewBold tvCreditLimit;
    @BindView(R.id.tv_wallet_balance)
    TextViewBold tvWalletBalance;
    @BindView(R.id.tv_transactions)
    TextViewMedium tvTransactions;
    @BindView(R.id.cv_wallet_to_wallet)
    CardView cvWalletToWallet;
    @BindView(R.id.cv_account_to_wallet)
    CardView cvAccountToWallet;
    @BindView(R.id.cv_wallet_account)
    CardView cvWalletToAccount;
    @BindView(R.id.cv_payment_history)
    CardView cvPaymentHistory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_wallet);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout, and init must follow binding because it writes to the toolbar title and the
        // cards.
        ButterKnife.bind(this);
        init();

    }

    private void init() {
        mContext = this;
        sharedPref = SharedPreference.getInstance(this);
        // Created before callGetWalletApi, which shows this dialog straight away.
        progressLoader = new WhiteProgressDialog(mContext, 0);

        tvToolbarTitle.setText(getString(R.string.payment));

        // Visibility comes from local plan data and is set before the network call, so disabled
        // entries are already hidden while the balance loads.
        setFeaturesPlan();

        callGetWalletApi();
    }

    @OnClick({R.id.iv_back, R.id.ll_wallet_to_wallet, R.id.ll_account_to_wallet, R.id.ll_wallet_to_account,
            R.id.ll_payment_history,R.id.tv_transactions})
    public void onViewClicked(View view) {
        // Each id matches one in the OnClick list. Back closes this screen. Every other entry
        // starts a new activity on top of this one, so coming back triggers onPostResume and a
        // fresh balance fetch.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_wallet_to_wallet:
                startActivity(new Intent(mContext, WalletToWalletActivity.class));
                break;
            case R.id.ll_account_to_wallet:
                startActivity(new Intent(mContext, AccountToWalletActivity.class));
                break;
            case R.id.ll_wallet_to_account:
                startActivity(new Intent(mContext, WalletToAccountActivity.class));
                break;
            case R.id.ll_payment_history:
                startActivity(new Intent(mContext, PaymentHistoryActivity.class));
                break;
            // The transactions link is a text view, not a card, and its visibility follows the
            // MY_TRANSACTION feature.
            case R.id.tv_transactions:
                startActivity(new Intent(mContext, TransactionActivity.class));
                break;
        }
    }

    /**
     * Sends user_id from shared preferences to the wallet endpoint asynchronously. The loader is
     * shown before enqueue and dismissed in both callbacks, so it closes whether the call
     * succeeds, returns an error code or fails outright.
     */
    private void callGetWalletApi() {
        isLoaderShow(true);
        HashMap<String, Object> reqMap = new HashMap<>();
        reqMap.put("user_id", sharedPref.getInt("user_id"));
        Call<WalletInitRes> call = ApiClient.getClient().create(ApiInterface.class).callGetWallet(reqMap);
        call.enqueue(new Callback<WalletInitRes>() {
            @Override
            public void onResponse(Call<WalletInitRes> call, Response<WalletInitRes> response) {
                isLoaderShow(false);
                // Only status 200 fills the labels. Any other code, such as 401 or 500, only logs
                // the response message and leaves the labels showing their previous text.
                if (response.code() == 200) {
                    WalletInitRes res = response.body();
                    // Each label is the currency sign string, a space, then the server value
                    // exactly as sent, with no formatting; a wallet amount of 1500 shows as the
                    // sign followed by " 1500".
                    tvCreditLimit.setText(getString(R.string.niara_sign)+" "+res.getWalletRes().getCreditLimit());
                    tvWalletBalance.setText(getString(R.string.niara_sign)+" "+res.getWalletRes().getWalletAmount());

                    // Overwrites the balance saved by the previous fetch, so the stored value
                    // tracks the last successful reply.
                    sharedPref.putString("wallet_amount", res.getWalletRes().getWalletAmount());

                } else {
                    Log.e("callUpdateProfile", " : onResponse " + response.message());
                }
            }

            @Override
            public void onFailure(Call<WalletInitRes> call, Throwable t) {
                // Covers network or parsing failures where no response arrived; the dialog is
                // closed first so the screen stays usable.
                isLoaderShow(false);
                Log.e("callUpdateProfile", " : onFailure " + t.getMessage());
            }
        });
    }

    /**
     * true shows the dialog and false dismisses it; callGetWalletApi pairs one show with exactly
     * one dismiss per request.
     */
    void isLoaderShow(boolean isLoaderShow) {
        if (isLoaderShow) {
            progressLoader.show();
        } else {
            progressLoader.dismiss();
        }
    }

    @Override
    protected void onPostResume() {
        // Runs after every resume, including the first one after onCreate, so the balance is
        // refetched on returning from any screen opened in onViewClicked.
        super.onPostResume();
        callGetWalletApi();
    }

    // Shows each wallet option only when the current plan (types 1 to 3) has that feature active
    private void setFeaturesPlan() {
        // The plan type comes from subscriptionPlanRes, inherited from BaseActivity. For a type
        // outside 1 to 3 no case runs, so each card keeps the visibility given in the layout.
        int price_plan = subscriptionPlanRes.getPlanType();
        switch (price_plan) {
            case 1:
                // isFeatureIsActive returns a string. Only "101", compared ignoring case, shows
                // the card; any other value sets GONE, so the hidden card also takes no space in
                // the layout.
                if (ConstSubsPlan.isFeatureIsActive(ConstSubsPlan.WALLET_TO_WALLET, subscriptionPlanRes).equalsIgnoreCase("101")) {
                    cvWalletToWallet.setVisibility(View.VISIBLE);
                } else {
                    cvWalletToWallet.setVisibility(View.GONE);
                }
                if (ConstSubsPlan.isFeatureIsActive(ConstSubsPlan.ACCOUNT_TO_WALLET, subscriptionPlanRes).equalsIgnoreCase("101")) {
                    cvAccountToWallet.setVisibility(View.VISIBLE);
                } else {
                    cvAccountToWallet.setVisibility(View.GONE);
                }
                if (ConstSubsPlan.isFeatureIsActive(ConstSubsPlan.WALLET_TO_ACCOUNT, subscriptionPlanRes).equalsIgnoreCase("101")) {
                    cvWalletToAccount.setVisibility(View.VISIBLE);
                } else {
                    cvWalletToAccount.setVisibility(View.GONE);
                }
                if (ConstSubsPlan.isFeatureIsActive(ConstSubsPlan.PAYMENT_HISTORY, subscriptionPlanRes).equalsIgnoreCase("101")) {
                    cvPaymentHistory.setVisibility(View.VISIBLE);
                } else {
                    cvPaymentHistory.setVisibility(View.GONE);
                }
                if (ConstSubsPlan.isFeatureIsActive(ConstSubsPlan.MY_TRANSACTION, subscriptionPlanRes).equalsIgnoreCase("101")) {
                    tvTransactions.setVisibility(View.VISIBLE);
                } else {
                    tvTransactions.setVisibility(View.GONE);
                }
                break;
            // Plan types 2 and 3 run the same five checks as type 1, so a change to one feature's
            // rule must be copied into all three cases.
            case 2:
                if (ConstSubsPlan.isFeatureIsActive(ConstSubsPlan.WALLET_TO_WALLET, subscriptionPlanRes).equalsIgnoreCase("101")) {
                    cvWalletToWallet.setVisibility(View.VISIBLE);
                } else {
                    cvWalletToWallet.setVisibility(View.GONE);
                }
                if (ConstSubsPlan.isFeatureIsActive(ConstSubsPlan.ACCOUNT_TO_WALLET, subscriptionPlanRes).equalsIgnoreCase("101")) {
                    cvAccountToWallet.setVisibility(View.VISIBLE);
                } else {
                    cvAccountToWallet.setVisibility(View.GONE);
                }
                if (ConstSubsPlan.isFeatureIsActive(ConstSubsPlan.WALLET_TO_ACCOUNT, subscriptionPlanRes).equalsIgnoreCase("101")) {
                    cvWalletToAccount.setVisibility(View.VISIBLE);
                } else {
                    cvWalletToAccount.setVisibility(View.GONE);
                }
                if (ConstSubsPlan.isFeatureIsActive(ConstSubsPlan.PAYMENT_HISTORY, subscriptionPlanRes).equalsIgnoreCase("101")) {
                    cvPaymentHistory.setVisibility(View.VISIBLE);
                } else {
                    cvPaymentHistory.setVisibility(View.GONE);
                }
                if (ConstSubsPlan.isFeatureIsActive(ConstSubsPlan.MY_TRANSACTION, subscriptionPlanRes).equalsIgnoreCase("101")) {
                    tvTransactions.setVisibility(View.VISIBLE);
                } else {
                    tvTransactions.setVisibility(View.GONE);
                }
                break;
            case 3:
                if (ConstSubsPlan.isFeatureIsActive(ConstSubsPlan.WALLET_TO_WALLET, subscriptionPlanRes).equalsIgnoreCase("101")) {
                    cvWalletToWallet.setVisibility(View.VISIBLE);
                } else {
                    cvWalletToWallet.setVisibility(View.GONE);
                }
                if (ConstSubsPlan.isFeatureIsActive(ConstSubsPlan.ACCOUNT_TO_WALLET, subscriptionPlanRes).equalsIgnoreCase("101")) {
                    cvAccountToWallet.setVisibility(View.VISIBLE);
                } else {
                    cvAccountToWallet.setVisibility(View.GONE);
                }
                if (ConstSubsPlan.isFeatureIsActive(ConstSubsPlan.WALLET_TO_ACCOUNT, subscriptionPlanRes).equalsIgnoreCase("101")) {
                    cvWalletToAccount.setVisibility(View.VISIBLE);
                } else {
                    cvWalletToAccount.setVisibility(View.GONE);
                }
                if (ConstSubsPlan.isFeatureIsActive(ConstSubsPlan.PAYMENT_HISTORY, subscriptionPlanRes).equalsIgnoreCase("101")) {
                    cvPaymentHistory.setVisibility(View.VISIBLE);
                } else {
                    cvPaymentHistory.setVisibility(View.GONE);
                }
                if (ConstSubsPlan.isFeatureIsActive(ConstSubsPlan.MY_TRANSACTION, subscriptionPlanRes).equalsIgnoreCase("101")) {
                    tvTransactions.setVisibility(View.VISIBLE);
                } else {
                    tvTransactions.setVisibility(View.GONE);
                }
                break;

        }

    }
}
