/*
 * Local parcel entry with a type, item name and quantity. It carries no Gson annotations and is
 * Serializable, so entries can be handed between screens. Unlike the request classes it has
 * setters, so entries can be edited after creation.
 */
package com.calriria.delivery.clientname.models.parcelModels;

import java.io.Serializable;

public class ParcelData implements Serializable {

    private String type;
    private String itemName;
    private String quantity;

    public ParcelData(String type, String itemName, String quantity) {
        this.type = type;
        this.itemName = itemName;
        this.quantity = quantity;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getQuantity() {
        return quantity;
    }

    /**
     * quantity is free text; nothing here checks that it is numeric or positive.
     */
    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }
}
