package com.calriria.delivery.clientname.models.orderDetailHistory.orderDetailHistoryResDto;

import java.io.Serializable;

/**
 * An entry of ReceiverList's "journey_receiver_parcel"; the app reads none of its fields.
 */
public class JourneyReceiverParcel implements Serializable {

}
