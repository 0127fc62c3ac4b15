/*
 * Response envelope for the help call: a status flag, a message, and the "response" array, which
 * Gson maps to a list of HelpRes entries.
 */
package com.calriria.delivery.clientname.models.helpResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class HelpInitRes {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("response")
    @Expose
    private List<HelpRes> helpRes;

    /**
     * Boxed Boolean, so a reply without "status" yields null, and unboxing it directly would
     * throw.
     */
    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<HelpRes> getHelpRes() {
        return helpRes;
    }
}
