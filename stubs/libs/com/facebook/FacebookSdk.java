// Stand-in for the Facebook SDK's com.facebook.FacebookSdk (Facebook login is a sign-in service; its
// SDK is left out of the build): initialising keeps the application context and does nothing else.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private static Context applicationContext;

    private FacebookSdk() {
    }

    public static synchronized void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext();
    }
}
