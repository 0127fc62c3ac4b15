/*
 * Holds one receiver entry of a journey as Gson reads it from JSON: contact and address details,
 * drop-off position and PIN, invoice fields, per-receiver fare figures, link strings and the
 * parcels for that receiver. Each field binds to the JSON key in its @SerializedName, and the
 * getters and setters pass values through unchanged. Numbers, coordinates and flags all arrive as
 * Strings, while a few time fields are typed Object so any JSON type is accepted. Java
 * serialization of a whole instance only succeeds if the parcel elements and the values held in
 * the Object fields are serializable too.
 */
package com.calriria.delivery.clientname.models.orderDetailHistory.orderDetailHistoryResDto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Fields start null, except the parcel list, which is set explicitly. Gson overwrites only the
 * keys present in the JSON.
 */
public class ReceiverList implements Serializable {

    @SerializedName("journey_receiver_id")
    @Expose
    private String journeyReceiverId;
    @SerializedName("journey_id")
    @Expose
    private String journeyId;
    @SerializedName("receiver_name")
    @Expose
    private String receiverName;
    @SerializedName("receiver_contact")
    @Expose
    private String receiverContact;
    @SerializedName("receiver_address")
    @Expose
    private String receiverAddress;
    @SerializedName("drop_off_address")
    @Expose
    private String dropOffAddress;
    /**
     * Typed Object, so Gson may put null, a String, a Double or a map here depending on the JSON.
     * Inspect the runtime type before using it as a time.
     */
    @SerializedName("dropoff_time")
    @Expose
    private Object dropoffTime;
    /**
     * Coordinates stay as Strings. Building a map position means parsing both, and
     * Double.parseDouble throws on null or non-numeric text.
     */
    @SerializedName("drop_off_lat")
    @Expose
    private String dropOffLat;
    @SerializedName("drop_off_lon")
    @Expose
    private String dropOffLon;
    @SerializedName("drop_off_pin")
    @Expose
    private String dropOffPin;
    /**
     * Although the name reads like a boolean, this is a String holding whatever text the server
     * sends, so callers compare text rather than test true or false. Its key is camel case, unlike
     * most keys here, and must stay exactly as written.
     */
    @SerializedName("isVerifiedDropoffPin")
    @Expose
    private String isVerifiedDropoffPin;

    @SerializedName("journey_dropoff_status")
    @Expose
    private String journeyDropoffStatus;

    /**
     * Also a String flag under a camel-case key. Its value is not converted or checked here.
     */
    @SerializedName("isInvoice")
    @Expose
    private String isInvoice;

    @SerializedName("invoice_amount")
    @Expose
    private String invoiceAmount;

    @SerializedName("invoice_payment_type")
    @Expose
    private String invoicePaymentType;

    @SerializedName("invoice_payment_status")
    @Expose
    private String invoicePaymentStatus;

    @SerializedName("distance")
    @Expose
    private String distance;
    /**
     * The key estiamted_time must match the server's spelling exactly. Any other spelling here
     * would leave the field null without an error.
     */
    @SerializedName("estiamted_time")
    @Expose
    private String estiamtedTime;
    @SerializedName("distance_fare")
    @Expose
    private String distanceFare;
    @SerializedName("base_fare")
    @Expose
    private String baseFare;
    @SerializedName("estimated_fare")
    @Expose
    private String estimatedFare;
    @SerializedName("final_fare")
    @Expose
    private String finalFare;
    /**
     * Both link fields are stored as received. The class neither builds nor validates them.
     */
    @SerializedName("dynamic_link")
    @Expose
    private String dynamicLink;
    @SerializedName("short_dynamic_link")
    @Expose
    private String shortDynamicLink;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    /**
     * Unlike createdAt, which is a String, updatedAt is typed Object here. Code reading both must
     * handle the two types differently.
     */
    @SerializedName("updated_at")
    @Expose
    private Object updatedAt;
    @SerializedName("deleted_at")
    @Expose
    private Object deletedAt;
    /**
     * Explicitly null, so a response without this key gives a null list, while an empty JSON array
     * gives an empty list. Callers must null-check before iterating.
     */
    @SerializedName("journey_receiver_parcel")
    @Expose
    private List<JourneyReceiverParcel> journeyReceiverParcel = null;

