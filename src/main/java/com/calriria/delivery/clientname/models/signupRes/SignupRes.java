/*
 * Signup result with the user id and an Authentication pair. userId is a primitive int, so a reply
 * without "user_id" leaves 0, not null. Serializable covers the nested Authentication too.
 */
package com.calriria.delivery.clientname.models.signupRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class SignupRes implements Serializable {

    @SerializedName("user_id")
    @Expose
    private int userId;
    @SerializedName("authentication")
    @Expose
    private Authentication authentication;

    public int getUserId() {
        return userId;
    }

    public Authentication getAuthentication() {
        return authentication;
    }
}
