/*
 * Shows only the credit entries (mode 1) of the signed-in user's wallet history. onCreateView
 * binds the views, attaches an adapter over an empty credit list, and sends one payment-history
 * request with the stored user_id. A successful reply with rows is filtered by mode into that
 * credit list. A false status or an empty list shows the server's message in place of the list
 * instead. A blocking loader runs for the length of the request. Destroying the view cancels the
 * request held in call and closes the loader.
 */
package com.calriria.delivery.clientname.fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calriria.delivery.clientname.R;
import com.calriria.delivery.clientname.adapter.paymentHistoryAdapter.PaymentHistoryAdapter;
import com.calriria.delivery.clientname.database.SharedPreference;
import com.calriria.delivery.clientname.models.paymentHistory.PaymentHistoryInitRes;
import com.calriria.delivery.clientname.models.paymentHistory.PaymentHistoryRes;
import com.calriria.delivery.clientname.models.paymentHistory.WalletTransaction;
import com.calriria.delivery.clientname.network.ApiClient;
import com.calriria.delivery.clientname.network.ApiInterface;
import com.calriria.delivery.clientname.utility.WhiteProgressDialog;
import com.calriria.delivery.clientname.utility.textview.TextViewBold;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreditFragment extends Fragment {


    @BindView(R.id.progressbar)
    ProgressBar progressbar;

    /**
     * Recreated with each view in onCreateView and shown while the request runs.
     */
    WhiteProgressDialog progressLoader;
    Context mContext;
    @BindView(R.id.rv_credit_fragment)
    RecyclerView rvCredit;
    @BindView(R.id.tv_no_response)
    TextViewBold tvNoResponse;
    PaymentHistoryAdapter paymentHistoryAdapter;
    SharedPreference sharedPref;
    /**
     * Holds the full, unfiltered list from the reply; it is only read while building the credit
     * list.
     */
    ArrayList<WalletTransaction> walletTransactionList;
    /**
     * The same object is handed to the adapter in setRecyclerView and passed again to setData; the
     * filter loop appends to it.
     */
    ArrayList<WalletTransaction> walletTransactionListCredit;
    /**
     * Held so onDestroyView can cancel it; replaced each time onCreateView starts a new request.
     */
    Call<PaymentHistoryInitRes> call;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.fragment_credit, container, false);
        // Must run before setRecyclerView and the request, since both use the bound fields.
        ButterKnife.bind(this, rootview);
        mContext = getActivity();
        sharedPref = SharedPreference.getInstance(mContext);
        progressLoader = new WhiteProgressDialog(mContext,0);
        setRecyclerView();
        callPaymentHistoryApi();
        return rootview;
    }

    private void setRecyclerView() {
        walletTransactionList = new ArrayList<>();
        walletTransactionListCredit = new ArrayList<>();

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext,
                LinearLayoutManager.VERTICAL, false);
        rvCredit.setLayoutManager(layoutManager);
        // The adapter receives the credit list, not the full one.
        paymentHistoryAdapter = new PaymentHistoryAdapter(mContext,walletTransactionListCredit);
        rvCredit.setAdapter(paymentHistoryAdapter);
    }

    private void callPaymentHistoryApi() {

        isLoaderShow(true);
        HashMap<String, Object> params = new HashMap<>();
        // The stored user id, read as an int, is the only request parameter.
        params.put("user_id", sharedPref.getInt("user_id"));

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        call = apiInterface.callPaymentHistory(params);
        call.enqueue(new Callback<PaymentHistoryInitRes>() {
            @Override
            public void onResponse(Call<PaymentHistoryInitRes> call, Response<PaymentHistoryInitRes> response) {
                // Closed before any check, so unsuccessful HTTP codes also dismiss the loader and
                // leave the screen otherwise unchanged.
                isLoaderShow(false);
                if (response.isSuccessful()) {
                    PaymentHistoryInitRes paymentHistoryInitRes = response.body();
                    // The size check counts all modes, so a reply whose rows include no mode 1
                    // entry still shows the list view, with no rows in it.
                    if (paymentHistoryInitRes.getStatus() && paymentHistoryInitRes.getResponse().getWalletTransactions().size() > 0) {
                        isErrorShow(false, "");
                        PaymentHistoryRes paymentHistoryRes = paymentHistoryInitRes.getResponse();
                        walletTransactionList = paymentHistoryRes.getWalletTransactions();
                        // keep only credit transactions (mode 1)
                        for (int i = 0; i < walletTransactionList.size(); i++) {
                            // For example, modes 1, 2, 1 keep the first and third entries, in
                            // their original order.
                            if (walletTransactionList.get(i).getMode() == 1) {
                                walletTransactionListCredit.add(walletTransactionList.get(i));
                            }
                        }
                        paymentHistoryAdapter.setData(walletTransactionListCredit);

                    }else {
                        isErrorShow(true, paymentHistoryInitRes.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<PaymentHistoryInitRes> call, Throwable t) {
                // A failure is logged and shown in place of the list; a request cancelled with the
                // view shows nothing.
                isLoaderShow(false);
                Log.e("callPaymentHistory", " : onFailure " + t.getMessage());
                if (!call.isCanceled()) {
                    isErrorShow(true, mContext.getString(R.string.error_occurred_try_again));
                }
            }
        });
    }

    /**
     * The reply may come after the view is gone: the request is cancelled (its onFailure still
     * runs) and the loader closes with the view. The next onCreateView requests again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        call.cancel();
        isLoaderShow(false);
    }

    /**
     * Opened only by callPaymentHistoryApi; closed by onResponse, onFailure and onDestroyView.
     */
    void isLoaderShow(boolean show) {
        if (show) {
            progressLoader.show();
        } else {
            progressLoader.dismiss();
        }
    }
    /**
     * Switches between the list and the message: an error hides the list and shows the text, and
     * success shows the list and clears the text.
     */
    void isErrorShow(boolean isError, String errorMessage) {
        if (isError) {
            rvCredit.setVisibility(View.GONE);
            tvNoResponse.setVisibility(View.VISIBLE);
            tvNoResponse.setText(errorMessage);
        } else {
            rvCredit.setVisibility(View.VISIBLE);
            tvNoResponse.setVisibility(View.GONE);
            tvNoResponse.setText("");
        }
    }
}
