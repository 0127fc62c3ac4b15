/*
 * One message of a ticket's discussion thread, read from "message". TicketDetailsRes holds these
 * in the order the reply lists them.
 */
package com.calriria.delivery.clientname.models.tickets.TicketDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Discussion {

    @SerializedName("message")
    @Expose
    private String message;

    public String getMessage() {
        return message;
    }
}
