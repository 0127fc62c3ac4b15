/*
 * Request body naming one journey by its "journey_id". If setJourneyId is never called, the field
 * stays null and Gson by default omits it, sending {}.
 */
package com.calriria.delivery.clientname.models.orderDetailHistory.orderDetailHistoryReqDto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderDetailHistoryReq {

    @SerializedName("journey_id")
    @Expose
    private String journeyId;

    public void setJourneyId(String journeyId) {
        this.journeyId = journeyId;
    }
}
