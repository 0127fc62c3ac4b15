/*
 * The device details reply, with one DeviceDetailsRes object nested under "response".
 */
package com.calriria.delivery.clientname.models.forceUpdateRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeviceDetailsInitRes {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null when the key is missing, so check it before reading any field.
     */
    @SerializedName("response")
    @Expose
    private DeviceDetailsRes detailsRes;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public DeviceDetailsRes getDetailsRes() {
        return detailsRes;
    }
}
