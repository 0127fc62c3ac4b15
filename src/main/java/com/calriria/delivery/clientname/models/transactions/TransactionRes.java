/*
 * Gson data holder for one transaction record. Gson fills the five private fields from the JSON
 * keys named in @SerializedName. The getters and setters read or replace those fields with no
 * checks or conversion.
 */
package com.calriria.delivery.clientname.models.transactions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransactionRes {
    @SerializedName("payment_id")
    @Expose
    private String paymentId;
    @SerializedName("journey_id")
    @Expose
    private String journeyId;
    /**
     * Holds the amount as the raw text of the JSON value, so callers parse it themselves. Gson
     * also reads a JSON number into this String as its text.
     */
    @SerializedName("amount_paid")
    @Expose
    private String amountPaid;
    /**
     * This is a plain int, so a missing payment_type key leaves 0 and a non-numeric value makes
     * the Gson parse fail.
     */
    @SerializedName("payment_type")
    @Expose
    private int paymentType;
    @SerializedName("transaction_date")
    @Expose
    private String transactionDate;

    public String getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    public String getJourneyId() {
        return journeyId;
    }

    public void setJourneyId(String journeyId) {
        this.journeyId = journeyId;
    }

    public String getAmountPaid() {
        return amountPaid;
    }

    public void setAmountPaid(String amountPaid) {
        this.amountPaid = amountPaid;
    }

    public int getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

}
