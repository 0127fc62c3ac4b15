/*
 * Drives the client app under Robolectric to check how it handles pushes and forced sign-out.
 * Before each test a fresh user is signed up and the Firebase messaging service is created. The
 * tests feed that service pushes built by push, then check the shown notifications, the driver and
 * journey ids saved from a push, the bell's unread count and the notification list. Two tests end
 * the session, one through the server and one through a LOGOUT push, and both check the result
 * with assertSignedOut. The last test toggles the shadowed connectivity and broadcasts each
 * change, so the offline dialog appears and then goes away.
 */
package com.calriria.delivery.clientname.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calriria.delivery.clientname.AppTest;
import com.calriria.delivery.clientname.R;
import com.calriria.delivery.clientname.database.SharedPreference;
import com.calriria.delivery.clientname.fcm.DeliveryFirebaseMessagingServices;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Pushes and the notification list; forced logout (a 403, a LOGOUT push); the offline dialog. */
public class NotificationsLogoutTest extends AppTest {

    /**
     * signUpUser sets these per test from the new user: login is its username, userId its id in
     * the server's store, and fcm the created messaging service.
     */
    private String login;
    private int userId;
    private DeliveryFirebaseMessagingServices fcm;

    /**
     * Shortcut to the app's SharedPreference on the Robolectric application, which the assertions
     * read.
     */
    private static SharedPreference pref() {
        return SharedPreference.getInstance(RuntimeEnvironment.getApplication());
    }

    @Before
    public void signUpUser() {
        JsonObject u = newUser();
        login = u.get("username").getAsString();
        userId = u.get("user_id").getAsInt();
        // The service is only built and created, so tests call its onNewToken and
        // onMessageReceived directly, as the messaging library would.
        fcm = Robolectric.buildService(DeliveryFirebaseMessagingServices.class).create().get();
    }

    /**
     * Every push has a message. Only when data is given does it also get the data JSON and
     * order_id REF77, so a null data gives a plain push such as the greeting or LOGOUT.
     */
    private static RemoteMessage push(String message, String data) {
        RemoteMessage.Builder push = new RemoteMessage.Builder("sender@fcm.googleapis.com").addData("message", message);
        if (data != null) push.addData("data", data).addData("order_id", "REF77");
        return push.build();
    }

    /** Signed out as on a forced logout: the sign-in screen opens on a new task, nothing but the plan is kept. */
    private void assertSignedOut() {
        Intent next = nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The flags are a bit set, so the mask checks that CLEAR_TASK is among them whatever other
        // flags are set.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals(0, pref().getInt("user_id"));
        assertEquals("", pref().getString("auth_value"));
        // The plan response is still stored after the logout and still holds its features_list.
        assertTrue(pref().getString("subscription_plan_res").contains("features_list"));
    }

    @Test
    public void aPushReachesTheNotificationAndTheListAndTheBellCountsUnread() {
        LoginActivity signIn = startToSignIn();
        // The token is handed over before sign-in, so the sign-in must carry it: the server's
        // record of the user then holds it as device_key.
        fcm.onNewToken("token-" + login);
        enter(signIn, login + "@example.com", "secret123");
        Intent home = nextStarted();
        assertEquals("token-" + login, server.store().user(userId).get("device_key").getAsString());

        // A push with no data still shows a notification, which is why two are counted below while
        // the store holds only one for the list.
        fcm.onMessageReceived(push("Happy holidays", null));
        // The store gets the notification the list will fetch; the push only shows it on the
        // device.
        server.store().notify(userId, "Your order REF77 was accepted", 2, "77");
        // The data's driver_id and journey_id are what the service saves into the preferences
        // checked next.
        fcm.onMessageReceived(push("Your order REF77 was accepted", "{\"notification_type\":2,\"driver_id\":\"14\",\"journey_id\":\"77\"}"));
        assertEquals("14", pref().getString("driver_id"));
        assertEquals("77", pref().getString("journey_id"));
        List<Notification> shown = shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(2, shown.size());
        // Index 1 is the second push, the accepted order.
        Notification accepted = shown.get(1);
        assertEquals("Your order REF77 was accepted", accepted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertTrue(shadowOf(accepted.contentIntent).isImmutable()); // a device refuses a mutable-by-default one (targetSdk 34)
        // The pending intent's saved intent is reused below to open the list as a tap would.
        Intent opens = shadowOf(accepted.contentIntent).getSavedIntent();
        assertEquals(NotificationActivity.class.getName(), opens.getComponent().getClassName());

        TextView bell = launch(GoogleMapActivity.class, home).findViewById(R.id.tv_notification_count);
        // The count loads asynchronously; the single unread entry is the one the store holds, not
        // the greeting.
        waitFor("the unread count", () -> bell.getVisibility() == View.VISIBLE);
        assertEquals("1", bell.getText().toString());
        RecyclerView list = launch(NotificationActivity.class, opens).findViewById(R.id.rv_notifications);
        waitFor("the notification listed", () -> list.getAdapter().getItemCount() == 1 && list.findViewHolderForAdapterPosition(0) != null);
        assertEquals("Your order REF77 was accepted",
                ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_notification_msg)).getText().toString());
    }

    @Test
    public void anEndedSessionLogsTheUserOut() {
        signIn(login + "@example.com", "secret123");
        server.store().endSessions(userId);
        // only created: this machine's server can answer the list's 403 while the screen is still resuming, and its
        // onResume would then read the plan in the moment that the logout has cleared it (a device's answer comes later)
        Robolectric.buildActivity(NotificationActivity.class, new Intent()).create();
        assertSignedOut();
        // The toast is polled for, and then only its opening words are checked.
        waitFor("the logout toast", () -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Logging you out"));
    }

    @Test
    public void aLogoutPushLogsTheUserOut() {
        signIn(login + "@example.com", "secret123");
        // A LOGOUT message alone, with no data, is enough to sign the user out.
        fcm.onMessageReceived(push(DeliveryFirebaseMessagingServices.LOGOUT, null));
        assertSignedOut();
    }

    @Test
    public void theOfflineDialogShowsWhileTheNetworkIsDown() {
        signIn(login + "@example.com", "secret123");
        NotificationActivity screen = launch(NotificationActivity.class, new Intent());
        ConnectivityManager cm = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The shadow only changes what ConnectivityManager reports; the screen reacts to the
        // CONNECTIVITY_ACTION broadcast sent next.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        screen.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor("the offline dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // This dialog is kept, so the final check is on it rather than on whichever dialog is
        // latest by then.
        android.app.Dialog offline = ShadowDialog.getLatestDialog();
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        screen.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor("the dialog gone", () -> !offline.isShowing());
        assertFalse(offline.isShowing());
    }
}