    public String getJourneyReceiverId() {
        return journeyReceiverId;
    }

    public void setJourneyReceiverId(String journeyReceiverId) {
        this.journeyReceiverId = journeyReceiverId;
    }

    public String getJourneyId() {
        return journeyId;
    }

    public void setJourneyId(String journeyId) {
        this.journeyId = journeyId;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getReceiverContact() {
        return receiverContact;
    }

    public void setReceiverContact(String receiverContact) {
        this.receiverContact = receiverContact;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    public String getDropOffAddress() {
        return dropOffAddress;
    }

    public void setDropOffAddress(String dropOffAddress) {
        this.dropOffAddress = dropOffAddress;
    }

    public Object getDropoffTime() {
        return dropoffTime;
    }

    public void setDropoffTime(Object dropoffTime) {
        this.dropoffTime = dropoffTime;
    }

    public String getDropOffLat() {
        return dropOffLat;
    }

    public void setDropOffLat(String dropOffLat) {
        this.dropOffLat = dropOffLat;
    }

    public String getDropOffLon() {
        return dropOffLon;
    }

    public void setDropOffLon(String dropOffLon) {
        this.dropOffLon = dropOffLon;
    }

    public String getDropOffPin() {
        return dropOffPin;
    }

    public void setDropOffPin(String dropOffPin) {
        this.dropOffPin = dropOffPin;
    }

    public String getIsVerifiedDropoffPin() {
        return isVerifiedDropoffPin;
    }

    public void setIsVerifiedDropoffPin(String isVerifiedDropoffPin) {
        this.isVerifiedDropoffPin = isVerifiedDropoffPin;
    }

    public String getJourneyDropoffStatus() {
        return journeyDropoffStatus;
    }

    public void setJourneyDropoffStatus(String journeyDropoffStatus) {
        this.journeyDropoffStatus = journeyDropoffStatus;
    }

    public String getIsInvoice() {
        return isInvoice;
    }

    public void setIsInvoice(String isInvoice) {
        this.isInvoice = isInvoice;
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

    public String getInvoicePaymentStatus() {
        return invoicePaymentStatus;
    }

    public void setInvoicePaymentStatus(String invoicePaymentStatus) {
        this.invoicePaymentStatus = invoicePaymentStatus;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getEstiamtedTime() {
        return estiamtedTime;
    }

    public void setEstiamtedTime(String estiamtedTime) {
        this.estiamtedTime = estiamtedTime;
    }

    public String getDistanceFare() {
        return distanceFare;
    }

    public void setDistanceFare(String distanceFare) {
        this.distanceFare = distanceFare;
    }

    public String getBaseFare() {
        return baseFare;
    }

    public void setBaseFare(String baseFare) {
        this.baseFare = baseFare;
    }

    public String getEstimatedFare() {
        return estimatedFare;
    }

    public void setEstimatedFare(String estimatedFare) {
        this.estimatedFare = estimatedFare;
    }

    public String getFinalFare() {
        return finalFare;
    }

    public void setFinalFare(String finalFare) {
        this.finalFare = finalFare;
    }

    public String getDynamicLink() {
        return dynamicLink;
    }

    public void setDynamicLink(String dynamicLink) {
        this.dynamicLink = dynamicLink;
    }

    public String getShortDynamicLink() {
        return shortDynamicLink;
    }

    public void setShortDynamicLink(String shortDynamicLink) {
        this.shortDynamicLink = shortDynamicLink;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public Object getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Object updatedAt) {
        this.updatedAt = updatedAt;
    }

    public Object getDeletedAt() {
        return deletedAt;
    }

    public void setDeletedAt(Object deletedAt) {
        this.deletedAt = deletedAt;
    }

    /**
     * Returns the same list instance Gson created, not a copy. Changes made through it alter this
     * receiver's parcels.
     */
    public List<JourneyReceiverParcel> getJourneyReceiverParcel() {
        return journeyReceiverParcel;
    }

    public void setJourneyReceiverParcel(List<JourneyReceiverParcel> journeyReceiverParcel) {
        this.journeyReceiverParcel = journeyReceiverParcel;
    }

}
