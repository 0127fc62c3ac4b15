/*
 * Gson envelope of a wallet answer: the "status" and "message" keys sit beside a "response" object
 * read into WalletRes.
 */
package com.calriria.delivery.clientname.models.walletRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WalletInitRes {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("response")
    @Expose
    private WalletRes walletRes;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public WalletRes getWalletRes() {
        return walletRes;
    }
}
