package com.calriria.delivery.clientname.utility;

import com.calriria.delivery.clientname.DeliveryApplication;
import com.calriria.delivery.clientname.R;
import com.calriria.delivery.clientname.network.ApiClient;
import com.google.android.gms.maps.model.LatLng;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Google Directions: the request URL for a driving route between two points, and the parser
 * that turns its answer into routes of points.
 */
public class MapUtils {

    /**
     * The Directions address, on the server of the delivery.server setting when it is set.
     */
    public static String getDirectionsUrl(LatLng origin, LatLng dest) {
        String strOrigin = "origin=" + origin.latitude + "," + origin.longitude;
        String strDest = "destination=" + dest.latitude + "," + dest.longitude;
        String key = "key=" + DeliveryApplication.getAppContext().getString(R.string.google_api_key);
        String parameters = strOrigin + "&" + strDest + "&mode=driving&" + key;
        return ApiClient.url("https://maps.googleapis.com/maps/api/directions/json") + "?" + parameters;
    }

    /**
     * One list per route, each holding the route's points in order as "lat" and "lng" strings,
     * decoded from the polylines of its steps. An answer without routes gives an empty list.
     */
    public List<List<HashMap<String, String>>> parse(JSONObject jObject) {
        List<List<HashMap<String, String>>> routes = new ArrayList<>();
        try {
            JSONArray jRoutes = jObject.getJSONArray("routes");
            for (int i = 0; i < jRoutes.length(); i++) {
                JSONArray jLegs = jRoutes.getJSONObject(i).getJSONArray("legs");
                List<HashMap<String, String>> path = new ArrayList<>();
                for (int j = 0; j < jLegs.length(); j++) {
                    JSONArray jSteps = jLegs.getJSONObject(j).getJSONArray("steps");
                    for (int k = 0; k < jSteps.length(); k++) {
                        String polyline = jSteps.getJSONObject(k).getJSONObject("polyline").getString("points");
                        for (LatLng latLng : decodePoly(polyline)) {
                            HashMap<String, String> point = new HashMap<>();
                            point.put("lat", Double.toString(latLng.latitude));
                            point.put("lng", Double.toString(latLng.longitude));
                            path.add(point);
                        }
                    }
                }
                routes.add(path);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return routes;
    }

    /**
     * Decodes an encoded polyline (five-bit chunks of zig-zag deltas, 1e-5 degrees).
     */
    private List<LatLng> decodePoly(String encoded) {
        List<LatLng> poly = new ArrayList<>();
        int index = 0, len = encoded.length();
        int lat = 0, lng = 0;
        while (index < len) {
            int b, shift = 0, result = 0;
            do {
                b = encoded.charAt(index++) - 63;
                result |= (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 0x20);
            lat += ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));
            shift = 0;
            result = 0;
            do {
                b = encoded.charAt(index++) - 63;
                result |= (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 0x20);
            lng += ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));
            poly.add(new LatLng(lat / 1E5, lng / 1E5));
        }
        return poly;
    }
}
