/*
 * Envelope for a journey reply: Gson maps "status" and "message" to the boxed fields and the
 * "response" object to a JourneyRes. Any missing key leaves its field null, so check status before
 * unboxing it.
 */
package com.calriria.delivery.clientname.models.journey.journeyResDto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JourneyInitRes {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("response")
    @Expose
    private JourneyRes response;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public JourneyRes getResponse() {
        return response;
    }
}
