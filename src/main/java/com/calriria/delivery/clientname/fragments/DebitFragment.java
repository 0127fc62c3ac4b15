/*
 * Shows the user's debit wallet transactions. When the view is created it requests the payment
 * history for the user id held in shared preferences, keeps the entries whose mode is 2, and
 * passes them to the list adapter. A progress dialog covers the request. isErrorShow swaps the
 * list for a text message when the reply has a false status or no transactions, or when the
 * request fails. The pending call is kept in a field so onDestroyView can cancel it, and
 * setRecyclerView must run before the request because the callback fills the list and adapter it
 * creates.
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

public class DebitFragment extends Fragment {

    @BindView(R.id.rv_debit_fragment)
    RecyclerView rvDebit;
    Context mContext;
    SharedPreference sharedPref;
    WhiteProgressDialog progressLoader;
    PaymentHistoryAdapter paymentHistoryAdapter;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.tv_no_response)
    TextViewBold tvNoResponse;
    ArrayList<WalletTransaction> walletTransactionList;
    /**
     * Holds only the mode-2 entries. The adapter is built over this same list object, and
     * onResponse appends to it before calling setData. setRecyclerView makes it anew, so a
     * recreated view starts empty rather than adding to old entries.
     */
    ArrayList<WalletTransaction> walletTransactionListDebit;
    /**
     * Kept so onDestroyView can cancel the request; onCreateView assigns it before returning the
     * view.
     */
    Call<PaymentHistoryInitRes> call;

    public DebitFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_debit, container, false);
        // Binding comes first because setRecyclerView and isErrorShow use rvDebit and
        // tvNoResponse.
        ButterKnife.bind(this, view);
        mContext = getActivity();
        sharedPref = SharedPreference.getInstance(mContext);
        progressLoader = new WhiteProgressDialog(mContext, 0);
        // The adapter and debit list must exist before the request, since its callback adds to
        // them and sets them.
        setRecyclerView();
        callPaymentHistoryApi();
        return view;
    }

    private void callPaymentHistoryApi() {
        isLoaderShow(true);
        HashMap params = new HashMap<>();
        params.put("user_id", sharedPref.getInt("user_id"));
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        call = apiService.callPaymentHistory(params);
        call.enqueue(new Callback<PaymentHistoryInitRes>() {
            @Override
            public void onResponse(Call<PaymentHistoryInitRes> call, Response<PaymentHistoryInitRes> response) {
                isLoaderShow(false);
                // A non-success HTTP code only closes the loader; the list and message are left as
                // they were.
                if (response.isSuccessful()) {
                    PaymentHistoryInitRes paymentHistoryInitRes = response.body();
                    // A false status and an empty transaction list both take the message branch,
                    // so status true with zero transactions shows the server's message rather than
                    // an empty list.
                    if (paymentHistoryInitRes.getStatus() && paymentHistoryInitRes.getResponse().getWalletTransactions().size() > 0) {
                        isErrorShow(false, "");
                        PaymentHistoryRes paymentHistoryRes = paymentHistoryInitRes.getResponse();
                        walletTransactionList = paymentHistoryRes.getWalletTransactions();
                        // For modes [1, 2, 2, 1], the two mode-2 entries are kept in their
                        // original order.
                        for (int i = 0; i < walletTransactionList.size(); i++) {
                            // mode 2 marks a debit transaction
                            if (walletTransactionList.get(i).getMode() == 2) {
                                walletTransactionListDebit.add(walletTransactionList.get(i));
                            }
                        }
                        // If no entry has mode 2, the list stays visible but empty, since
                        // isErrorShow(false) already ran above.
                        paymentHistoryAdapter.setData(walletTransactionListDebit);
                    } else {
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
                // After the cancel in onDestroyView, isCanceled is true, so no text is written
                // into a view that is gone.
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

    private void setRecyclerView() {
        walletTransactionList = new ArrayList<>();
        walletTransactionListDebit = new ArrayList<>();
        // The list runs top to bottom and is not reversed.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rvDebit.setLayoutManager(layoutManager);
        paymentHistoryAdapter = new PaymentHistoryAdapter(mContext, walletTransactionListDebit);
        rvDebit.setAdapter(paymentHistoryAdapter);
    }

    void isLoaderShow(boolean isShow) {
        if (isShow)
            progressLoader.show();
        else progressLoader.dismiss();
    }

    //==================ShowHideErrorMessage=============================================

    void isErrorShow(boolean status, String msg) {
        // True hides the list and shows msg; false shows the list and clears the text.
        if (status) {
            rvDebit.setVisibility(View.GONE);
            tvNoResponse.setVisibility(View.VISIBLE);
            tvNoResponse.setText(msg);
        } else {
            rvDebit.setVisibility(View.VISIBLE);
            tvNoResponse.setVisibility(View.GONE);
            tvNoResponse.setText("");
        }
    }
}
