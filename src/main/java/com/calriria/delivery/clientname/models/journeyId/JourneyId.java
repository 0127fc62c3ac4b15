/*
 * Wraps the single "journey_id" string of a reply. Gson fills it, and the getter returns null if
 * the key is absent.
 */
package com.calriria.delivery.clientname.models.journeyId;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JourneyId {

    @SerializedName("journey_id")
    @Expose
    private String journeyId;

    public String getJourneyId() {
        return journeyId;
    }
}
