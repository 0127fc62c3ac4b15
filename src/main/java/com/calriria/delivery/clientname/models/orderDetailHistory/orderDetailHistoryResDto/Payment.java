/*
 * Holds the payment breakdown of one journey as Gson reads it from a JSON response, one field per
 * JSON key named in its @SerializedName. Gson fills the private fields directly, and the rest of
 * the code reads them through plain getter and setter pairs that add no checks or conversions.
 * Nearly every amount arrives as a String, so any sum or comparison means the caller parses the
 * text and handles null where a key was absent. The class implements Serializable so a whole
 * instance can travel through Java serialization.
 */
package com.calriria.delivery.clientname.models.orderDetailHistory.orderDetailHistoryResDto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson builds instances through the implicit no-argument constructor and then sets fields by key.
 * Any key missing from the JSON leaves its field null, including the numeric-looking ones.
 */
public class Payment implements Serializable  {

    @SerializedName("journey_payment_id")
    @Expose
    private String journeyPaymentId;
    @SerializedName("journey_id")
    @Expose
    private String journeyId;
    @SerializedName("user_id")
    @Expose
    private String userId;
    /**
     * Amounts are kept as the text the server sent, so a value like "120.50" keeps its formatting.
     * Adding it to totalFare means parsing both, and Double.parseDouble throws on null or
     * non-numeric text.
     */
    @SerializedName("estimated_fare")
    @Expose
    private String estimatedFare;
    @SerializedName("insurance_fare")
    @Expose
    private String insuranceFare;
    @SerializedName("distance_fare")
    @Expose
    private String distanceFare;
    @SerializedName("discount_amount")
    @Expose
    private String discountAmount;
    @SerializedName("base_fare")
    @Expose
    private String baseFare;
    @SerializedName("total_fare")
    @Expose
    private String totalFare;
    @SerializedName("surge_charge")
    @Expose
    private String surgeCharge;
    @SerializedName("night_charge")
    @Expose
    private String nightCharge;
    @SerializedName("final_fare")
    @Expose
    private String finalFare;
    /**
     * amountPaid, cash, card and wallet are independent Strings. Nothing in this class ties
     * amountPaid to the sum of the other three, so any such check belongs to the caller.
     */
    @SerializedName("amount_paid")
    @Expose
    private String amountPaid;
    @SerializedName("cash")
    @Expose
    private String cash;
    @SerializedName("card")
    @Expose
    private String card;
    @SerializedName("wallet")
    @Expose
    private String wallet;
    @SerializedName("payment_type")
    @Expose
    private String paymentType;
    @SerializedName("payment_status")
    @Expose
    private String paymentStatus;
    @SerializedName("delivery_fare")
    @Expose
    private String deliveryFare;
    @SerializedName("tolltax_amount")
    @Expose
    private String tolltaxAmount;
    @SerializedName("invoice_amount")
    @Expose
    private String invoiceAmount;
    @SerializedName("invoice_payment_type")
    @Expose
    private String invoicePaymentType;
    @SerializedName("driver_collected_invoice")
    @Expose
    private String driverCollectedInvoice;
    @SerializedName("extra_pay")
    @Expose
    private String extraPay;
    @SerializedName("demurrage_charge")
    @Expose
    private String demurrageCharge;
    @SerializedName("final_return_amount")
    @Expose
    private String finalReturnAmount;
    @SerializedName("return_tolltax_amount")
    @Expose
    private String returnTolltaxAmount;
    /**
     * Read from the key driver_commission as a String. The separate field at the end reads the
     * distinct key driver_commisssion as an Integer, so the two are filled independently and
     * either may be null.
     */
    @SerializedName("driver_commission")
    @Expose
    private String driverCommission;
    @SerializedName("total_final_fare")
    @Expose
    private String totalFinalFare;
    @SerializedName("refund_amount")
    @Expose
    private String refundAmount;
    @SerializedName("wallet_refund_amount")
    @Expose
    private String walletRefundAmount;
    /**
     * The key sattle_amount must match the server's JSON exactly. Any other spelling here would
     * leave the field null without an error.
     */
    @SerializedName("sattle_amount")
    @Expose
    private String sattleAmount;
    @SerializedName("transaction_id")
    @Expose
    private String transactionId;
    /**
     * Timestamps stay as unparsed Strings. Sorting or comparing them needs a parse in the caller.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    /**
     * Declared as Object, so Gson stores whatever JSON type arrives. Under Gson's default handling
     * that is null for JSON null, a String for text, a Double for a number, or a map for an
     * object, so check the runtime type before casting.
     */
    @SerializedName("deleted_at")
    @Expose
    private Object deletedAt;
    @SerializedName("discount_applied_on")
    @Expose
    private String discountAppliedOn;
    /**
     * The three leg costs, pickup-to-station, transfer and station-to-dropoff, are separate
     * Strings, and no total of them is kept in this class.
     */
    @SerializedName("station_to_dropoff_cost")
    @Expose
    private String stationToDropoffCost;
    @SerializedName("pickup_to_station_cost")
    @Expose
    private String pickupToStationCost;
    @SerializedName("transfer_cost")
    @Expose
    private String transferCost;
    /**
     * Gson reads this key as an Integer. A JSON integer or a numeric string such as "15" parses,
     * but a fractional value such as 15.5 makes the whole parse fail with a JsonSyntaxException.
     */
    @SerializedName("driver_commisssion")
    @Expose
    private Integer driverCommisssion;

