/*
 * The discount reply, with a single GetDiscountRes object nested under "response".
 */
package com.calriria.delivery.clientname.models.discounts.getDiscountResDto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetDiscountInitRes {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * A single object rather than a list, and null when the key is missing.
     */
    @SerializedName("response")
    @Expose
    private GetDiscountRes response;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public GetDiscountRes getResponse() {
        return response;
    }
}
