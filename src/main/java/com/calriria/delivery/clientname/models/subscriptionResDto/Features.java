/*
 * One feature flag of a subscription plan. isActive is a string, not a boolean, so checking it
 * needs string equality against the text the reply sends.
 */
package com.calriria.delivery.clientname.models.subscriptionResDto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Features {

    @SerializedName("feature_id")
    @Expose
    private String featureId;
    @SerializedName("isActive")
    @Expose
    private String isActive;

    public String getFeatureId() {
        return featureId;
    }

    public String getIsActive() {
        return isActive;
    }
}