    /**
     * Each getter returns the stored reference and each setter replaces it, with no copy, default
     * or validation. A null from a missing key therefore passes straight through to callers.
     */
    public String getJourneyPaymentId() {
        return journeyPaymentId;
    }

    public void setJourneyPaymentId(String journeyPaymentId) {
        this.journeyPaymentId = journeyPaymentId;
    }

    public String getJourneyId() {
        return journeyId;
    }

    public void setJourneyId(String journeyId) {
        this.journeyId = journeyId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getEstimatedFare() {
        return estimatedFare;
    }

    public void setEstimatedFare(String estimatedFare) {
        this.estimatedFare = estimatedFare;
    }

    public String getInsuranceFare() {
        return insuranceFare;
    }

    public void setInsuranceFare(String insuranceFare) {
        this.insuranceFare = insuranceFare;
    }

    public String getDistanceFare() {
        return distanceFare;
    }

    public void setDistanceFare(String distanceFare) {
        this.distanceFare = distanceFare;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public String getBaseFare() {
        return baseFare;
    }

    public void setBaseFare(String baseFare) {
        this.baseFare = baseFare;
    }

    public String getTotalFare() {
        return totalFare;
    }

    public void setTotalFare(String totalFare) {
        this.totalFare = totalFare;
    }

    public String getSurgeCharge() {
        return surgeCharge;
    }

    public void setSurgeCharge(String surgeCharge) {
        this.surgeCharge = surgeCharge;
    }

    public String getNightCharge() {
        return nightCharge;
    }

    public void setNightCharge(String nightCharge) {
        this.nightCharge = nightCharge;
    }

    public String getFinalFare() {
        return finalFare;
    }

    public void setFinalFare(String finalFare) {
        this.finalFare = finalFare;
    }

    public String getAmountPaid() {
        return amountPaid;
    }

    public void setAmountPaid(String amountPaid) {
        this.amountPaid = amountPaid;
    }

    public String getCash() {
        return cash;
    }

    public void setCash(String cash) {
        this.cash = cash;
    }

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public String getWallet() {
        return wallet;
    }

    public void setWallet(String wallet) {
        this.wallet = wallet;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public String getDeliveryFare() {
        return deliveryFare;
    }

    public void setDeliveryFare(String deliveryFare) {
        this.deliveryFare = deliveryFare;
    }

    public String getTolltaxAmount() {
        return tolltaxAmount;
    }

    public void setTolltaxAmount(String tolltaxAmount) {
        this.tolltaxAmount = tolltaxAmount;
    }

    public String getInvoiceAmount() {
        return invoiceAmount;
    }

    public void setInvoiceAmount(String invoiceAmount) {
        this.invoiceAmount = invoiceAmount;
    }

    public String getInvoicePaymentType() {
        return invoicePaymentType;
    }

    public void setInvoicePaymentType(String invoicePaymentType) {
        this.invoicePaymentType = invoicePaymentType;
    }

    public String getDriverCollectedInvoice() {
        return driverCollectedInvoice;
    }

    public void setDriverCollectedInvoice(String driverCollectedInvoice) {
        this.driverCollectedInvoice = driverCollectedInvoice;
    }

    public String getExtraPay() {
        return extraPay;
    }

    public void setExtraPay(String extraPay) {
        this.extraPay = extraPay;
    }

    public String getDemurrageCharge() {
        return demurrageCharge;
    }

    public void setDemurrageCharge(String demurrageCharge) {
        this.demurrageCharge = demurrageCharge;
    }

    public String getFinalReturnAmount() {
        return finalReturnAmount;
    }

    public void setFinalReturnAmount(String finalReturnAmount) {
        this.finalReturnAmount = finalReturnAmount;
    }

    public String getReturnTolltaxAmount() {
        return returnTolltaxAmount;
    }

    public void setReturnTolltaxAmount(String returnTolltaxAmount) {
        this.returnTolltaxAmount = returnTolltaxAmount;
    }

    public String getDriverCommission() {
        return driverCommission;
    }

    public void setDriverCommission(String driverCommission) {
        this.driverCommission = driverCommission;
    }

    public String getTotalFinalFare() {
        return totalFinalFare;
    }

    public void setTotalFinalFare(String totalFinalFare) {
        this.totalFinalFare = totalFinalFare;
    }

    public String getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(String refundAmount) {
        this.refundAmount = refundAmount;
    }

    public String getWalletRefundAmount() {
        return walletRefundAmount;
    }

    public void setWalletRefundAmount(String walletRefundAmount) {
        this.walletRefundAmount = walletRefundAmount;
    }

    public String getSattleAmount() {
        return sattleAmount;
    }

    public void setSattleAmount(String sattleAmount) {
        this.sattleAmount = sattleAmount;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * Returns the raw Object produced by Gson. Callers cast according to the JSON type that
     * actually arrived.
     */
    public Object getDeletedAt() {
        return deletedAt;
    }

    public void setDeletedAt(Object deletedAt) {
        this.deletedAt = deletedAt;
    }

    public String getDiscountAppliedOn() {
        return discountAppliedOn;
    }

    public void setDiscountAppliedOn(String discountAppliedOn) {
        this.discountAppliedOn = discountAppliedOn;
    }

    public String getPickupToStationCost() {
        return pickupToStationCost;
    }

    public void setPickupToStationCost(String pickupToStationCost) {
        this.pickupToStationCost = pickupToStationCost;
    }

    public String getTransferCost() {
        return transferCost;
    }

    public void setTransferCost(String transferCost) {
        this.transferCost = transferCost;
    }

    public String getStationToDropoffCost() {
        return stationToDropoffCost;
    }

    public void setStationToDropoffCost(String stationToDropoffCost) {
        this.stationToDropoffCost = stationToDropoffCost;
    }

    /**
     * Returns a boxed Integer that is null when the key was absent or null. Unboxing it to int in
     * that case throws a NullPointerException.
     */
    public Integer getDriverCommisssion() {
        return driverCommisssion;
    }

    public void setDriverCommisssion(Integer driverCommisssion) {
        this.driverCommisssion = driverCommisssion;
    }
}
