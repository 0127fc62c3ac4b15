/*
 * Describes one drop-off point of a journey request, with receiver details, invoice flags and its
 * parcels, in the shape Gson writes to JSON. Objects are built through the single all-fields
 * constructor and then placed in JournetReq's drop_off list; the setters allow later changes.
 * There is no no-arg constructor, so a DropOff cannot be created with new without supplying every
 * value.
 */
package com.calriria.delivery.clientname.models.journey.journeyReqDto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DropOff {


    @SerializedName("drop_off_address")
    @Expose
    private String dropOffAddress;
    @SerializedName("receiver_address")
    @Expose
    private String receiverAddress;
    @SerializedName("drop_off_lat")
    @Expose
    private String dropOffLat;
    @SerializedName("drop_off_lon")
    @Expose
    private String dropOffLon;
    @SerializedName("receiver_contact")
    @Expose
    private String receiverContact;
    @SerializedName("receiver_name")
    @Expose
    private String receiverName;
    /**
     * isInvoice and invoiceAmount are Strings, so text such as "1" or "250.00" is written as a
     * JSON string exactly as supplied, with no numeric check.
     */
    @SerializedName("isInvoice")
    @Expose
    private String isInvoice;
    @SerializedName("invoice_amount")
    @Expose
    private String invoiceAmount;
    @SerializedName("dynamic_link")
    @Expose
    private String dynamicLink;
    /**
     * The constructor always replaces this null initializer with its argument, so the list is
     * whatever the caller passed, null included. With Gson's default settings a null field is left
     * out of the JSON.
     */
    @SerializedName("parcels")
    @Expose
    private List<Parcel> parcels = null;

    /**
     * Arguments are positional and the first nine are all Strings. Swapping two of them, such as
     * lat and lon, still compiles and silently writes values under the wrong keys. Keep the order:
     * dropOffAddress, receiverAddress, dropOffLat, dropOffLon, receiverContact, receiverName,
     * isInvoice, invoiceAmount, dynamicLink, parcels.
     */
    public DropOff(String dropOffAddress, String receiverAddress, String dropOffLat, String dropOffLon, String receiverContact, String receiverName, String isInvoice, String invoiceAmount, String dynamicLink, List<Parcel> parcels) {
        this.dropOffAddress = dropOffAddress;
        this.receiverAddress = receiverAddress;
        this.dropOffLat = dropOffLat;
        this.dropOffLon = dropOffLon;
        this.receiverContact = receiverContact;
        this.receiverName = receiverName;
        this.isInvoice = isInvoice;
        this.invoiceAmount = invoiceAmount;
        this.dynamicLink = dynamicLink;
        // The list reference is stored as is, so adding to the caller's list afterwards also
        // changes this drop-off's parcels.
        this.parcels = parcels;
    }

    public String getDropOffAddress() {
        return dropOffAddress;
    }

    public void setDropOffAddress(String dropOffAddress) {
        this.dropOffAddress = dropOffAddress;
    }

    public String getDropOffLat() {
        return dropOffLat;
    }

    public void setDropOffLat(String dropOffLat) {
        this.dropOffLat = dropOffLat;
    }

    public String getDropOffLon() {
        return dropOffLon;
    }

    public void setDropOffLon(String dropOffLon) {
        this.dropOffLon = dropOffLon;
    }

    public String getReceiverContact() {
        return receiverContact;
    }

    public void setReceiverContact(String receiverContact) {
        this.receiverContact = receiverContact;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getIsInvoice() {
        return isInvoice;
    }

    public void setIsInvoice(String isInvoice) {
        this.isInvoice = isInvoice;
    }

    public String getInvoiceAmount() {
        return invoiceAmount;
    }

    public void setInvoiceAmount(String invoiceAmount) {
        this.invoiceAmount = invoiceAmount;
    }

    public String getDynamicLink() {
        return dynamicLink;
    }

    public void setDynamicLink(String dynamicLink) {
        this.dynamicLink = dynamicLink;
    }

    public List<Parcel> getParcels() {
        return parcels;
    }

    public void setParcels(List<Parcel> parcels) {
        this.parcels = parcels;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

}
