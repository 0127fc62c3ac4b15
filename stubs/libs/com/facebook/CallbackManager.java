// Stand-in for the Facebook SDK's com.facebook.CallbackManager (the SDK is left out of the build). The
// stand-in login answers its callback directly, not through an activity result, so no activity
// result is the SDK's: onActivityResult handles none (false).
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return (requestCode, resultCode, data) -> false;
        }
    }
}
