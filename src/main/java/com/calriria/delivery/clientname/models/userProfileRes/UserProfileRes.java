/*
 * Profile name, email and image as parsed by Gson from "name", "email_id" and "image". Each is
 * null if missing, and the image string is kept exactly as received.
 */
package com.calriria.delivery.clientname.models.userProfileRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserProfileRes {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("email_id")
    @Expose
    private String emailId;
    @SerializedName("image")
    @Expose
    private String image;

    public String getName() {
        return name;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getImage() {
        return image;
    }
}
