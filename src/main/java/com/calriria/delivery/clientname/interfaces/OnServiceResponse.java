/*
 * Two-way result callback: a parsed JSONObject on success, or an error string on failure.
 */
package com.calriria.delivery.clientname.interfaces;

import org.json.JSONObject;

public interface OnServiceResponse {

    public void onSuccess(JSONObject jsonObject);
    public void onFailure(String error);
}
