/*
 * Gson target for a notifications response, holding a count and the Notifications list found under
 * the JSON key "list".
 */
package com.calriria.delivery.clientname.models.responseNotifications;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationRes {

    @SerializedName("notification_count")
    @Expose
    private int notificationCount;
    /**
     * Stays null when the key is absent, so check before iterating.
     */
    @SerializedName("list")
    @Expose
    private List<Notifications> notificationsRes = null;

    public int getNotificationCount() {
        return notificationCount;
    }

    public void setNotificationCount(int notificationCount) {
        this.notificationCount = notificationCount;
    }

    public List<Notifications> getNotificationsRes() {
        return notificationsRes;
    }

    public void setNotificationsRes(List<Notifications> notificationsRes) {
        this.notificationsRes = notificationsRes;
    }

}
