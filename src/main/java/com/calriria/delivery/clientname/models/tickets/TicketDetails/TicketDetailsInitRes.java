/*
 * Envelope for one ticket's detail: "status", "message" and a "response" object mapped to
 * TicketDetailsRes. Missing keys leave the matching field null.
 */
package com.calriria.delivery.clientname.models.tickets.TicketDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TicketDetailsInitRes {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("response")
    @Expose
    private TicketDetailsRes response;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public TicketDetailsRes getResponse() {
        return response;
    }
}
