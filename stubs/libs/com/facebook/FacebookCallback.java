// Stand-in for the Facebook SDK's com.facebook.FacebookCallback (the SDK is left out of the build).
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
