/*
 * One saved address as sent by the server, with its contact, user name and coordinates.
 */
package com.calriria.delivery.clientname.models.addressResDto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddressDetail {

    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("contact")
    @Expose
    private String contact;
    @SerializedName("username")
    @Expose
    private String username;
    /**
     * The coordinates arrive as strings; callers must parse them to doubles to place them on a
     * map.
     */
    @SerializedName("lat")
    @Expose
    private String lat;
    @SerializedName("lon")
    @Expose
    private String lon;

    public String getAddress() {
        return address;
    }

    public String getContact() {
        return contact;
    }

    public String getUsername() {
        return username;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }
}
