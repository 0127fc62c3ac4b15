// Stand-in for Fast Android Networking's com.androidnetworking.error.ANError (library not served here): why a
// request failed, with the HTTP code and body when the server answered with an error.
package com.androidnetworking.error;

public class ANError extends Exception {

    public ANError(Throwable cause) {
        super(cause);
    }

    public ANError(int errorCode, String errorBody) {
        super("HTTP " + errorCode + ": " + errorBody);
    }
}
