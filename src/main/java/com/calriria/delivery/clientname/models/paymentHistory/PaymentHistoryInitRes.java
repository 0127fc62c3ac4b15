/*
 * Envelope for the payment-history reply: "status", "message" and a "response" object that Gson
 * maps to PaymentHistoryRes, which holds the wallet transaction list. Each field is null when its
 * key is missing.
 */
package com.calriria.delivery.clientname.models.paymentHistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentHistoryInitRes {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("response")
    @Expose
    private PaymentHistoryRes response;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public PaymentHistoryRes getResponse() {
        return response;
    }
}
