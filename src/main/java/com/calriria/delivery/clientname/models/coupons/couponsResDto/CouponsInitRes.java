/*
 * The coupons list reply, with the coupons under the key "response".
 */
package com.calriria.delivery.clientname.models.coupons.couponsResDto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public class CouponsInitRes {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Declared as an ArrayList, so Gson builds that concrete type; it is null when the key is
     * missing.
     */
    @SerializedName("response")
    @Expose
    private ArrayList<CouponsRes> couponsResList;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<CouponsRes> getCouponsResList() {
        return couponsResList;
    }
}
