/*
 * Top-level request body carrying app version, platform, user type and a nested DeviceDetails.
 * Gson serializes the nested object as a JSON object under "deviceDetails", the one key here in
 * camelCase rather than snake_case.
 */
package com.calriria.delivery.clientname.models.forceupdateReq;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeviceDetailsReq {

    @SerializedName("app_version")
    @Expose
    private String appVersion;
    @SerializedName("platform_type")
    @Expose
    private String platformType;
    @SerializedName("user_type")
    @Expose
    private String userType;
    /**
     * If setDeviceDetails is never called this stays null, and Gson's default null handling drops
     * the key.
     */
    @SerializedName("deviceDetails")
    @Expose
    private DeviceDetails deviceDetails;

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setPlatformType(String platformType) {
        this.platformType = platformType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setDeviceDetails(DeviceDetails deviceDetails) {
        this.deviceDetails = deviceDetails;
    }
}
