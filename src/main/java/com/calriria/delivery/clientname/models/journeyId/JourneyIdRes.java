/*
 * Wraps the journeyIds array from a JSON response. When the key is absent the list stays null, so
 * callers must check before iterating.
 */
package com.calriria.delivery.clientname.models.journeyId;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class JourneyIdRes {

    @SerializedName("journeyIds")
    @Expose
    private List<JourneyId> journeyIds = null;

    public List<JourneyId> getJourneyIds() {
        return journeyIds;
    }

    public void setJourneyIds(List<JourneyId> journeyIds) {
        this.journeyIds = journeyIds;
    }
}
