/*
 * Envelope for notifications: "status", "message" and a "response" object mapped to
 * NotificationRes. The field is named notificationRes but still reads the JSON key "response",
 * because the annotation, not the field name, sets the key.
 */
package com.calriria.delivery.clientname.models.responseNotifications;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationAllRes {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("response")
    @Expose
    private NotificationRes notificationRes;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public NotificationRes getNotificationRes() {
        return notificationRes;
    }
}
