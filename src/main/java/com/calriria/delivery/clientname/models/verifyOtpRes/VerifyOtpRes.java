/*
 * Gson model of the user record returned after an OTP check: each field is filled from the JSON
 * key in its @SerializedName, and the getters only read it back. Every field carries @Expose, so
 * the mapping also holds for a Gson built to skip unexposed fields. A key missing from the JSON
 * leaves its field at the Java default: null for the strings and the Authentication, 0 for userId.
 */
package com.calriria.delivery.clientname.models.verifyOtpRes;

import com.calriria.delivery.clientname.models.signupRes.Authentication;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VerifyOtpRes {

    @SerializedName("user_id")
    @Expose
    private int userId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("contact")
    @Expose
    private String contact;
    @SerializedName("email_id")
    @Expose
    private String emailId;
    @SerializedName("country_code")
    @Expose
    private String countryCode;
    @SerializedName("publish_key")
    @Expose
    private String publishKey;
    @SerializedName("subscribe_key")
    @Expose
    private String subscribeKey;
    @SerializedName("user_uuid")
    @Expose
    private String userUuid;
    @SerializedName("wallet_amount")
    @Expose
    private String walletAmount;
    @SerializedName("user_status")
    @Expose
    private String userStatus;
    @SerializedName("signup_type")
    @Expose
    private String signupType;
    @SerializedName("authentication")
    @Expose
    private Authentication authentication;

    public int getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getContact() {
        return contact;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getPublishKey() {
        return publishKey;
    }

    public String getSubscribeKey() {
        return subscribeKey;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public String getWalletAmount() {
        return walletAmount;
    }

    public String getUserStatus() {
        return userStatus;
    }

    public String getSignupType() {
        return signupType;
    }

    public Authentication getAuthentication() {
        return authentication;
    }
}
