/*
 * Top-level envelope of a login response, holding a status flag, an error code, a message and the
 * nested user payload under the response key, all decoded by Gson.
 */
package com.calriria.delivery.clientname.models.loginRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoginInitRes implements Serializable {
    /**
     * errorCode is a primitive int, so an absent error_code reads as 0 and cannot be told apart
     * from an explicit zero.
     */
    @SerializedName("error_code")
    @Expose
    private int errorCode;
    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Here isVerified is an int, while the nested LoginRes stores its own isVerified as a String.
     * They are separate keys at different levels, and the int form becomes 0 when the key is
     * absent.
     */
    @SerializedName("isVerified")
    @Expose
    private int isVerified;
    @SerializedName("response")
    @Expose
    private LoginRes loginRes;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getIsVerified() {
        return isVerified;
    }

    public void setIsVerified(int isVerified) {
        this.isVerified = isVerified;
    }

    public LoginRes getLoginRes() {
        return loginRes;
    }

    public void setLoginRes(LoginRes loginRes) {
        this.loginRes = loginRes;
    }
}
