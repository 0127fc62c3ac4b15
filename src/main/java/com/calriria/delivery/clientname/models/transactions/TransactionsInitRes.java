/*
 * Envelope for the transaction list: "status", "message" and a "response" array mapped to an
 * ArrayList of TransactionRes. Because the field is declared as ArrayList, Gson creates that exact
 * class, and a missing key leaves it null.
 */
package com.calriria.delivery.clientname.models.transactions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public class TransactionsInitRes {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("response")
    @Expose
    private ArrayList<TransactionRes> transactionResList;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<TransactionRes> getTransactionResList() {
        return transactionResList;
    }
}
