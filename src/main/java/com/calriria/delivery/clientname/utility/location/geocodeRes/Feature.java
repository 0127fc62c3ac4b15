package com.calriria.delivery.clientname.utility.location.geocodeRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One place of a reverse-geocode answer, with its full address text.
 */
public class Feature {

    @SerializedName("place_name")
    @Expose
    private String placeName;

    public String getPlaceName() {
        return placeName;
    }
}
