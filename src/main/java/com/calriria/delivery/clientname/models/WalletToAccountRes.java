/*
 * The reply to a wallet-to-account transfer: a status, a message and the resulting balance.
 */
package com.calriria.delivery.clientname.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WalletToAccountRes {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * The balance arrives as a string and must be parsed before doing any arithmetic on it.
     */
    @SerializedName("balance")
    @Expose
    private String balance;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getBalance() {
        return balance;
    }
}
