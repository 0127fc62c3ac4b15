/*
 * Holds the access code nested in a transaction reply under "pay_stack_res".
 */
package com.calriria.delivery.clientname.models.createTransactionResDto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PayStackRes {

    @SerializedName("access_code")
    @Expose
    private String accessCode;

    public String getAccessCode() {
        return accessCode;
    }
}
