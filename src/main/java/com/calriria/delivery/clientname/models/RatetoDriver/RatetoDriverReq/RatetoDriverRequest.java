/*
 * The body Gson serializes when a rating for a driver on a journey is posted. Every field is
 * write-only.
 */
package com.calriria.delivery.clientname.models.RatetoDriver.RatetoDriverReq;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RatetoDriverRequest {

    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("driver_id")
    @Expose
    private String driverId;
    @SerializedName("journey_id")
    @Expose
    private String journeyId;
    /**
     * The rating travels as a string, not a number, under the key "rating".
     */
    @SerializedName("rating")
    @Expose
    private String rating;
    @SerializedName("review")
    @Expose
    private String review;

    /**
     * Each setter maps to the snake_case key in its field's annotation.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public void setJourneyId(String journeyId) {
        this.journeyId = journeyId;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setReview(String review) {
        this.review = review;
    }
}
