/*
 * Holds a fare quotation parsed by Gson: top-level fare fields plus an estimated_bill list of
 * EstimatedBill entries, each with its own breakdown. Keys bind through @SerializedName and
 * @Expose in the same way as in EstimatedBill. The class is Serializable, as its list element type
 * is.
 */
package com.calriria.delivery.clientname.models.farelist.farelistResDto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class QuatationRes implements Serializable
{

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
    /**
     * Here surge_charge is a String, while EstimatedBill keeps it as a double. A numeric JSON
     * value is therefore kept as text and must be parsed before it can be added to the other
     * charges.
     */
    @SerializedName("surge_charge")
    @Expose
    private String surgeCharge;
    @SerializedName("night_charge")
    @Expose
    private double nightCharge;
    @SerializedName("final_fare")
    @Expose
    private double finalFare;
    @SerializedName("estiamted_time")
    @Expose
    private String estiamtedTime;
    @SerializedName("distance")
    @Expose
    private String distance;
    @SerializedName("total_fare")
    @Expose
    private double totalFare;
    @SerializedName("estimated_fare")
    @Expose
    private double estimatedFare;
    /**
     * The list starts null and stays null when the JSON has no estimated_bill key, so callers must
     * check before iterating. An empty JSON array gives an empty list instead.
     */
    @SerializedName("estimated_bill")
    @Expose
    private List<EstimatedBill> estimatedBill = null;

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

    /**
     * This overload takes a boxed Integer, which is unboxed and widened to double, so a null
     * argument throws NullPointerException. A plain int call such as setFinalFare(5) does not come
     * here, because Java picks the double overload by widening before it tries boxing; only an
     * Integer object lands here.
     */
    public void setFinalFare(Integer finalFare) {
        this.finalFare = finalFare;
    }

    public String getSurgeCharge() {
        return surgeCharge;
    }

    public void setSurgeCharge(String surgeCharge) {
        this.surgeCharge = surgeCharge;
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

    /**
     * This is the plain double overload; int and long arguments reach it by widening.
     */
    public void setFinalFare(double finalFare) {
        this.finalFare = finalFare;
    }

    public double getNightCharge() {
        return nightCharge;
    }

    public void setNightCharge(double nightCharge) {
        this.nightCharge = nightCharge;
    }

    /**
     * Returns the stored list itself, so changes made through it are seen by this object.
     */
    public List<EstimatedBill> getEstimatedBill() {
        return estimatedBill;
    }

    public void setEstimatedBill(List<EstimatedBill> estimatedBill) {
        this.estimatedBill = estimatedBill;
    }
}
