/*
 * One wallet transaction parsed by Gson. The amount is a string, while mode is a boxed Integer, so
 * a reply without "mode" yields null and unboxing it would throw.
 */
package com.calriria.delivery.clientname.models.paymentHistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WalletTransaction {

    @SerializedName("wallet_transaction_id")
    @Expose
    private String walletTransactionId;
    /**
     * Kept as text such as "150.00", so any sum or comparison needs explicit parsing.
     */
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("mode")
    @Expose
    private Integer mode;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("transaction_date")
    @Expose
    private String transactionDate;

    public String getWalletTransactionId() {
        return walletTransactionId;
    }

    public String getAmount() {
        return amount;
    }

    public Integer getMode() {
        return mode;
    }

    public String getDescription() {
        return description;
    }

    public String getTransactionDate() {
        return transactionDate;
    }
}
