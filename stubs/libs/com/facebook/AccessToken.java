// Stand-in for the Facebook SDK's com.facebook.AccessToken (the SDK is left out of the build): what a
// stand-in login gives, naming the user logged in.
package com.facebook;

public final class AccessToken {
    private final String userId;

    public AccessToken(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
