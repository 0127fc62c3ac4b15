/*
 * Full detail of one ticket: identifying strings, the discussion thread and the attached images.
 * Gson fills the two lists from the "discussions" and "ticket_images" arrays and keeps their
 * order. Each list is null, not empty, when its key is absent, so code must check for null before
 * looping over it.
 */
package com.calriria.delivery.clientname.models.tickets.TicketDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class TicketDetailsRes {

    @SerializedName("industry_type")
    @Expose
    private String industryType;
    @SerializedName("issue_type_id")
    @Expose
    private String issueTypeId;
    @SerializedName("subject")
    @Expose
    private String subject;
    /**
     * Either of order_id and journey_id may be missing from a reply, which leaves that field null.
     */
    @SerializedName("order_id")
    @Expose
    private String orderId;
    @SerializedName("journey_id")
    @Expose
    private String journeyId;
    @SerializedName("discussions")
    @Expose
    private List<Discussion> discussions;
    @SerializedName("ticket_images")
    @Expose
    private List<TicketImageRes> ticketImages;

    public String getIndustryType() {
        return industryType;
    }

    public String getIssueTypeId() {
        return issueTypeId;
    }

    public String getSubject() {
        return subject;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getJourneyId() {
        return journeyId;
    }

    public List<Discussion> getDiscussions() {
        return discussions;
    }

    public List<TicketImageRes> getTicketImages() {
        return ticketImages;
    }
}
