package com.calriria.delivery.clientname.googlemapUtils;

import com.google.android.libraries.places.api.model.Place;

import java.util.Arrays;
import java.util.List;

/**
 * The place fields an autocomplete selection returns: name, address and position.
 */
public class PlaceFieldSelector {

    public List<Place.Field> getAllFields() {
        return Arrays.asList(Place.Field.NAME, Place.Field.ADDRESS, Place.Field.LAT_LNG);
    }
}
