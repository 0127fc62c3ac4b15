/*
 * Envelope for order-detail replies: Gson maps "status" and "message" to boxed fields and the
 * "response" object to an OrderDetailHistoryRes. Unlike DriverDetails and Sender in the same
 * package, this envelope does not implement Serializable.
 */
package com.calriria.delivery.clientname.models.orderDetailHistory.orderDetailHistoryResDto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderDetailHistoryInitRes {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("response")
    @Expose
    private OrderDetailHistoryRes response;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public OrderDetailHistoryRes getResponse() {
        return response;
    }
}
