/*
 * Envelope for the nearest-driver reply: "status", "message", and a "response" array that Gson
 * turns into an ArrayList of NearestDriverRes.
 */
package com.calriria.delivery.clientname.models.nearestDriverInitRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public class NearestDriverInitRes {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Declared as ArrayList, so Gson builds that class. If the reply omits "response" or sends
     * null, the getter returns null rather than an empty list.
     */
    @SerializedName("response")
    @Expose
    private ArrayList<NearestDriverRes> nearestDriverList;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<NearestDriverRes> getNearestDriverList() {
        return nearestDriverList;
    }
}
