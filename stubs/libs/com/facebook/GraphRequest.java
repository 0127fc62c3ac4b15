// Stand-in for the Facebook SDK's com.facebook.GraphRequest (the SDK is left out of the build; the real
// one asks Facebook's Graph API). Answers the "me" request for the one stand-in user that the
// stand-in LoginManager logs in (id 1000000000000001, Stand-in Facebook User,
// stand.in.facebook@example.com; it has granted the app its email) with the fields asked for
// ("fields" parameter, default id,name). The callback runs on the main looper.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private static final String STAND_IN_USER =
            "{\"id\":\"1000000000000001\",\"name\":\"Stand-in Facebook User\",\"first_name\":\"Stand-in\","
                    + "\"last_name\":\"Facebook User\",\"email\":\"stand.in.facebook@example.com\"}";

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public final void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                JSONObject me = new JSONObject();
                try {
                    JSONObject user = new JSONObject(STAND_IN_USER);
                    if (user.getString("id").equals(accessToken.getUserId())) {
                        for (String field : parameters.getString("fields", "id,name").split(",")) {
                            field = field.trim();
                            if (user.has(field)) {
                                me.put(field, user.get(field));
                            }
                        }
                    }
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                if (callback != null) callback.onCompleted(me, new GraphResponse(me));
            }
        });
    }
}
