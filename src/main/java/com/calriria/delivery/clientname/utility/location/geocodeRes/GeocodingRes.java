package com.calriria.delivery.clientname.utility.location.geocodeRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reverse-geocode answer of ApiInterface.geocodeApi (the mapbox.places endpoint): its features,
 * best match first.
 */
public class GeocodingRes {

    @SerializedName("features")
    @Expose
    private List<Feature> features = null;

    public List<Feature> getFeatures() {
        return features;
    }
}
