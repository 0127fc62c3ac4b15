/*
 * Sender of a past order, parsed from "sender_name", "sender_contact" and "sender_address". It is
 * Serializable so it can be passed between screens with the order's other parts. Unlike the
 * journey request's Sender it has no setters, so only Gson fills it.
 */
package com.calriria.delivery.clientname.models.orderDetailHistory.orderDetailHistoryResDto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class Sender implements Serializable {

    @SerializedName("sender_name")
    @Expose
    private String senderName;
    @SerializedName("sender_contact")
    @Expose
    private String senderContact;
    @SerializedName("sender_address")
    @Expose
    private String senderAddress;

    public String getSenderName() {
        return senderName;
    }

    public String getSenderContact() {
        return senderContact;
    }

    public String getSenderAddress() {
        return senderAddress;
    }
}
