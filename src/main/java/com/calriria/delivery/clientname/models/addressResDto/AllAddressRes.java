/*
 * The list reply for saved addresses, wrapping AddressDetail items under the key "response".
 */
package com.calriria.delivery.clientname.models.addressResDto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class AllAddressRes {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null when the key is missing, so check it before iterating.
     */
    @SerializedName("response")
    @Expose
    private List<AddressDetail> addressDetails;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<AddressDetail> getAddressDetails() {
        return addressDetails;
    }
}
