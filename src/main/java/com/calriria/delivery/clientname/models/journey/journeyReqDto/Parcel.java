/*
 * One parcel line for a journey request, built through its constructor and serialized by Gson
 * under the keys "parcel", "item_name" and "quantity". There are no setters, so the values are
 * fixed once built.
 */
package com.calriria.delivery.clientname.models.journey.journeyReqDto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Parcel {

    @SerializedName("parcel")
    @Expose
    private String parcel;
    @SerializedName("item_name")
    @Expose
    private String itemName;
    /**
     * Quantity travels as a string, so the JSON holds "2" rather than 2.
     */
    @SerializedName("quantity")
    @Expose
    private String quantity;

    public Parcel(String parcel, String itemName, String quantity) {
        this.parcel = parcel;
        this.itemName = itemName;
        this.quantity = quantity;
    }

    public String getParcel() {
        return parcel;
    }

    public String getItemName() {
        return itemName;
    }

    public String getQuantity() {
        return quantity;
    }
}
