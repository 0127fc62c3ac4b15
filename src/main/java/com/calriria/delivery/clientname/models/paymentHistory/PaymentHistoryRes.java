/*
 * Holds the "wallet_transactions" array as an ArrayList of WalletTransaction. It is null rather
 * than empty when the key is missing.
 */
package com.calriria.delivery.clientname.models.paymentHistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public class PaymentHistoryRes {

    @SerializedName("wallet_transactions")
    @Expose
    private ArrayList<WalletTransaction> walletTransactions;

    public ArrayList<WalletTransaction> getWalletTransactions() {
        return walletTransactions;
    }
}
