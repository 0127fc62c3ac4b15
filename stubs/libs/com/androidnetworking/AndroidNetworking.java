// Stand-in for Fast Android Networking's com.androidnetworking.AndroidNetworking (library not served here):
// GET requests handed on to OkHttp (see common.ANRequest).
package com.androidnetworking;

import com.androidnetworking.common.ANRequest;

public class AndroidNetworking {

    public static ANRequest.GetRequestBuilder get(String url) {
        return new ANRequest.GetRequestBuilder(url);
    }
}
