/*
 * One row of the order list as Gson parses it from the reply. Every field is a String, including
 * the drop-off address count and the creation time, so any numeric or date use needs explicit
 * parsing by the caller.
 */
package com.calriria.delivery.clientname.models.orderlist.orderlistResDto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderListRes {

    @SerializedName("journey_id")
    @Expose
    private String journeyId;
    @SerializedName("receiver_name")
    @Expose
    private String receiverName;
    @SerializedName("receiver_contact")
    @Expose
    private String receiverContact;
    @SerializedName("pickup_address")
    @Expose
    private String pickupAddress;
    /**
     * journey_status is kept as raw text; this class does not map its values to states.
     */
    @SerializedName("journey_status")
    @Expose
    private String journeyStatus;
    /**
     * Arrives as text such as "3". Integer.parseInt turns that into 3 and throws
     * NumberFormatException on null or non-digit text.
     */
    @SerializedName("total_dropoff_address_count")
    @Expose
    private String totalDropoffAddressCount;
    /**
     * created_at is passed through as received, with no time zone or format conversion.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;

    public String getJourneyId() {
        return journeyId;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getReceiverContact() {
        return receiverContact;
    }

    public String getPickupAddress() {
        return pickupAddress;
    }

    public String getJourneyStatus() {
        return journeyStatus;
    }

    public String getTotalDropoffAddressCount() {
        return totalDropoffAddressCount;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}
