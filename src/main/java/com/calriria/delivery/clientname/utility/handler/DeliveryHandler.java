package com.calriria.delivery.clientname.utility.handler;

import android.os.Handler;

/**
 * Handlers set by the screens that show live data and posted to by the location, geocoding and
 * PubNub code.
 */
public class DeliveryHandler {

    /** Receives each new device Location as msg.obj. */
    public static Handler liveLocationHandler;

    /** Receives the address String of the map's centre as msg.obj. */
    public static Handler liveAddressHandlerFromGoogle;

    /** Receives a driver's PubNub message (a JSON String) as msg.obj, for the home map. */
    public static Handler BikeUIHandler;

    /** Receives a driver's PubNub message (a JSON String) as msg.obj, for order tracking. */
    public static Handler hDriverHandler;
}
