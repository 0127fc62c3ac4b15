/*
 * Tests the signed-in home map. Helpers sign a user in, launch GoogleMapActivity and feed it a
 * simulated GPS location. They read the activity's googleMap field and that map's markers list by
 * reflection, and driverState posts a driver's state to the server. The tests follow driver
 * markers as states change and check that location listeners are removed on destroy after a failed
 * update check. They also check that PubNub follows the user signed in last, and how the drawer
 * and logout behave for a user and a guest.
 */
package com.calriria.delivery.clientname.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.calriria.delivery.clientname.AppTest;
import com.calriria.delivery.clientname.R;
import com.calriria.delivery.clientname.database.SharedPreference;
import com.calriria.delivery.clientname.pubnub.PubNubNetworkV4;
import com.calriria.delivery.stubserver.Outage;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** The signed-in home map, its drawer and logout. */
public class HomeMapTest extends AppTest {

    /** Signs ada in, opens the home map and puts the device at Lagos Island. */
    static GoogleMapActivity homeAtLagosIsland() {
        // Chains sign-in, launch and the location step, so tests start from the same pin position.
        return atLagosIsland(launch(GoogleMapActivity.class, signIn("ada@example.com", "secret123")));
    }

    /** Puts the device of the home map at Lagos Island. */
    static GoogleMapActivity atLagosIsland(GoogleMapActivity home) {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(6.4500);
        here.setLongitude(3.3990);
        here.setTime(System.currentTimeMillis());
        // Both the wall-clock time and the elapsed realtime are set to now, so the location reads
        // as current instead of at time zero.
        here.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) home.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        return home;
    }

    /** The home screen's map (once ready), and the markers on it. */
    static GoogleMap map(GoogleMapActivity home) {
        // Returns null until the activity has assigned googleMap. markers treats that as having no
        // markers yet.
        return field(GoogleMapActivity.class, "googleMap", home);
    }

    static List<Marker> markers(GoogleMapActivity home) {
        // Reads the map's private markers list, so tests can count and inspect markers without
        // querying views.
        return map(home) == null ? new ArrayList<>() : field(GoogleMap.class, "markers", map(home));
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Class<?> type, String name, Object of) {
        // Reads a private field by name. A missing field becomes an AssertionError carrying the
        // cause. The cast to T is unchecked, so a wrong type shows up as a ClassCastException at
        // the caller.
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(of);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The driver app reports a driver's state (published on the driver's PubNub channel). */
    static boolean driverState(String driverId, String state) {
        // The driver id and state travel as query parameters, with an empty POST body.
        String url = server.url() + "stub/driver/status?driver_id=" + driverId + "&state=" + state;
        try {
            // The response is closed unread, because only the call's effect on the server matters
            // here.
            new OkHttpClient().newCall(new Request.Builder().url(url).post(RequestBody.create(null, new byte[0])).build()).execute().close();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        // Returns true so it can sit inside a waitFor condition joined by &&. The state is then
        // resent on every poll.
        return true;
    }

    @Test
    public void showsTheDriversNearThePinAndFollowsTheirStates() {
        GoogleMapActivity home = homeAtLagosIsland();
        // Musa and Chidi are online within reach; Yaw is in Accra, Ife offline
        waitFor("the drivers near the pin", () -> markers(home).size() == 2);
        // The address label must start with the expected place name before the pin is treated as
        // resolved.
        waitFor("the pin's address", () -> ((TextView) home.findViewById(R.id.tv_pickcup_address)).getText().toString().startsWith("Tafawa Balewa Square"));
        // the pin comes to rest once more
        home.onCameraIdle();
        waitFor("the drivers near the pin again", () -> ShadowLog.getLogsForTag("vtUUid_vehicle : ").size() == 2);
        JsonObject ife = server.store().drivers.get("15"), musa = server.store().drivers.get("11");
        try {
            // until the app's channel-group subscription takes the message
            waitFor("Ife's marker", () -> driverState("15", "ONLINE") && markers(home).size() == 3);
            // The new marker is matched to driver 15 by the exact latitude held in the server's
            // record.
            assertTrue(markers(home).stream().anyMatch(m -> m.getPosition().latitude == ife.get("lat").getAsDouble()));
            driverState("11", "OFFLINE");
            waitFor("Musa's marker gone", () -> markers(home).size() == 2);
            assertTrue(markers(home).stream().noneMatch(m -> m.getPosition().latitude == musa.get("lat").getAsDouble()));
            // the drivers' group was joined each time the pin came to rest: the message is taken once
            assertEquals(1, ShadowLog.getLogsForTag(PubNubNetworkV4.TAG).stream()
                    .filter(log -> log.msg.startsWith("delivery_pubnub_message") && log.msg.contains("dr-musa-0011")).count());
        } finally {
            // The two drivers' states in the shared store are put back in finally, so later tests
            // see the seeded states.
            ife.addProperty("state", "OFFLINE");
            musa.addProperty("state", "ONLINE");
        }
    }

    @Test
    public void theHomeMapOutlivesAFailingUpdateCheckAndEndsItsLocationUpdatesWhenClosed() {
        Intent signedIn = signIn("ada@example.com", "secret123");
        ActivityController<GoogleMapActivity> screen;
        // The outage makes the update-check endpoint fail only while the screen is created and the
        // check runs. It ends when the try block closes.
        try (Outage o = new Outage(server, "Utility/Appdata/appVersion")) {
            screen = Robolectric.buildActivity(GoogleMapActivity.class, signedIn).setup();
            waitForBackend("the update check");
        }
        // The location shadow is taken before destroy, so the listener registrations can still be
        // read afterwards.
        ShadowLocationManager locations = shadowOf((LocationManager) screen.get().getSystemService(Context.LOCATION_SERVICE));
        screen.pause().stop().destroy();
        // No listeners left after destroy means every location registration the screen made was
        // removed.
        assertEquals(0, locations.getLocationUpdateListeners().size());
    }

    @Test
    public void theDriversAreFollowedUnderTheUserSignedInLast() {
        // The first user's home map is brought to the point of showing drivers, so PubNub is
        // already set up for that user.
        GoogleMapActivity ada = homeAtLagosIsland();
        waitFor("the drivers near the pin", () -> markers(ada).size() == 2);
        JsonObject user = newUser();
        GoogleMapActivity home = launch(GoogleMapActivity.class, signIn(user.get("email_id").getAsString(), "secret123"));
        waitFor("the drivers near the pin", () -> markers(home).size() == 2);
        // After the second sign-in, the PubNub singleton's UUID must be the newer user's
        // user_uuid.
        assertEquals(user.get("user_uuid").getAsString(), PubNubNetworkV4.getInstance().getConfiguration().getUuid());
    }

    @Test
    public void theDrawerLeadsOnAndLogoutEndsTheSession() {
        GoogleMapActivity home = launch(GoogleMapActivity.class, signIn("ada@example.com", "secret123"));
        SharedPreference prefs = SharedPreference.getInstance(home);
        assertEquals("Ada Obi", ((TextView) home.findViewById(R.id.tv_name)).getText().toString());
        // The server's wallet_amount is compared as a string with the value the app saved in
        // preferences.
        waitFor("the wallet balance", () -> server.store().user(1).get("wallet_amount").getAsString().equals(prefs.getString("wallet_amount")));
        home.findViewById(R.id.ll_payment_wallet).performClick();
        assertEquals(PaymentWalletActivity.class.getName(), nextStarted().getComponent().getClassName());
        home.findViewById(R.id.ll_change_plan).performClick();
        assertEquals(ChangePlanActivity.class.getName(), nextStarted().getComponent().getClassName());

        // The key is read before logout, which empties auth_value.
        String key = prefs.getString("auth_value");
        home.findViewById(R.id.ll_logout).performClick();
        // Logout asks for confirmation, and clicking ok_btn on the latest dialog confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The server no longer knows the session and the local key is empty. The saved
        // subscription plan stays in preferences, as the last assertion shows.
        assertNull(server.store().session(key));
        assertEquals("", prefs.getString("auth_value"));
        assertTrue(prefs.getString("subscription_plan_res").contains("features_list"));
    }

    @Test
    public void aGuestIsLedToSignInFromTheDrawer() {
        // tv_skip on the sign-in screen continues as a guest into the home map.
        startToSignIn().findViewById(R.id.tv_skip).performClick();
        GoogleMapActivity home = launch(GoogleMapActivity.class, nextStarted());
        assertEquals(home.getString(R.string.guest), ((TextView) home.findViewById(R.id.tv_name)).getText().toString());
        // A guest has no logout entry, and order tracking leads to GuestDemoActivity.
        assertEquals(View.GONE, home.findViewById(R.id.ll_logout).getVisibility());
        home.findViewById(R.id.ll_order_tracking).performClick();
        assertEquals(GuestDemoActivity.class.getName(), nextStarted().getComponent().getClassName());
        home.findViewById(R.id.rl_help_view).performClick();
        assertEquals(HelpActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
