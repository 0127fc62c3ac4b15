package com.calriria.delivery.clientname.models.orderlist.orderlistResDto;

/**
 * An entry of ReceiverList's "journey_receiver_parcel"; the app reads none of its fields.
 */
public class JourneyReceiverParcel {

}
