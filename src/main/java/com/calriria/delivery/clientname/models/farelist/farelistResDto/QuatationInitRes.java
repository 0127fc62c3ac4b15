/*
 * The quotation reply, with a single QuatationRes object nested under "response".
 */
package com.calriria.delivery.clientname.models.farelist.farelistResDto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuatationInitRes {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null when the key is missing, so check it before reading any field.
     */
    @SerializedName("response")
    @Expose
    private QuatationRes response;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public QuatationRes getResponse() {
        return response;
    }
}
