/*
 * One image attached to a ticket, held unchanged as the string under "ticket_image".
 */
package com.calriria.delivery.clientname.models.tickets.TicketDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TicketImageRes {

    @SerializedName("ticket_image")
    @Expose
    private String ticketImage;

    public String getTicketImage() {
        return ticketImage;
    }
}
