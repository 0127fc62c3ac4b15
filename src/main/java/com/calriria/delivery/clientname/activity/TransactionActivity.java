/*
 * Shows the signed-in user's wallet balance and a list of their transactions fetched from the
 * app's server. onCreate binds the views, then init sets the toolbar title, preferences, loader
 * and cached balance text, then setRecycler attaches an empty list and adapter, and only then does
 * callTransactionsApi run. The request sends the stored user_id, and the returned list is handed
 * to the adapter through setData. The loader is shown before the request and dismissed in both the
 * response and failure callbacks, while isErrorShow swaps the list for a message when the server
 * answers with a false status.
 */
package com.calriria.delivery.clientname.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calriria.delivery.clientname.R;
import com.calriria.delivery.clientname.adapter.transactionAdapter.TransactionAdapter;
import com.calriria.delivery.clientname.database.SharedPreference;
import com.calriria.delivery.clientname.models.transactions.TransactionRes;
import com.calriria.delivery.clientname.models.transactions.TransactionsInitRes;
import com.calriria.delivery.clientname.network.ApiClient;
import com.calriria.delivery.clientname.network.ApiInterface;
import com.calriria.delivery.clientname.utility.WhiteProgressDialog;
import com.calriria.delivery.clientname.utility.textview.TextViewBold;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TransactionActivity extends BaseActivity {

    /**
     * Assigned in init; setRecycler builds its layout manager and adapter from it, so init has to
     * run before setRecycler.
     */
    Context mContext;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_toolbar_title)
    TextViewBold tvToolbarTitle;

    @BindView(R.id.rv_transactions)
    RecyclerView rvTransactions;

    TransactionAdapter transactionAdapter;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.tv_wallet_balance_value)
    TextViewBold tvWalletBalanceValue;
    @BindView(R.id.tv_no_response)
    TextViewBold tvNoResponse;

    SharedPreference sharedPref;
    WhiteProgressDialog progressLoader;

    /**
     * Starts as an empty list so the adapter has data before the response arrives, and is replaced
     * by the server's list on success.
     */
    ArrayList<TransactionRes> transactionsList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction);
        // Binding must happen before init and setRecycler, because both write to the bound views.
        ButterKnife.bind(this);
        init();
        setRecycler();
        callTransactionsApi();
    }

    private void setRecycler() {
        transactionsList = new ArrayList<>();
        rvTransactions.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is created over the empty list and later receives the real data through
        // setData instead of being recreated.
        transactionAdapter = new TransactionAdapter(mContext, transactionsList);
        rvTransactions.setAdapter(transactionAdapter);
    }

    /**
     * init view's and other functions here
     */
    private void init() {
        mContext = this;
        tvToolbarTitle.setText("Transaction");
        sharedPref = SharedPreference.getInstance(mContext);
        progressLoader = new WhiteProgressDialog(mContext, 0);
        // The balance comes from the cached "wallet_amount" preference, not from this screen's
        // request; WalletToAccountActivity overwrites that value after a successful transfer.
        tvWalletBalanceValue.setText(getString(R.string.niara_sign) + " "+sharedPref.getString("wallet_amount"));

    }

    private void callTransactionsApi() {
        isLoaderShow(true);
        Map<String, Object> map = new HashMap<>();
        // user_id is read as an int from preferences and sent as-is, since this map holds Object
        // values.
        map.put("user_id", sharedPref.getInt("user_id"));
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<TransactionsInitRes> call = apiInterface.callTransactions(map);
        call.enqueue(new Callback<TransactionsInitRes>() {
            @Override
            public void onResponse(Call<TransactionsInitRes> call, Response<TransactionsInitRes> response) {
                isLoaderShow(false);
                // isSuccessful covers only the HTTP status (2xx); the body's own status flag
                // decides between showing the list and showing the message.
                if (response.isSuccessful()) {
                    TransactionsInitRes res = response.body();
                    if (res.getStatus()) {
                        isErrorShow(false, "");
                        // Both the field and the adapter switch to the server's list, so the field
                        // stays in step with what is displayed.
                        transactionsList = res.getTransactionResList();
                        transactionAdapter.setData(transactionsList);
                    } else {
                        isErrorShow(true, res.getMessage());
                    }
                } else {
                    // A non-2xx reply is only logged, leaving the current list and visibility
                    // unchanged.
                    Log.e("callTransactionApi", ": onResponse " + response.message());
                }
            }

            @Override
            public void onFailure(Call<TransactionsInitRes> call, Throwable t) {
                isLoaderShow(false);
                // A network failure is likewise only logged after the loader is dismissed.
                Log.e("callTransactionApi", ": onFailure " + t.getMessage());
            }
        });
    }


    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    void isLoaderShow(boolean isShow) {
        if (isShow) {
            progressLoader.show();
        } else {
            progressLoader.dismiss();
        }
    }

    /**
     * With true the list is hidden and the text view shows errorText, for example the server
     * message for a false status; with false the list is shown again and the text is cleared and
     * hidden.
     */
    void isErrorShow(boolean isShow, String errorText) {
        if (isShow) {
            rvTransactions.setVisibility(View.GONE);
            tvNoResponse.setVisibility(View.VISIBLE);
            tvNoResponse.setText(errorText);
        } else {
            rvTransactions.setVisibility(View.VISIBLE);
            tvNoResponse.setVisibility(View.GONE);
            tvNoResponse.setText("");
        }
    }
}
