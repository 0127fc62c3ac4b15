/*
 * Holds one fare breakdown, with its drop-off location and delivery type, as Gson reads it from
 * JSON or writes it back. Each field is tied to a JSON key by @SerializedName. @Expose lets the
 * field through when the Gson instance is built to skip fields without that annotation. The class
 * is Serializable and is the element type of the estimated_bill list in QuatationRes, so one
 * quotation can carry several of these bills.
 */
package com.calriria.delivery.clientname.models.farelist.farelistResDto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson fills this through the implicit no-arg constructor. A key missing from the JSON leaves a
 * double field at 0.0 and a String field at null, so a fare of 0.0 cannot be told apart from an
 * absent one.
 */
public class EstimatedBill implements Serializable {

    /**
     * Fare amounts are doubles, so Gson takes a JSON number here and also a numeric JSON string
     * such as "12.5". A non-numeric string makes parsing fail.
     */
    @SerializedName("distance_fare")
    @Expose
    private double distanceFare;
    @SerializedName("base_fare")
    @Expose
    private double baseFare;
    @SerializedName("extra_pay")
    @Expose
    private double extraPay;
    @SerializedName("insurance_cost")
    @Expose
    private double insuranceCost;
    @SerializedName("delivery_fare")
    @Expose
    private double deliveryFare;
    @SerializedName("night_charge")
    @Expose
    private double nightCharge;
    @SerializedName("surge_charge")
    @Expose
    private double surgeCharge;
    @SerializedName("final_fare")
    @Expose
    private double finalFare;
    /**
     * Gson matches keys exactly, so this key and the others here must stay as written for the
     * field to be filled. Renaming the Java field does not change the key.
     */
    @SerializedName("estiamted_time")
    @Expose
    private String estiamtedTime;
    /**
     * distance and estiamtedTime are Strings, so a JSON number is kept as its text (4.2 arrives as
     * "4.2"). Any unit or format inside is left for the caller to parse.
     */
    @SerializedName("distance")
    @Expose
    private String distance;
    @SerializedName("type_delivery_id")
    @Expose
    private String typeDeliveryId;
    @SerializedName("delivery_type_name")
    @Expose
    private String deliveryTypeName;
    /**
     * dropoffPoint is a double while the two coordinates below are Strings, so the coordinates
     * keep whatever text the JSON holds and need parsing before numeric use.
     */
    @SerializedName("dropoff_point")
    @Expose
    private double dropoffPoint;
    @SerializedName("drop_off_lat")
    @Expose
    private String dropOffLat;
    @SerializedName("drop_off_lon")
    @Expose
    private String dropOffLon;
    @SerializedName("drop_off_address")
    @Expose
    private String dropOffAddress;
    @SerializedName("journey_receiver_id")
    @Expose
    private String journeyReceiverId;
    /**
     * totalFare, estimatedFare and finalFare are stored separately, exactly as received; nothing
     * here derives one from the component charges above.
     */
    @SerializedName("total_fare")
    @Expose
    private double totalFare;
    @SerializedName("estimated_fare")
    @Expose
    private double estimatedFare;

    /**
     * Each getter returns the stored field and each setter overwrites it with no checks, so a null
     * String or a negative fare is kept as given.
     */
    public String getDeliveryTypeName() {
        return deliveryTypeName;
    }

    public void setDeliveryTypeName(String deliveryTypeName) {
        this.deliveryTypeName = deliveryTypeName;
    }

    public String getTypeDeliveryId() {
        return typeDeliveryId;
    }

    public void setTypeDeliveryId(String typeDeliveryId) {
        this.typeDeliveryId = typeDeliveryId;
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

    public double getDistanceFare() {
        return distanceFare;
    }

    public void setDistanceFare(double distanceFare) {
        this.distanceFare = distanceFare;
    }

    public double getBaseFare() {
        return baseFare;
    }

    public void setBaseFare(double baseFare) {
        this.baseFare = baseFare;
    }

    public double getExtraPay() {
        return extraPay;
    }

    public void setExtraPay(double extraPay) {
        this.extraPay = extraPay;
    }

    public double getInsuranceCost() {
        return insuranceCost;
    }

    public void setInsuranceCost(double insuranceCost) {
        this.insuranceCost = insuranceCost;
    }

    public double getDeliveryFare() {
        return deliveryFare;
    }

    public void setDeliveryFare(double deliveryFare) {
        this.deliveryFare = deliveryFare;
    }

    public double getEstimatedFare() {
        return estimatedFare;
    }

    public void setEstimatedFare(double estimatedFare) {
        this.estimatedFare = estimatedFare;
    }

    public double getTotalFare() {
        return totalFare;
    }

    public void setTotalFare(double totalFare) {
        this.totalFare = totalFare;
    }

    public double getFinalFare() {
        return finalFare;
    }

    public void setFinalFare(double finalFare) {
        this.finalFare = finalFare;
    }

    public double getSurgeCharge() {
        return surgeCharge;
    }

    public void setSurgeCharge(double surgeCharge) {
        this.surgeCharge = surgeCharge;
    }

    public double getNightCharge() {
        return nightCharge;
    }

    public void setNightCharge(double nightCharge) {
        this.nightCharge = nightCharge;
    }

    public double getDropoffPoint() {
        return dropoffPoint;
    }

    public void setDropoffPoint(double dropoffPoint) {
        this.dropoffPoint = dropoffPoint;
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

    public String getDropOffAddress() {
        return dropOffAddress;
    }

    public void setDropOffAddress(String dropOffAddress) {
        this.dropOffAddress = dropOffAddress;
    }

    public String getJourneyReceiverId() {
        return journeyReceiverId;
    }

    public void setJourneyReceiverId(String journeyReceiverId) {
        this.journeyReceiverId = journeyReceiverId;
    }
}
