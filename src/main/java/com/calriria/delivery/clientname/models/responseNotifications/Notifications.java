/*
 * One notification with its message text and creation time, both taken as strings from "message"
 * and "created_at". The time is not parsed or converted here.
 */
package com.calriria.delivery.clientname.models.responseNotifications;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Notifications {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("created_at")
    @Expose
    private String createdAt;

    public String getMessage() {
        return message;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}
