/*
 * Envelope for the subscription plan reply: "status", "message" and a "response" object mapped to
 * SubscriptionPlanRes, which holds the plan type and its Features list. Each field is null when
 * its key is missing.
 */
package com.calriria.delivery.clientname.models.subscriptionResDto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubsriptionPlanInitRes {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("response")
    @Expose
    private SubscriptionPlanRes subscriptionPlanRes;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public SubscriptionPlanRes getSubscriptionPlanRes() {
        return subscriptionPlanRes;
    }
}
