/*
 * Holds device facts that DeviceDetailsReq nests under its "deviceDetails" key. Gson writes each
 * field under the snake_case name in its annotation, and since the class has only setters, the
 * caller fills it and Gson alone reads it. Fields left unset stay null and, under Gson's default
 * settings, are left out of the JSON.
 */
package com.calriria.delivery.clientname.models.forceupdateReq;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeviceDetails {

    @SerializedName("brand")
    @Expose
    private String brand;
    @SerializedName("device_name")
    @Expose
    private String deviceName;
    @SerializedName("unique_id")
    @Expose
    private String uniqueId;
    /**
     * user_id is sent as a string here, while RequestNotifications sends its user_id as an int.
     */
    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("os_version")
    @Expose
    private String osVersion;

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }
}
