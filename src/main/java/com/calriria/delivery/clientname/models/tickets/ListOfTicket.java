/*
 * One entry of the ticket list held by TicketResponse. ticketStatus is a primitive int, so a
 * missing "ticket_status" reads as 0 and cannot be told apart from an explicit 0. ticket_dt is
 * kept as raw text.
 */
package com.calriria.delivery.clientname.models.tickets;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ListOfTicket {

    @SerializedName("ticket_id")
    @Expose
    private String ticketId;
    @SerializedName("subject")
    @Expose
    private String subject;
    @SerializedName("ticket_status")
    @Expose
    private int ticketStatus;
    @SerializedName("ticket_dt")
    @Expose
    private String ticketDt;

    public String getTicketId() {
        return ticketId;
    }

    public String getSubject() {
        return subject;
    }

    public int getTicketStatus() {
        return ticketStatus;
    }

    public String getTicketDt() {
        return ticketDt;
    }
}
