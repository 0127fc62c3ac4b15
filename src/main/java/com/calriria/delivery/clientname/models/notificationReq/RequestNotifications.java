/*
 * Paging request for notifications, filled by setters and serialized by Gson. All four fields are
 * primitives, so each is always written: an unset limit or offset goes out as 0, and an unset read
 * flag as false.
 */
package com.calriria.delivery.clientname.models.notificationReq;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestNotifications {

    @SerializedName("limit")
    @Expose
    private int limit;
    @SerializedName("offset")
    @Expose
    private int offset;
    @SerializedName("user_id")
    @Expose
    private int userId;
    @SerializedName("read")
    @Expose
    private boolean read;

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setRead(boolean read) {
        this.read = read;
    }
}
