/*
 * Holds the fare settings Gson parses from the nested "rate" object of NearestDriverRes, with
 * every value kept as the server's raw String. Nothing here computes a fare, so any use of these
 * numbers requires parsing, and a missing key leaves its field null.
 */
package com.calriria.delivery.clientname.models.nearestDriverInitRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Rate {

    @SerializedName("vehicle_type_id")
    @Expose
    private String vehicleTypeId;
    /**
     * Money and distance values stay as text; for example, "500" must be parsed before any
     * arithmetic. Double.parseDouble throws on null or non-numeric input.
     */
    @SerializedName("base_fare")
    @Expose
    private String baseFare;
    @SerializedName("base_km")
    @Expose
    private String baseKm;
    @SerializedName("rate_per_km")
    @Expose
    private String ratePerKm;
    @SerializedName("waiting_charge")
    @Expose
    private String waitingCharge;
    @SerializedName("free_waiting")
    @Expose
    private String freeWaiting;

    public String getVehicleTypeId() {
        return vehicleTypeId;
    }

    public void setVehicleTypeId(String vehicleTypeId) {
        this.vehicleTypeId = vehicleTypeId;
    }

    public String getBaseFare() {
        return baseFare;
    }

    public void setBaseFare(String baseFare) {
        this.baseFare = baseFare;
    }

    public String getBaseKm() {
        return baseKm;
    }

    public void setBaseKm(String baseKm) {
        this.baseKm = baseKm;
    }

    public String getRatePerKm() {
        return ratePerKm;
    }

    public void setRatePerKm(String ratePerKm) {
        this.ratePerKm = ratePerKm;
    }

    public String getWaitingCharge() {
        return waitingCharge;
    }

    public void setWaitingCharge(String waitingCharge) {
        this.waitingCharge = waitingCharge;
    }

    public String getFreeWaiting() {
        return freeWaiting;
    }

    public void setFreeWaiting(String freeWaiting) {
        this.freeWaiting = freeWaiting;
    }

}
