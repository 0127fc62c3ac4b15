/*
 * Lets the user add money to a wallet balance through one of two payment gateways. Entering a
 * valid amount opens a hidden bottom sheet. Picking a gateway icon stores its code in
 * paymentGateway and asks the server to create a transaction. The server's reply fills the keys,
 * the reference and, for Paystack, an access code. Rave then opens its payment screen, while
 * Paystack first opens AddCardActivity and charges the returned card. A successful gateway result
 * is kept in paymentGatewayRes and posted to the server to credit the wallet. Each step reads
 * fields that an earlier step filled, so the steps must run in this order.
 */
package com.calriria.delivery.clientname.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.paystack.android.Paystack;
import co.paystack.android.PaystackSdk;
import co.paystack.android.Transaction;
import co.paystack.android.model.Charge;

import com.craftman.cardform.Card;
import com.flutterwave.raveandroid.RavePayActivity;
import com.flutterwave.raveandroid.RaveUiManager;
import com.flutterwave.raveandroid.rave_java_commons.Meta;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.calriria.delivery.clientname.R;
import com.calriria.delivery.clientname.database.SharedPreference;
import com.calriria.delivery.clientname.models.CommonRes;
import com.calriria.delivery.clientname.models.createTransactionResDto.CreateTransactionInitRes;
import com.calriria.delivery.clientname.models.createTransactionResDto.CreateTransactionRes;
import com.calriria.delivery.clientname.network.ApiClient;
import com.calriria.delivery.clientname.network.ApiInterface;
import com.calriria.delivery.clientname.utility.DialogUtils;
import com.calriria.delivery.clientname.utility.WhiteProgressDialog;
import com.calriria.delivery.clientname.utility.textview.TextViewBold;
import com.calriria.delivery.clientname.utility.uiUtility.UIUtility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AccountToWalletActivity extends BaseActivity {

    Context mContext;
    SharedPreference sharedPref;
    /**
     * Progress dialog shared by both server calls; isLoaderShow shows it before each request and
     * hides it in every callback.
     */
    WhiteProgressDialog progressLoader;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_toolbar_title)
    TextViewBold tvToolbarTitle;
    @BindView(R.id.tv_add_money)
    TextViewBold tvAddMoney;
    @BindView(R.id.bottom_alert)
    ConstraintLayout bottomSheet;
    /**
     * Taken from bottomSheet in setBottomPaymentBar; every branch of onViewClicked except back
     * drives this behaviour.
     */
    BottomSheetBehavior bottomSheetBehavior;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.iv_rave)
    ImageView ivRave;
    @BindView(R.id.iv_paystack)
    ImageView ivPaystack;
    @BindView(R.id.tv_wallet_amount_value)
    TextViewBold tvWalletAmount;
    @BindView(R.id.tv_cancel)
    TextViewBold tvCancel;
    @BindView(R.id.et_amount_value)
    EditText etAmountValue;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    /**
     * paymentGateway is "1" for Rave or "2" for Paystack and is sent as platformType.
     * paymentGatewayRes holds what the gateway returned: Rave's response string or Paystack's
     * transaction reference. That value is posted to credit the wallet.
     */
    private String paymentGateway = "", paymentGatewayRes = "";
    /**
     * Set from the create-transaction reply, so the keys are null until the first reply arrives.
     * accessCode starts empty and changes only when a reply carries a Paystack section.
     */
    private String accessCode = "", publishKey, secretKey, encryptionKey, transKey, transactionId;
    /**
     * After a create-transaction reply this holds the inverse of the server's production flag, and
     * it is the value passed to Rave's onStagingEnv.
     */
    private boolean isProduction;
    /**
     * Request code for the AddCardActivity screen; onActivityResult matches on it to find the
     * returned card.
     */
    private final int ADD_CARD_REQ_CODE = 55;
    /**
     * Parsed from the input when Add Money is pressed; it is then sent to the server, given to
     * Rave, and truncated into the Paystack charge.
     */
    private double amount = 0.0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_to_wallet);
        ButterKnife.bind(this);
        // init reads the bound views, so it must run after ButterKnife.bind.
        init();
    }

    private void init() {
        mContext = this;
        tvToolbarTitle.setText("Account To Wallet");
        sharedPref = SharedPreference.getInstance(mContext);
        progressLoader = new WhiteProgressDialog(mContext, 0);
        // Shows the balance stored in preferences when the screen opens, prefixed with the
        // currency sign string.
        tvWalletAmount.setText(getString(R.string.niara_sign) + " " + sharedPref.getString("wallet_amount"));
        setBottomPaymentBar();
    }

    private void setBottomPaymentBar() {
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        // Collapsed with a peek height of 0 leaves nothing on screen; only Add Money expands the
        // sheet.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        bottomSheetBehavior.setPeekHeight(0);

        // set callback for changes
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int newState) {
                switch (newState) {
                    // Any drag snaps the sheet straight to expanded instead of following the finger.
                    case BottomSheetBehavior.STATE_DRAGGING:
                        if (newState == BottomSheetBehavior.STATE_DRAGGING)
                            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        break;

                    // The peek height is reset to 0 so the sheet stays hidden.
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        bottomSheetBehavior.setPeekHeight(0);
                        break;
                }
            }

            @Override
            public void onSlide(@NonNull View view, float slideOffset) {
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_add_money, R.id.iv_cancel, R.id.iv_rave, R.id.iv_paystack, R.id.tv_cancel})
    public void onViewClicked(View view) {
        // Both gateway icons set paymentGateway before calling callCreateTransactionApi, because
        // that call sends it and later uses it to choose the gateway screen.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_add_money:
                // A blank field or text that is not a number (a lone ".") is rejected; the text
                // is then parsed as a double.
                if (validation()) {
                    // validation only checks that the text parses, so it is parsed again here to
                    // keep the value; for example "250.5" becomes 250.5.
                    amount = Double.parseDouble(etAmountValue.getText().toString());
                    // Hides the keyboard so it does not cover the expanded sheet.
                    UIUtility.hideSoftKeyboard(mContext, getCurrentFocus());
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
                break;
            case R.id.iv_cancel:
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;
            case R.id.iv_rave:
                paymentGateway = "1";
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                callCreateTransactionApi();
                break;
            case R.id.iv_paystack:
                paymentGateway = "2";
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                callCreateTransactionApi();
                break;

            case R.id.tv_cancel:
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // The card comes back under ADD_CARD_REQ_CODE; the 4199 branch reads RavePayActivity
        // result codes.
        if (requestCode == ADD_CARD_REQ_CODE) {
            // The back icon on the card screen finishes without setting a result, so this branch
            // does nothing then.
            if (resultCode == Activity.RESULT_OK)
                addCardInfoByPaystack((Card) data.getSerializableExtra("card"));
        } else if (requestCode == 4199) {
            String message = "";
            if (requestCode == 4199) {
                // With no data Intent nothing happens. The response string is stored as
                // paymentGatewayRes even on error or cancel, but only success posts it to the
                // server.
                if (data != null) {
                    message = data.getStringExtra("response");
                    paymentGatewayRes = message;
                    if (resultCode == RavePayActivity.RESULT_SUCCESS) {
                        callAddToWalletApi();
                        Log.e("rave", message + "=====");
                    } else if (resultCode == RavePayActivity.RESULT_ERROR) {
                        Log.e("error", resultCode + "====" + message);
                        Toast.makeText(this, "Wrong pin entered.", Toast.LENGTH_SHORT).show();
                    } else if (resultCode == RavePayActivity.RESULT_CANCELLED) {
                        Log.e("cancel", resultCode + "====" + message + "====" + data.toString());
                        Toast.makeText(this, "CANCELLED ", Toast.LENGTH_SHORT).show();
                    }
                }

            }
        }
    }

    /**
     * Copies number, expiry month, expiry year and CVC from the card form's Card into Paystack's
     * Card model.
     */
    private void addCardInfoByPaystack(Card card) {

        co.paystack.android.model.Card paystackCard = new co.paystack.android.model.Card(card.getNumber(),
                card.getExpMonth(), card.getExpYear(), card.getCVC());
        // Confirm that the card is valid before sending the information to Paystack
        if (paystackCard.isValid()) {
            paystackPayment(paystackCard);
        } else {
            Toast.makeText(mContext, "not valid", Toast.LENGTH_SHORT).show();
        }
    }

    private void paystackPayment(co.paystack.android.model.Card paystackCard) {
        // Builds a charge linked to the server-created transaction by its access code, in NGN with
        // no extra transaction charge. The amount is cast to int, which drops the fraction, so
        // 150.75 becomes 150. The public key from the same reply is set just before charging.
        Charge charge = new Charge();
        charge.setCard(paystackCard);
        charge.setCurrency("NGN");
        charge.setTransactionCharge(0);
        charge.setAmount((int) amount);
        charge.setEmail(sharedPref.getString("user_email"));
        charge.setAccessCode(accessCode);
        PaystackSdk.setPublicKey(publishKey);
        Log.e("Paystack_amount", amount + "--" + charge.getCurrency() + "--" + charge.getEmail() + "--" + charge.getAmount() + "--" + charge.getTransactionCharge());
        PaystackSdk.chargeCard(this, charge, new Paystack.TransactionCallback() {
            @Override
            public void onSuccess(Transaction transaction) {
                Log.e("Paystack_success", "reference " + paymentGatewayRes);
                // The transaction reference replaces paymentGatewayRes and is then posted to
                // credit the wallet.
                paymentGatewayRes = transaction.getReference();
                callAddToWalletApi();
            }

            @Override
            public void beforeValidate(Transaction transaction) {
                // Only logs; the charge keeps going through the SDK.
                Log.e("Paystack_success", transaction.toString());
            }

            @Override
            public void onError(Throwable error, Transaction transaction) {
                // Only a toast is shown; the server is not called, so the wallet is not credited.
                Toast.makeText(mContext, "" + error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Posts the gateway result to credit the wallet. Whether the server reports success or
     * failure, dismissing the message dialog closes the screen. HTTP errors and network failures
     * show an error message and leave the screen open.
     */
    private void callAddToWalletApi() {
        isLoaderShow(true);
        HashMap<String, String> map = new HashMap<>();
        // The user id is read from preferences as an int and sent as text, together with the raw
        // gateway result.
        map.put("user_id", String.valueOf(sharedPref.getInt("user_id")));
        map.put("response", paymentGatewayRes);
        ApiClient.getClient().create(ApiInterface.class).callAddToWallet(map).enqueue(new Callback<CommonRes>() {
            @Override
            public void onResponse(Call<CommonRes> call, Response<CommonRes> response) {
                isLoaderShow(false);
                if (response.isSuccessful()) {
                    CommonRes commonRes = response.body();
                    // Both branches show the server's message in the same kind of dialog. The
                    // click handler casts the clicked view's tag to the Dialog, so it needs that
                    // tag to be set.
                    if (commonRes.getStatus()) {
                        DialogUtils.showErrorDialog(mContext, commonRes.getMessage(), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Dialog dialog = (Dialog) v.getTag();
                                dialog.dismiss();
                                finish();
                            }
                        });
                        Log.d("create_transaction", "Transaction Response is : " + response.body());
                    } else {
                        DialogUtils.showErrorDialog(mContext, commonRes.getMessage(), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Dialog dialog = (Dialog) v.getTag();
                                dialog.dismiss();
                                finish();
                            }
                        });
                    }
                } else {
                    // The loader is already hidden, and this dialog leaves the screen open, so the
                    // gateway result stays in paymentGatewayRes.
                    Log.e("create_transaction", ": onResponse " + response.message());
                    DialogUtils.showOkDialogWithDismiss(mContext, getString(R.string.error_occurred_try_again));
                }
            }

            @Override
            public void onFailure(Call<CommonRes> call, Throwable t) {
                isLoaderShow(false);
                Log.e("create_transaction", ": onFailure " + t.getMessage());
                DialogUtils.showOkDialogWithDismiss(mContext, getString(R.string.error_occurred_try_again));
            }
        });
    }

    /**
     * Opens Rave's payment screen with the amount as a double and the stored email and first name.
     * It also passes the public key, encryption key and tx reference from the create-transaction
     * reply, and allows both card and account payments. The outcome is read in the 4199 branch of
     * onActivityResult.
     */
    private void ravePayment() {
        List<Meta> metaData = new ArrayList<>();
        metaData.add(new Meta("rave_escrow_tx", "1")); //request for escrow option
        new RaveUiManager(this)
                .setAmount(amount)
                .setCountry("NG")
                .setCurrency("NGN")
                .setEmail(sharedPref.getString("user_email"))
                .setfName(sharedPref.getString("user_name"))
                .setlName("")
                .setNarration("dksf")
                .setPublicKey(publishKey)
                .setEncryptionKey(encryptionKey)
                .setTxRef(transKey)
                .setMeta(metaData)
                .acceptAccountPayments(true)
                .acceptCardPayments(true)
                .onStagingEnv(isProduction)
                .initialize();
    }

    /**
     * Asks the server to open a transaction for the current amount and gateway. The amount is sent
     * as Double text, so an input of 250 is sent as "250.0". user_type, request_for and os_type
     * are fixed values, and platformType is the chosen gateway code.
     */
    private void callCreateTransactionApi() {
        isLoaderShow(true);
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", String.valueOf(sharedPref.getInt("user_id")));
        map.put("amount", String.valueOf(amount));
        map.put("user_type", "1");
        map.put("request_for", "6");
        map.put("platformType", paymentGateway);
        map.put("email", sharedPref.getString("user_email"));
        map.put("os_type", "1");
        ApiClient.getClient().create(ApiInterface.class).callCreateTransactionApi(map).enqueue(new Callback<CreateTransactionInitRes>() {
            @Override
            public void onResponse(Call<CreateTransactionInitRes> call, Response<CreateTransactionInitRes> response) {
                isLoaderShow(false);
                if (response.isSuccessful()) {
                    CreateTransactionInitRes res = response.body();
                    // A false status, an HTTP error or a network failure only logs, so the user
                    // sees the loader close and nothing else.
                    if (res.getStatus()) {
                        CreateTransactionRes transactionRes = res.getCreateTransactionRes();
                        publishKey = transactionRes.getPublicKey();
                        secretKey = transactionRes.getSecretKey();
                        encryptionKey = transactionRes.getEncryptionKey();
                        transKey = transactionRes.getTxRef();
                        transactionId = transactionRes.getTransactionId();
                        isProduction = transactionRes.isProduction();
                        // When the reply has no Paystack section, accessCode keeps its previous
                        // value, which is empty on the first attempt.
                        if (transactionRes.getPayStackRes() != null) {
                            accessCode = transactionRes.getPayStackRes().getAccessCode();
                        }
                        Log.e("publishKey ", publishKey + "----" + accessCode);
                        // Inverts the server's production flag into the value handed to
                        // onStagingEnv; a reply marking production gives false.
                        if (isProduction)
                            isProduction = false;
                        else
                            isProduction = true;
                        // The gateway step starts only after all keys above are stored; any code
                        // other than "1" or "2" stops here.
                        if (paymentGateway.equalsIgnoreCase("1")) //rave
                            ravePayment();
                        else if (paymentGateway.equalsIgnoreCase("2"))
                            startActivityForResult(new Intent(mContext, AddCardActivity.class), ADD_CARD_REQ_CODE);
                    } else {
                        Log.e("create_transaction", ": onResponse " + res.getMessage());
                    }
                } else {
                    Log.e("create_transaction", ": onResponse " + response.message());
                }
            }

            @Override
            public void onFailure(Call<CreateTransactionInitRes> call, Throwable t) {
                isLoaderShow(false);
                Log.e("create_transaction", ": onFailure " + t.getMessage());
            }
        });
    }

    /**
     * Returns true when the trimmed text is not empty and the text parses as a double; either
     * failure puts the same error on the field. Values such as "0" or "-5" parse and therefore
     * pass.
     */
    private boolean validation() {
        boolean valid = true;
        if (TextUtils.isEmpty(etAmountValue.getText().toString().trim())) {
            valid = false;
            etAmountValue.setError(getString(R.string.enter_amount));
        } else {
            try {
                Double.parseDouble(etAmountValue.getText().toString());
            } catch (NumberFormatException e) {
                valid = false;
                etAmountValue.setError(getString(R.string.enter_amount));
            }
        }
        return valid;
    }

    /**
     * Toggles the shared progress dialog for the two server calls.
     */
    void isLoaderShow(boolean isShow) {
        if (isShow) progressLoader.show();
        else progressLoader.dismiss();
    }
}
