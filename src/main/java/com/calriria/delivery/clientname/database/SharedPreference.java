/*
 * Wraps one private SharedPreferences file in a lazily created process-wide singleton, with typed
 * get/put helpers that fall back to empty or zero values.
 */
package com.calriria.delivery.clientname.database;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreference {

    private static final String PREF_NAME = "delivery_pref";

    /**
     * Created on the first getInstance call and reused afterwards; the context passed on later
     * calls is ignored.
     */
    private static SharedPreference instance;

    private final SharedPreferences preferences;

    private SharedPreference(Context context) {
        // The application context is taken so that the singleton does not keep the caller's
        // Activity alive.
        preferences = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so that two threads calling at once cannot each create an instance.
     */
    public static synchronized SharedPreference getInstance(Context context) {
        if (instance == null) {
            instance = new SharedPreference(context);
        }
        return instance;
    }

    public String getString(String key) {
        // A missing key yields "" rather than null.
        return preferences.getString(key, "");
    }

    public void putString(String key, String value) {
        // apply writes to disk asynchronously, but the in-memory value is visible to the next
        // getString at once.
        preferences.edit().putString(key, value).apply();
    }

    public int getInt(String key) {
        // A missing key reads as 0, the same as a stored 0.
        return preferences.getInt(key, 0);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void clearData() {
        preferences.edit().clear().apply();
    }
}
