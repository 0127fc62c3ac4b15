/*
 * Paging request for the order list. limit, offset and user_id are sent as strings, such as "10"
 * rather than 10, unlike the int fields of RequestNotifications. Any field never set stays null,
 * and Gson by default drops it.
 */
package com.calriria.delivery.clientname.models.orderlist.orderlistReqDto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderListReq {

    @SerializedName("limit")
    @Expose
    private String limit;
    @SerializedName("offset")
    @Expose
    private String offset;
    @SerializedName("user_id")
    @Expose
    private String userId;

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
