/*
 * Gathers everything needed to request a journey into one object that Gson turns into JSON. That
 * covers ids, insurance and invoice flags, payment settings, sender, pickup, a list of drop-offs,
 * image strings and a payment result under the "response" key. Callers fill it through setters, or
 * add to the two lists the getters return, before it is serialized. Nothing in the class validates
 * or combines the values. Each drop-off entry is a DropOff with its own parcels and its own
 * isInvoice flag, separate from the one here.
 */
package com.calriria.delivery.clientname.models.journey.journeyReqDto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Only the implicit no-arg constructor exists, so every field except the two lists starts null
 * until it is set.
 */
public class JournetReq {


    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("vehicle_type_id")
    @Expose
    private String vehicleTypeId;
    @SerializedName("transaction_id")
    @Expose
    private String transactionId;
    /**
     * Keys here mix camelCase (isInsured, paymentFrom, pickupFrom, isInvoice, isPaymentFromWallet)
     * with snake_case. Gson writes each exactly as given, so copy keys verbatim when adding or
     * renaming a field.
     */
    @SerializedName("isInsured")
    @Expose
    private String isInsured;
    @SerializedName("paymentFrom")
    @Expose
    private String paymentFrom;
    @SerializedName("pickupFrom")
    @Expose
    private String pickupFrom;
    /**
     * Amounts and flags such as this value, isInvoice and invoice_amount are Strings, so they go
     * out as JSON strings in whatever form the caller sets.
     */
    @SerializedName("parcel_estimated_value")
    @Expose
    private String parcelEstimatedValue;
    @SerializedName("platform_type")
    @Expose
    private String platformType;
    @SerializedName("isInvoice")
    @Expose
    private String isInvoice;
    @SerializedName("payment_type")
    @Expose
    private String paymentType;
    @SerializedName("payment_gateway")
    @Expose
    private String paymentGateway;
    @SerializedName("isPaymentFromWallet")
    @Expose
    private String isPaymentFromWallet;
    @SerializedName("invoice_amount")
    @Expose
    private String invoiceAmount;
    @SerializedName("discount_name")
    @Expose
    private String discountName;
    @SerializedName("type_delivery_id")
    @Expose
    private String typeDeliveryId;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("sender")
    @Expose
    private Sender sender;
    @SerializedName("pickup")
    @Expose
    private Pickup pickup;
    /**
     * Both lists start empty rather than null, so a request with no drop-offs or images still
     * writes them as [] instead of leaving the keys out.
     */
    @SerializedName("drop_off")
    @Expose
    private ArrayList<DropOff> dropOffList = new ArrayList<>();
    @SerializedName("images")
    @Expose
    private ArrayList<String> imagesList = new ArrayList<>();

    /**
     * Only this annotation decides the JSON key "response"; renaming the field or its accessors
     * leaves the key unchanged.
     */
    @SerializedName("response")
    @Expose
    private PaymentRes paymentRes;


    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getVehicleTypeId() {
        return vehicleTypeId;
    }

    public void setVehicleTypeId(String vehicleTypeId) {
        this.vehicleTypeId = vehicleTypeId;
    }

    public String getIsInsured() {
        return isInsured;
    }

    public void setIsInsured(String isInsured) {
        this.isInsured = isInsured;
    }

    public String getPaymentFrom() {
        return paymentFrom;
    }

    public void setPaymentFrom(String paymentFrom) {
        this.paymentFrom = paymentFrom;
    }

    public String getPickupFrom() {
        return pickupFrom;
    }

    public void setPickupFrom(String pickupFrom) {
        this.pickupFrom = pickupFrom;
    }

    public String getParcelEstimatedValue() {
        return parcelEstimatedValue;
    }

    public void setParcelEstimatedValue(String parcelEstimatedValue) {
        this.parcelEstimatedValue = parcelEstimatedValue;
    }

    public String getIsInvoice() {
        return isInvoice;
    }

    public void setIsInvoice(String isInvoice) {
        this.isInvoice = isInvoice;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getIsPaymentFromWallet() {
        return isPaymentFromWallet;
    }

    public void setIsPaymentFromWallet(String isPaymentFromWallet) {
        this.isPaymentFromWallet = isPaymentFromWallet;
    }

    public String getInvoiceAmount() {
        return invoiceAmount;
    }

    public void setInvoiceAmount(String invoiceAmount) {
        this.invoiceAmount = invoiceAmount;
    }

    public String getPaymentGateway() {
        return paymentGateway;
    }

    public void setPaymentGateway(String paymentGateway) {
        this.paymentGateway = paymentGateway;
    }

    public String getPlatformType() {
        return platformType;
    }

    public void setPlatformType(String platformType) {
        this.platformType = platformType;
    }

    public String getDiscountName() {
        return discountName;
    }

    public void setDiscountName(String discountName) {
        this.discountName = discountName;
    }

    public String getTypeDeliveryId() {
        return typeDeliveryId;
    }

    public void setTypeDeliveryId(String typeDeliveryId) {
        this.typeDeliveryId = typeDeliveryId;
    }

    public Sender getSender() {
        return sender;
    }

    public void setSender(Sender sender) {
        this.sender = sender;
    }

    /**
     * Returns the live list, so getDropOffList().add(...) adds a drop-off directly. Setting null
     * through the setter below drops the key from default Gson output.
     */
    public ArrayList<DropOff> getDropOffList() {
        return dropOffList;
    }

    public void setDropOffList(ArrayList<DropOff> dropOffList) {
        this.dropOffList = dropOffList;
    }

    /**
     * Images follow the same pattern: the getter hands out the field itself, and the setter
     * replaces the list outright rather than merging.
     */
    public ArrayList<String> getImagesList() {
        return imagesList;
    }

    public void setImagesList(ArrayList<String> imagesList) {
        this.imagesList = imagesList;
    }

    public Pickup getPickup() {
        return pickup;
    }

    public void setPickup(Pickup pickup) {
        this.pickup = pickup;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public PaymentRes getPaymentRes() {
        return paymentRes;
    }

    public void setPaymentRes(PaymentRes paymentRes) {
        this.paymentRes = paymentRes;
    }
}
