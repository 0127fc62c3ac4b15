/*
 * Reply to OTP verification: "status", "message" and a "response" object that Gson maps to
 * VerifyOtpRes. Unlike VerifyOtpChangeNoInitRes it carries that payload, which is null when the
 * key is missing.
 */
package com.calriria.delivery.clientname.models.verifyOtpRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VerifyOtpInitRes {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("response")
    @Expose
    private VerifyOtpRes verifyOtpRes;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public VerifyOtpRes getVerifyOtpRes() {
        return verifyOtpRes;
    }
}
