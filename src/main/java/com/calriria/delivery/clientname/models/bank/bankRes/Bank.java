/*
 * One bank entry inside Data, read by Gson from capitalized JSON keys.
 */
package com.calriria.delivery.clientname.models.bank.bankRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Bank {

    /**
     * The keys here are "Code" and "Name", with capitals, unlike the snake_case keys elsewhere.
     */
    @SerializedName("Code")
    @Expose
    private String code;
    @SerializedName("Name")
    @Expose
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
