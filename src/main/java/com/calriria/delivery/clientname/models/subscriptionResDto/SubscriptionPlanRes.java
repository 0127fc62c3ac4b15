/*
 * Plan type and its feature list as Gson parses them. planType is a primitive int, so a missing
 * "plan_type" reads as 0. featuresList is null rather than empty when absent.
 */
package com.calriria.delivery.clientname.models.subscriptionResDto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class SubscriptionPlanRes {

    @SerializedName("plan_type")
    @Expose
    private int planType;
    @SerializedName("features_list")
    @Expose
    private List<Features> featuresList;

    public int getPlanType() {
        return planType;
    }

    public List<Features> getFeaturesList() {
        return featuresList;
    }
}
