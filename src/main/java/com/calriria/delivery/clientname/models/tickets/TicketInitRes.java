/*
 * Envelope for the ticket list: "status", "message" and a "response" object mapped to
 * TicketResponse, which holds the ListOfTicket entries. Each field is null when its key is
 * missing.
 */
package com.calriria.delivery.clientname.models.tickets;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TicketInitRes {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("response")
    @Expose
    private TicketResponse ticketResponse;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public TicketResponse getTicketResponse() {
        return ticketResponse;
    }
}
