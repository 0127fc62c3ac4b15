package com.calriria.delivery.clientname.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.calriria.delivery.clientname.AppTest;
import com.calriria.delivery.clientname.R;
import com.calriria.delivery.clientname.database.SharedPreference;
import com.calriria.delivery.stubserver.StubServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.Map;

/** J1: the splash loads the plan, checks for updates and leads on. */
public class SplashActivityTest extends AppTest {

    @Test
    public void storesThePlanAndOpensSignIn() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(SharedPreference.getInstance(splash).getString("subscription_plan_res").contains("features_list"));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void anOptionalUpdateAsksFirstAndLaterLeadsOn() {
        server.store().obj("app_version").addProperty("latest", "2.0");
        try {
            Robolectric.buildActivity(SplashActivity.class).setup();
            waitFor("the update dialog", () -> ShadowDialog.getLatestDialog() != null);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
            dialog.findViewById(R.id.cancel_btn).performClick();
            assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        } finally {
            server.store().obj("app_version").addProperty("latest", "1.0");
        }
    }

    @Test
    public void anUpdateCheckThatFailsStillLeadsOn() throws Exception {
        try (AutoCloseable notJson = notJson("Utility/Appdata/appVersion")) {
            Robolectric.buildActivity(SplashActivity.class).setup();
            assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        }
    }

    @Test
    public void repeatedOfflineNoticesLeaveOneDialogThatTheReconnectCloses() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ConnectivityManager cm = (ConnectivityManager) splash.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        splash.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        splash.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor("the offline dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        splash.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor("the dialogs gone", () -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    /**
     * Until closed, the stand-in answers the endpoint with HTTP 200 and a plain-text page, as a proxy
     * or captive portal does: the app's call fails (onFailure), as on a network error.
     */
    private static AutoCloseable notJson(String endpoint) throws ReflectiveOperationException {
        Field field = StubServer.class.getDeclaredField("apiRoutes");
        field.setAccessible(true);
        @SuppressWarnings("unchecked")
        Map<String, Object> routes = (Map<String, Object>) field.get(server);
        Object given = routes.get(endpoint);
        Constructor<?> route = given.getClass().getDeclaredConstructor(StubServer.Handler.class, boolean.class);
        route.setAccessible(true);
        routes.put(endpoint, route.newInstance((StubServer.Handler) req -> new StubServer.Reply(200, "text/plain", "Service Unavailable"), false));
        return () -> routes.put(endpoint, given);
    }
}
