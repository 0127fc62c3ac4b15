/*
 * Gson target for a signup response, holding a status flag, a message, a verification value and a
 * nested SignupRes under the key "response". Because it is Serializable, it can be written with
 * Java serialization, and that also requires SignupRes to be serializable whenever it is non-null.
 */
package com.calriria.delivery.clientname.models.signupRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SignupInitRes implements Serializable {

    /**
     * Boxed Boolean, so a missing key yields null rather than false, and unboxing it directly
     * would throw NullPointerException.
     */
    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Primitive int, so a missing key reads as 0 and cannot be told apart from a 0 the server
     * sent.
     */
    @SerializedName("isVerified")
    @Expose
    private int isVerified;

    @SerializedName("response")
    @Expose
    private SignupRes signupRes;

    public Boolean getStatus() {
        return status;
    }

    public int getIsVerified() {
        return isVerified;
    }

    public void setIsVerified(int isVerified) {
        this.isVerified = isVerified;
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

    public SignupRes getSignupRes() {
        return signupRes;
    }

    public void setSignupRes(SignupRes signupRes) {
        this.signupRes = signupRes;
    }
}
