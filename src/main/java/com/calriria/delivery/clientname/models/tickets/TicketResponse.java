/*
 * Wraps the "list_of_tickets" array as a List of ListOfTicket. The getter returns null, not an
 * empty list, when the key is absent.
 */
package com.calriria.delivery.clientname.models.tickets;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class TicketResponse {

    @SerializedName("list_of_tickets")
    @Expose
    private List<ListOfTicket> listOfTickets;

    public List<ListOfTicket> getListOfTickets() {
        return listOfTickets;
    }
}
