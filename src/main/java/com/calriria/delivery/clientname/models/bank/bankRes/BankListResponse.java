/*
 * The top-level bank list reply, whose "data" object holds the banks.
 */
package com.calriria.delivery.clientname.models.bank.bankRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BankListResponse {

    /**
     * Unlike the other replies, status is a String here, so it is compared as text rather than as
     * a Boolean.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private Data data;

    public String getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }
}
