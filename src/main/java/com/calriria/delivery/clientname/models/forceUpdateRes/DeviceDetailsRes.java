/*
 * The device details payload: a show-dialog value, an app code and a description, each kept as a
 * string.
 */
package com.calriria.delivery.clientname.models.forceUpdateRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeviceDetailsRes {

    /**
     * The field keeps the exact spelling of the JSON key "show_dailog", and its value is a string,
     * not a boolean.
     */
    @SerializedName("show_dailog")
    @Expose
    private String showDailog;
    @SerializedName("app_code")
    @Expose
    private String appCode;
    @SerializedName("description")
    @Expose
    private String description;

    public String getShowDailog() {
        return showDailog;
    }

    public String getAppCode() {
        return appCode;
    }

    public String getDescription() {
        return description;
    }
}
