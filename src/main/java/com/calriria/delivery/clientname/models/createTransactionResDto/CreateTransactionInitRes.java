/*
 * The reply to creating a transaction, with the payment details nested under the key "response".
 */
package com.calriria.delivery.clientname.models.createTransactionResDto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreateTransactionInitRes {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null when the server sends no "response" object, so check it before reading the payment
     * fields.
     */
    @SerializedName("response")
    @Expose
    private CreateTransactionRes createTransactionRes;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public CreateTransactionRes getCreateTransactionRes() {
        return createTransactionRes;
    }
}
