/*
 * The "data" object of the bank list reply, holding the list under "Banks".
 */
package com.calriria.delivery.clientname.models.bank.bankRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class Data {

    @SerializedName("Banks")
    @Expose
    private List<Bank> banks;

    public List<Bank> getBanks() {
        return banks;
    }
}
