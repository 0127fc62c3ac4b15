// Stand-in for the Facebook SDK's com.facebook.FacebookException (the SDK is left out of the build).
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
