/*
 * Pickup point of a journey request, set once through the constructor and written by Gson as
 * "pickup_address", "pickup_lat" and "pickup_lon".
 */
package com.calriria.delivery.clientname.models.journey.journeyReqDto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Pickup {

    @SerializedName("pickup_address")
    @Expose
    private String pickupAddress;
    /**
     * Coordinates are kept as strings, so they go out as JSON strings in whatever format the
     * caller passes, such as "12.97" rather than 12.97. No parsing or range check happens here.
     */
    @SerializedName("pickup_lat")
    @Expose
    private String pickupLat;
    @SerializedName("pickup_lon")
    @Expose
    private String pickupLon;

    public Pickup(String pickupAddress, String pickupLat, String pickupLon) {
        this.pickupAddress = pickupAddress;
        this.pickupLat = pickupLat;
        this.pickupLon = pickupLon;
    }

    public String getPickupAddress() {
        return pickupAddress;
    }

    public String getPickupLat() {
        return pickupLat;
    }

    public String getPickupLon() {
        return pickupLon;
    }
}
