/*
 * Sends money from the user's wallet to a bank account chosen from a list. onCreate binds the
 * views, runs init and fetches the bank list from a public payment API through a separate Retrofit
 * client; tapping the bank name opens a dialog over that list, and bankListListener stores the
 * chosen entry. Tapping send reads the amount and account number, validates amount, bank and
 * account number in that order, then posts them with the bank code to the app's server. On success
 * the cached wallet_amount is replaced by the returned balance and the screen finishes once the
 * user closes the confirmation dialog.
 */
package com.calriria.delivery.clientname.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.calriria.delivery.clientname.R;
import com.calriria.delivery.clientname.database.SharedPreference;
import com.calriria.delivery.clientname.interfaces.BankListListener;
import com.calriria.delivery.clientname.models.WalletToAccountRes;
import com.calriria.delivery.clientname.models.bank.ItemBankList;
import com.calriria.delivery.clientname.models.bank.bankRes.BankListResponse;
import com.calriria.delivery.clientname.network.ApiClient;
import com.calriria.delivery.clientname.network.ApiGetInterface;
import com.calriria.delivery.clientname.network.ApiInterface;
import com.calriria.delivery.clientname.utility.DialogUtils;
import com.calriria.delivery.clientname.utility.WhiteProgressDialog;
import com.calriria.delivery.clientname.utility.textview.TextViewBold;
import com.calriria.delivery.clientname.utility.textview.TextViewMedium;
import com.calriria.delivery.clientname.utility.uiUtility.UIUtility;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class WalletToAccountActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_toolbar_title)
    TextViewBold tvToolbarTitle;
    @BindView(R.id.tv_send_money)
    TextViewBold tvSendMoney;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.et_amount)
    EditText etAmount;
    @BindView(R.id.tv_wallet_amount_value)
    TextViewBold tvWalletAmount;
    @BindView(R.id.et_account_number)
    EditText etAccountNumber;
    @BindView(R.id.tv_bank_name)
    TextViewMedium tvBankName;

    SharedPreference sharedPref;
    Context mContext;
    WhiteProgressDialog progressLoader;

    /**
     * Stays null until the bank list response arrives, and becomes an empty list when that
     * response lacks a success status.
     */
    ArrayList<ItemBankList> bankListArrayList;
    /**
     * The entry last chosen in the bank dialog; null until the user picks one.
     */
    ItemBankList itemBankList;

    /**
     * The three values are captured when send is tapped and read later by callWalletToAccountApi.
     */
    private String mAmount;
    private String mCode;
    private String mAccountNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_to_account);
        ButterKnife.bind(this);
        init();
        getBankListRetrofit();
    }

    private void init() {
        mContext = this;
        tvToolbarTitle.setText("Wallet To Account");
        sharedPref = SharedPreference.getInstance(mContext);
        progressLoader = new WhiteProgressDialog(mContext, 0);
        tvWalletAmount.setText(getString(R.string.niara_sign) + " " + sharedPref.getString("wallet_amount"));
    }

    @OnClick({R.id.iv_back, R.id.tv_bank_name, R.id.tv_send_money})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_bank_name:

                // The dialog gets the current bank list and reports the user's choice back through
                // bankListListener.
                DialogUtils.bankList(mContext, bankListArrayList,
                        bankListListener);
                break;
            case R.id.tv_send_money:
                UIUtility.hideSoftKeyboard(mContext, getCurrentFocus());
                mAmount = etAmount.getText().toString();
                // mCode changes only when a bank was chosen, so it stays null and the bank prompt
                // appears if none was picked.
                if(itemBankList!=null)
                mCode = itemBankList.getBankCode();
                mAccountNumber = etAccountNumber.getText().toString();
                // Only the first failed check shows a toast; for example amount "500" with no bank
                // chosen shows "Please Select Bank Name" and sends nothing.
                if (mAmount.equalsIgnoreCase("")) {
                    Toast.makeText(mContext, "Please Enter Amount", Toast.LENGTH_SHORT).show();
                } else if (mCode == null) {
                    Toast.makeText(mContext, "Please Select Bank Name", Toast.LENGTH_SHORT).show();
                } else if (mAccountNumber.equalsIgnoreCase("")) {
                    Toast.makeText(mContext, "Please Enter Account Number", Toast.LENGTH_SHORT).show();
                } else {
                    callWalletToAccountApi();
                }
                break;
        }
    }

    /**
     * Shows the chosen bank's name on the label, keeps the entry for the send step and closes the
     * dialog.
     */
    BankListListener bankListListener = new BankListListener() {
        @Override
        public void selectName(ItemBankList selectedValue, Dialog dialog) {
            Log.e("click bank", selectedValue.getBankCode() + "===");
            tvBankName.setText(selectedValue.getBankName());
            itemBankList = selectedValue;
            dialog.dismiss();
        }
    };

    void isLoaderShow(boolean isShow) {
        if (isShow) {
            progressLoader.show();
        } else {
            progressLoader.dismiss();
        }
    }

    private void callWalletToAccountApi() {

        Log.e("bankcode",mCode);
        isLoaderShow(true);
        Map<String, String> map = new HashMap<>();
        // This map holds Strings, so the int user_id is converted with String.valueOf.
        map.put("user_id", String.valueOf(sharedPref.getInt("user_id")));
        map.put("amount", mAmount);
        // The "bankName" key carries the selected bank's code, not its display name.
        map.put("bankName", mCode);  // select bank code here
        map.put("accountNumber", mAccountNumber);
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<WalletToAccountRes> call = apiInterface.callWalletToAccountRes(map);
        call.enqueue(new Callback<WalletToAccountRes>() {
            @Override
            public void onResponse(Call<WalletToAccountRes> call, Response<WalletToAccountRes> response) {
                isLoaderShow(false);
                if (response.isSuccessful()) {
                    WalletToAccountRes res = response.body();
                    if (res.getStatus()) {

                        // Caching the returned balance makes the next init here or in
                        // TransactionActivity show the updated amount.
                        sharedPref.putString("wallet_amount", res.getBalance());
                        DialogUtils.showOkDialogWithClick(mContext, res.getMessage(), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The dialog is read back from the clicked view's tag before it is
                                // dismissed and the activity finishes.
                                Dialog dialog = (Dialog) v.getTag();
                                dialog.dismiss();
                                finish();
                            }
                        });
                    } else {
                        Toast.makeText(mContext, res.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // For a non-2xx reply the HTTP status message is shown as a toast.
                    Toast.makeText(mContext, response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<WalletToAccountRes> call, Throwable t) {
                isLoaderShow(false);
            }
        });
    }


    /**
     * Builds a dedicated client because the bank list comes from a different base URL than
     * ApiClient's usual server.
     */
    private void getBankListRetrofit() {
        isLoaderShow(true);
        Interceptor mInterceptor = new Interceptor() {
            @Override
            public okhttp3.Response intercept(Chain chain) throws IOException {
                Request original = chain.request();

                Request request = original.newBuilder()
                        .method(original.method(), original.body())
                        .build();

                return chain.proceed(request);
            }
        };
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        Gson gson = new GsonBuilder().setLenient().create();
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // BODY level logs the full request and response bodies of the bank list call.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        httpClient.addInterceptor(logging);
        httpClient.addInterceptor(mInterceptor);

        OkHttpClient client = httpClient.build();
        Retrofit retrofitGetBankList = new Retrofit.Builder()
                .baseUrl(ApiClient.url("https://api.ravepay.co/v2/"))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        ApiGetInterface apiGetInterface = retrofitGetBankList.create(ApiGetInterface.class);
        Call<BankListResponse> call = apiGetInterface.getBankList();

        call.enqueue(new Callback<BankListResponse>() {
            @Override
            public void onResponse(Call<BankListResponse> call, Response<BankListResponse> response) {
                Log.e("response", response.toString());
                isLoaderShow(false);
                // A new list is created on every response, so an unsuccessful reply leaves the
                // dialog with an empty list rather than stale data.
                bankListArrayList = new ArrayList<>();
                BankListResponse bankListRes = response.body();

                // Only a status equal to "success", ignoring case, fills the list; a null body or
                // missing status leaves it empty.
                if (bankListRes != null && bankListRes.getStatus() != null && bankListRes.getStatus().equalsIgnoreCase("success")) {
                    for (int i = 0; i < bankListRes.getData().getBanks().size(); i++) {
                        // This local variable shadows the itemBankList field, so building the list
                        // never changes the user's current selection.
                        ItemBankList itemBankList = new ItemBankList();
                        // An entry whose code or name lookup throws is skipped and the loop moves
                        // on to the next bank.
                        try {
                            itemBankList.setBankCode(bankListRes.getData().getBanks().get(i).getCode());
                            itemBankList.setBankName(bankListRes.getData().getBanks().get(i).getName());
                            bankListArrayList.add(itemBankList);
                        } catch (Exception e) {

                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BankListResponse> call, Throwable t) {
                isLoaderShow(false);
                // The failure message is shown through the application context, and the bank list
                // stays null.
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });
    }


}
