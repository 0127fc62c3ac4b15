package com.calriria.delivery.clientname.models.nearestDriverInitRes;

/**
 * An entry of NearestDriverRes's "nightsurge_details"; the app reads none of its fields.
 */
public class NightsurgeDetail {

}
