/*
 * Sender name and contact for a journey request, fixed at construction and serialized under
 * "sender_name" and "sender_contact". A separate class with the same name in
 * orderDetailHistoryResDto also carries an address and is filled from replies.
 */
package com.calriria.delivery.clientname.models.journey.journeyReqDto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Sender {

    @SerializedName("sender_name")
    @Expose
    private String senderName;
    @SerializedName("sender_contact")
    @Expose
    private String senderContact;

    public Sender(String senderName, String senderContact) {
        this.senderName = senderName;
        this.senderContact = senderContact;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getSenderContact() {
        return senderContact;
    }
}
