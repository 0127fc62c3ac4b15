/*
 * Holds a journey's tracking record as Gson maps it from JSON: an id and a creation time, then a
 * time with a latitude and longitude for each stage (accepted, arrived, ride start, ride end,
 * return end), plus cancellation and transfer times and a return path. OrderDetailHistoryRes
 * carries one instance in its journeyTracking field. Each method only reads or writes its own
 * field, with no checks or conversion. Callers therefore see exactly what the JSON held, including
 * null for absent keys.
 */
package com.calriria.delivery.clientname.models.orderDetailHistory.orderDetailHistoryResDto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Java serialization writes each non-transient field's runtime value, so an instance serializes
 * only if every stored Object is itself Serializable. No serialVersionUID is declared, so the JVM
 * derives one from the class shape, and adding or removing a field changes it.
 */
public class JourneyTracking implements Serializable {

    @SerializedName("journey_id")
    @Expose
    private String journeyId;
    /**
     * This field is typed Object, so the value's runtime type follows the JSON. A string stays a
     * String, a number becomes a Double under Gson's default, an object becomes a Map and an array
     * a List; null or a missing key leaves null.
     */
    @SerializedName("accepted_at")
    @Expose
    private Object acceptedAt;
    /**
     * For example, a coordinate sent as the number 12.97 arrives as Double 12.97, but sent as
     * "12.97" it arrives as a String, so a reader must check the type before casting.
     */
    @SerializedName("accepted_at_lat")
    @Expose
    private Object acceptedAtLat;
    @SerializedName("accepted_at_long")
    @Expose
    private Object acceptedAtLong;
    @SerializedName("arrived_at")
    @Expose
    private Object arrivedAt;
    @SerializedName("arrived_at_lat")
    @Expose
    private Object arrivedAtLat;
    @SerializedName("arrived_at_long")
    @Expose
    private Object arrivedAtLong;
    @SerializedName("start_ride_at")
    @Expose
    private Object startRideAt;
    @SerializedName("start_ride_lat")
    @Expose
    private Object startRideLat;
    @SerializedName("start_ride_long")
    @Expose
    private Object startRideLong;
    @SerializedName("end_ride_at")
    @Expose
    private Object endRideAt;
    @SerializedName("end_ride_lat")
    @Expose
    private Object endRideLat;
    @SerializedName("end_ride_long")
    @Expose
    private Object endRideLong;
    @SerializedName("return_end_ride_at")
    @Expose
    private Object returnEndRideAt;
    @SerializedName("return_end_ride_lat")
    @Expose
    private Object returnEndRideLat;
    @SerializedName("return_end_ride_long")
    @Expose
    private Object returnEndRideLong;
    /**
     * No latitude or longitude pair goes with this field, and a JSON array here arrives as a plain
     * List rather than as typed points.
     */
    @SerializedName("return_journey_path")
    @Expose
    private Object returnJourneyPath;
    @SerializedName("cancelled_at")
    @Expose
    private Object cancelledAt;
    @SerializedName("transferred_at")
    @Expose
    private Object transferredAt;
    /**
     * This field is typed String, so Gson also accepts a JSON number or boolean here and stores
     * its text, e.g. 5 becomes "5"; a JSON object here makes parsing fail.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;

    public String getJourneyId() {
        return journeyId;
    }

    public void setJourneyId(String journeyId) {
        this.journeyId = journeyId;
    }

    /**
     * Returns the stored value as is, with no copy or conversion; expect null, a String, a Double
     * or a collection, as described at the fields.
     */
    public Object getAcceptedAt() {
        return acceptedAt;
    }

    public void setAcceptedAt(Object acceptedAt) {
        this.acceptedAt = acceptedAt;
    }

    public Object getAcceptedAtLat() {
        return acceptedAtLat;
    }

    public void setAcceptedAtLat(Object acceptedAtLat) {
        this.acceptedAtLat = acceptedAtLat;
    }

    public Object getAcceptedAtLong() {
        return acceptedAtLong;
    }

    public void setAcceptedAtLong(Object acceptedAtLong) {
        this.acceptedAtLong = acceptedAtLong;
    }

    public Object getArrivedAt() {
        return arrivedAt;
    }

    public void setArrivedAt(Object arrivedAt) {
        this.arrivedAt = arrivedAt;
    }

    public Object getArrivedAtLat() {
        return arrivedAtLat;
    }

    public void setArrivedAtLat(Object arrivedAtLat) {
        this.arrivedAtLat = arrivedAtLat;
    }

    public Object getArrivedAtLong() {
        return arrivedAtLong;
    }

    public void setArrivedAtLong(Object arrivedAtLong) {
        this.arrivedAtLong = arrivedAtLong;
    }

    public Object getStartRideAt() {
        return startRideAt;
    }

    public void setStartRideAt(Object startRideAt) {
        this.startRideAt = startRideAt;
    }

    public Object getStartRideLat() {
        return startRideLat;
    }

    public void setStartRideLat(Object startRideLat) {
        this.startRideLat = startRideLat;
    }

    public Object getStartRideLong() {
        return startRideLong;
    }

    public void setStartRideLong(Object startRideLong) {
        this.startRideLong = startRideLong;
    }

    public Object getEndRideAt() {
        return endRideAt;
    }

    public void setEndRideAt(Object endRideAt) {
        this.endRideAt = endRideAt;
    }

    public Object getEndRideLat() {
        return endRideLat;
    }

    public void setEndRideLat(Object endRideLat) {
        this.endRideLat = endRideLat;
    }

    public Object getEndRideLong() {
        return endRideLong;
    }

    public void setEndRideLong(Object endRideLong) {
        this.endRideLong = endRideLong;
    }

    public Object getReturnEndRideAt() {
        return returnEndRideAt;
    }

    public void setReturnEndRideAt(Object returnEndRideAt) {
        this.returnEndRideAt = returnEndRideAt;
    }

    public Object getReturnEndRideLat() {
        return returnEndRideLat;
    }

    public void setReturnEndRideLat(Object returnEndRideLat) {
        this.returnEndRideLat = returnEndRideLat;
    }

    public Object getReturnEndRideLong() {
        return returnEndRideLong;
    }

    public void setReturnEndRideLong(Object returnEndRideLong) {
        this.returnEndRideLong = returnEndRideLong;
    }

    public Object getReturnJourneyPath() {
        return returnJourneyPath;
    }

    public void setReturnJourneyPath(Object returnJourneyPath) {
        this.returnJourneyPath = returnJourneyPath;
    }

    public Object getCancelledAt() {
        return cancelledAt;
    }

    public void setCancelledAt(Object cancelledAt) {
        this.cancelledAt = cancelledAt;
    }

    public Object getTransferredAt() {
        return transferredAt;
    }

    public void setTransferredAt(Object transferredAt) {
        this.transferredAt = transferredAt;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

}
