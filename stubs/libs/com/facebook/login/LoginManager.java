// Stand-in for the Facebook SDK's com.facebook.login.LoginManager (Facebook login is a sign-in service;
// its SDK is left out of the build). A login logs in the one stand-in user (id 1000000000000001, the
// user GraphRequest knows, who has granted the app what it asks for) and tells the registered
// callback onSuccess on the main looper; logOut forgets the token.
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;

public class LoginManager {
    private static final String STAND_IN_USER_ID = "1000000000000001";
    private static final LoginManager INSTANCE = new LoginManager();

    private FacebookCallback<LoginResult> callback;
    private AccessToken currentAccessToken;

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                currentAccessToken = new AccessToken(STAND_IN_USER_ID);
                if (callback != null) callback.onSuccess(new LoginResult(currentAccessToken));
            }
        });
    }

    public void logOut() {
        currentAccessToken = null;
    }
}
