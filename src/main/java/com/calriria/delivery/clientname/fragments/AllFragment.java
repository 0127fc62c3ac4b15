/*
 * Shows the signed-in user's wallet transactions in a vertical list. onCreateView binds the views,
 * attaches an empty adapter, and starts a payment-history request with the user_id from
 * preferences. A successful reply with rows fills the adapter. A false status or an empty list
 * hides the list and shows the server's message instead. A blocking loader stays up while the
 * request runs. It closes on reply or failure, or when the view is destroyed, which also cancels
 * the request held in call.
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

public class AllFragment extends Fragment {

    @BindView(R.id.progressbar)
    ProgressBar progressbar;

    /**
     * Recreated with each view in onCreateView and shown for the length of the request.
     */
    WhiteProgressDialog progressLoader;
    Context mContext;
    @BindView(R.id.rv_all_fragment)
    RecyclerView rvAllData;
    @BindView(R.id.tv_no_response)
    TextViewBold tvNoResponse;



    PaymentHistoryAdapter paymentHistoryAdapter;
    SharedPreference sharedPref;
    /**
     * Starts as the empty list given to the adapter, then is replaced by the list from the reply.
     */
    ArrayList<WalletTransaction> walletTransactionList;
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
        View rootview = inflater.inflate(R.layout.fragment_all, container, false);
        // Must run before setRecyclerView and the request, since both use the bound fields.
        ButterKnife.bind(this, rootview);
        mContext = getActivity();
        sharedPref = SharedPreference.getInstance(mContext);
        // Needs mContext from the line above, so the order of these lines matters.
        progressLoader = new WhiteProgressDialog(mContext,0);
        setRecyclerView();
        callPaymentHistoryApi();
        return rootview;
    }

    private void setRecyclerView() {
        walletTransactionList = new ArrayList<>();

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext,
                LinearLayoutManager.VERTICAL, false);
        rvAllData.setLayoutManager(layoutManager);
        // The adapter starts empty; only a successful reply with rows gives it data.
        paymentHistoryAdapter = new PaymentHistoryAdapter(mContext,walletTransactionList);
        rvAllData.setAdapter(paymentHistoryAdapter);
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
                // Closed before any check, so the loader also goes away on unsuccessful HTTP
                // codes, which leave the screen otherwise unchanged.
                isLoaderShow(false);
                if (response.isSuccessful()) {
                    PaymentHistoryInitRes paymentHistoryInitRes = response.body();
                    // Assumes body, response and list are non-null. An empty list with status true
                    // shows the server message instead of rows.
                    if (paymentHistoryInitRes.getStatus() && paymentHistoryInitRes.getResponse().getWalletTransactions().size() > 0) {
                        isErrorShow(false, "");
                        PaymentHistoryRes paymentHistoryRes = paymentHistoryInitRes.getResponse();
                        // The field is replaced rather than appended to, so the adapter receives
                        // only this reply's rows.
                        walletTransactionList = paymentHistoryRes.getWalletTransactions();
                        paymentHistoryAdapter.setData(walletTransactionList);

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
            rvAllData.setVisibility(View.GONE);
            tvNoResponse.setVisibility(View.VISIBLE);
            tvNoResponse.setText(errorMessage);
        } else {
            rvAllData.setVisibility(View.VISIBLE);
            tvNoResponse.setVisibility(View.GONE);
            tvNoResponse.setText("");
        }
    }
}
