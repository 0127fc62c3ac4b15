/*
 * Callback that receives the PlaceModel a user taps in a place list.
 */
package com.calriria.delivery.clientname.autoPlace;

public interface PlaceSelectListener {
    void onPlaceClick(PlaceModel place);
}
