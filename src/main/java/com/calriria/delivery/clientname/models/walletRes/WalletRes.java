/*
 * Gson body of the wallet answer: the credit limit and wallet amount are kept as the JSON's text,
 * and neither is parsed into a number here.
 */
package com.calriria.delivery.clientname.models.walletRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WalletRes {

    @SerializedName("credit_limit")
    @Expose
    private String creditLimit;
    @SerializedName("wallet_amount")
    @Expose
    private String walletAmount;

    public String getCreditLimit() {
        return creditLimit;
    }

    public String getWalletAmount() {
        return walletAmount;
    }
}
