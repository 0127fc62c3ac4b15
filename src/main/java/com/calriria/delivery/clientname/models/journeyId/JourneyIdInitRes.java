/*
 * Envelope whose "response" object Gson maps to a JourneyIdRes, beside the usual "status" and
 * "message". Each field is null when its key is missing from the reply.
 */
package com.calriria.delivery.clientname.models.journeyId;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JourneyIdInitRes {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("response")
    @Expose
    private JourneyIdRes response;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public JourneyIdRes getResponse() {
        return response;
    }
}
