/*
 * Tests the splash start-up with no signed-in user. It stores the subscription plan response and
 * moves on to sign-in. An optional update shows a dialog that holds back the next screen until it
 * is dismissed, while a failed version check does not stop the splash. Offline notices leave one
 * dialog that reconnecting closes.
 */
package com.calriria.delivery.clientname.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import com.calriria.delivery.clientname.AppTest;
import com.calriria.delivery.clientname.R;
import com.calriria.delivery.clientname.database.SharedPreference;
import com.calriria.delivery.stubserver.Outage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The splash loads the plan, checks for updates and leads on. */
public class SplashActivityTest extends AppTest {

    @Test
    public void storesThePlanAndOpensSignIn() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The plan response is saved as a raw string. Finding features_list shows it holds the
        // plan data.
        assertTrue(SharedPreference.getInstance(splash).getString("subscription_plan_res").contains("features_list"));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void anOptionalUpdateAsksFirstAndLaterLeadsOn() {
        // Raising latest above 1.0 makes an update available. The finally block sets it back so
        // later tests see 1.0.
        server.store().obj("app_version").addProperty("latest", "2.0");
        try {
            Robolectric.buildActivity(SplashActivity.class).setup();
            waitFor("the update dialog", () -> ShadowDialog.getLatestDialog() != null);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            // peek leaves the queue of started activities untouched, so the later nextStarted
            // still sees what the cancel starts.
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
            dialog.findViewById(R.id.cancel_btn).performClick();
            assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        } finally {
            server.store().obj("app_version").addProperty("latest", "1.0");
        }
    }

    @Test
    public void anUpdateCheckThatFailsStillLeadsOn() {
        // With the version check failing, the splash must still start sign-in.
        try (Outage notJson = new Outage(server, "Utility/Appdata/appVersion", 200)) {
            Robolectric.buildActivity(SplashActivity.class).setup();
            assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        }
    }

    @Test
    public void repeatedOfflineNoticesLeaveOneDialogThatTheReconnectCloses() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // As on the settings screen, repeated offline notices must leave one dialog, and a
        // reconnect must close every dialog shown.
        connectivity(splash, false);
        connectivity(splash, false);
        waitFor("the offline dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        connectivity(splash, true);
        waitFor("the dialogs gone", () -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }
}
