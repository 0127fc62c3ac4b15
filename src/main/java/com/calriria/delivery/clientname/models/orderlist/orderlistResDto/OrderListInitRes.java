/*
 * Envelope for the order list: "status", "message" and a "response" array that Gson maps to an
 * ArrayList of OrderListRes.
 */
package com.calriria.delivery.clientname.models.orderlist.orderlistResDto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public class OrderListInitRes {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * When the reply has no "response" key the getter returns null, so code that loops over it
     * must check for null first.
     */
    @SerializedName("response")
    @Expose
    private ArrayList<OrderListRes> orderList;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<OrderListRes> getOrderList() {
        return orderList;
    }
}
