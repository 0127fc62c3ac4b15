/*
 * The reply to a wallet-to-wallet transfer: a status, a message and the updated wallet value.
 */
package com.calriria.delivery.clientname.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WalletToWalletRes {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Bound to "updated_wallet" and kept as an unparsed string.
     */
    @SerializedName("updated_wallet")
    @Expose
    private String updatedWallet;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getUpdatedWallet() {
        return updatedWallet;
    }
}
