package com.calriria.delivery.clientname.models.journey.journeyReqDto;

/**
 * The "response" part of a journey request (JournetReq); the app sets none of its fields.
 */
public class PaymentRes {

}
