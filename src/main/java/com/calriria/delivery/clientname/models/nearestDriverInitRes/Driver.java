/*
 * Position and id of a driver, parsed by Gson from "lat", "lon" and "dr_uuid". The coordinates
 * arrive as strings and need parsing, for example with Double.parseDouble, before any numeric use.
 */
package com.calriria.delivery.clientname.models.nearestDriverInitRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Driver {

    @SerializedName("lat")
    @Expose
    private String lat;
    @SerializedName("lon")
    @Expose
    private String lon;
    @SerializedName("dr_uuid")
    @Expose
    private String drUuid;

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public String getDrUuid() {
        return drUuid;
    }
}
