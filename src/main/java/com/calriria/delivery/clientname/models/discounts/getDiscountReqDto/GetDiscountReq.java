/*
 * Gson-mapped request body: each @SerializedName binds a field to its snake_case JSON key, for
 * example discountName to discount_name. @Expose only matters when Gson is built with
 * excludeFieldsWithoutExposeAnnotation. The fares are strings, so the caller sets their numeric
 * format, and fields left null are omitted by Gson's default toJson.
 */
package com.calriria.delivery.clientname.models.discounts.getDiscountReqDto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetDiscountReq {

    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("journey_id")
    @Expose
    private String journeyId;
    @SerializedName("discount_name")
    @Expose
    private String discountName;
    @SerializedName("delivery_fare")
    @Expose
    private String deliveryFare;
    @SerializedName("total_fare")
    @Expose
    private String totalFare;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getJourneyId() {
        return journeyId;
    }

    public void setJourneyId(String journeyId) {
        this.journeyId = journeyId;
    }

    public String getDiscountName() {
        return discountName;
    }

    public void setDiscountName(String discountName) {
        this.discountName = discountName;
    }

    public String getDeliveryFare() {
        return deliveryFare;
    }

    public void setDeliveryFare(String deliveryFare) {
        this.deliveryFare = deliveryFare;
    }

    public String getTotalFare() {
        return totalFare;
    }

    public void setTotalFare(String totalFare) {
        this.totalFare = totalFare;
    }

}
