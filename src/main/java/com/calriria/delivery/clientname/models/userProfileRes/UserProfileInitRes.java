/*
 * Envelope for the profile reply: "status", "message" and a "response" object mapped to
 * UserProfileRes. The annotation alone decides the JSON key, so renaming the field leaves the JSON
 * unchanged.
 */
package com.calriria.delivery.clientname.models.userProfileRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserProfileInitRes {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("response")
    @Expose
    private UserProfileRes userProfileRes;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public UserProfileRes getUserProfileRes() {
        return userProfileRes;
    }
}
