/*
 * Checks the live tracking screens: a new user places an order, driver 14 accepts it, and the
 * order details' tracking button gives the intent every test here builds its screens from. Driver
 * reports go through the server's stub/driver/status endpoint and the MyOrdersTest helpers, reach
 * the screen over PubNub on driver 14's channel, and are checked on the map by reading its private
 * marker and polyline lists through reflection. One test also hands driver messages straight to
 * the static driver handler, before the map is ready. openJoined waits for the PubNub connect
 * status on that channel before returning, and each test frees the driver in a finally block.
 */
package com.calriria.delivery.clientname.activity;

import static com.calriria.delivery.clientname.activity.MyOrdersTest.driver;
import static com.calriria.delivery.clientname.activity.MyOrdersTest.driverMoves;
import static com.calriria.delivery.clientname.activity.MyOrdersTest.freeDriver;
import static com.calriria.delivery.clientname.activity.MyOrdersTest.placeOrder;
import static com.calriria.delivery.clientname.activity.MyOrdersTest.post;
import static com.calriria.delivery.clientname.activity.MyOrdersTest.signInNewUser;
import static com.calriria.delivery.clientname.activity.HomeMapTest.atLagosIsland;
import static com.calriria.delivery.clientname.activity.HomeMapTest.driverState;
import static com.calriria.delivery.clientname.activity.HomeMapTest.markers;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.calriria.delivery.clientname.AppTest;
import com.calriria.delivery.clientname.R;
import com.calriria.delivery.clientname.pubnub.PubNubNetworkV4;
import com.calriria.delivery.clientname.utility.handler.DeliveryHandler;
import com.google.gson.JsonObject;
import com.pubnub.api.PubNub;
import com.pubnub.api.callbacks.SubscribeCallback;
import com.pubnub.api.enums.PNStatusCategory;
import com.pubnub.api.models.consumer.PNStatus;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Live tracking follows the driver's messages on the driver's PubNub channel. */
public class TrackingTest extends AppTest {

    /** What a tracking screen's map (Google or Mapbox) holds ("markers" or "polylines"). */
    private static List<?> onMap(Activity screen, String what) {
        // Chooses the field by screen class, googleMap for the Google screen and mapboxMap for any
        // other, then reads the named list from the map object. getDeclaredField looks only at
        // that exact class, so the map object's own class must declare the list; a map not set yet
        // gives a NullPointerException. Reflection errors are rethrown as AssertionError so they
        // show as a test failure.
        try {
            Field map = screen.getClass().getDeclaredField(screen instanceof LiveOrderTrackingFromGoogleActivity ? "googleMap" : "mapboxMap");
            map.setAccessible(true);
            Object held = map.get(screen);
            Field list = held.getClass().getDeclaredField(what);
            list.setAccessible(true);
            return (List<?>) list.get(held);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The latitudes of the markers on a tracking screen's map. */
    private static List<Double> latitudes(Activity screen) {
        // Markers from either map library are reduced to their latitude, enough to tell the tests'
        // positions apart, e.g. 6.4600 and 6.4580.
        List<Double> out = new ArrayList<>();
        for (Object marker : onMap(screen, "markers")) {
            out.add(marker instanceof com.google.android.gms.maps.model.Marker ? ((com.google.android.gms.maps.model.Marker) marker).getPosition().latitude
                    : ((com.mapbox.mapboxsdk.annotations.Marker) marker).getPosition().getLatitude());
        }
        return out;
    }

    /** The driver app reports driver 14 at a place in a state. */
    private static void driverAt(String journeyId, String state, double lat, double lon) {
        // Posts a driver report for the journey to the stub endpoint, with lat and lon sent as
        // JSON strings.
        post("stub/driver/status", "{\"journey_id\":\"" + journeyId + "\",\"state\":\"" + state + "\",\"lat\":\"" + lat + "\",\"lon\":\"" + lon + "\"}");
    }

    /** The tracking screen's intent, as the order details of a journey that driver 14 accepted give it. */
    private static Intent trackingIntent() {
        // Signs in a new user, places an order and has driver() accept it, then opens that
        // journey's details as the orders list would.
        signInNewUser();
        String id = placeOrder("1");
        driver(id);
        OrderDetailHistoryActivity details = launch(OrderDetailHistoryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderDetailHistoryActivity.class).putExtra("journey_id", id));
        View track = details.findViewById(R.id.tv_live_order_tracking);
        // Waits until the details screen shows the tracking button, then clicks it.
        waitFor("the tracking button", () -> track.getVisibility() == View.VISIBLE);
        track.performClick();
        // journey_id is put on the started intent so tests can read it back.
        return nextStarted().putExtra("journey_id", id);
    }

    /** Opens the screen and waits until it has joined the driver's channel (later messages reach it). */
    private static <T extends Activity> ActivityController<T> openJoined(Class<T> type, Intent intent) {
        // A one-element array lets the anonymous callback set a flag that the waiting lambda can
        // read.
        boolean[] joined = {false};
        SubscribeCallback watch = new SubscribeCallback.BaseSubscribeCallback() {
            @Override
            public void status(PubNub pubnub, PNStatus status) {
                // Only a connected status that lists driver 14's channel counts; connect statuses
                // for other channels are ignored.
                if (status.getCategory() == PNStatusCategory.PNConnectedCategory && status.getAffectedChannels().contains("dr-yaw-0014")) joined[0] = true;
            }
        };
        // The listener is added before the activity is built so the connect status cannot be
        // missed.
        PubNubNetworkV4.getInstance().addListener(watch);
        try {
            ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
            waitFor("the driver's channel", () -> joined[0]);
            return screen;
        } finally {
            // Removed in finally so the watcher doesn't stay on the shared PubNub instance,
            // whether the wait succeeded or failed.
            PubNubNetworkV4.getInstance().removeListener(watch);
        }
    }

    @Test
    public void followsTheDriverFromPickupToTheRoadAndDialsThem() {
        try {
            Intent intent = trackingIntent();
            String id = intent.getStringExtra("journey_id");
            LiveOrderTrackingFromGoogleActivity screen = openJoined(LiveOrderTrackingFromGoogleActivity.class, intent).get();
            assertEquals("Yaw Mensah", screen.tvDriverName.getText().toString());
            // the bike follows the driver on the way to the pickup
            driverAt(id, "ACCEPTED", 6.4600, 3.4000);
            driverAt(id, "ACCEPTED", 6.4580, 3.4020);
            waitFor("the bike at the driver's new place", () -> latitudes(screen).contains(6.4580));
            assertFalse(latitudes(screen).contains(6.4600));

            // driverMoves advances the journey to the named state, and the toolbar title must
            // follow it.
            driverMoves(id, "REACHED_TO_PICKUP_POINT");
            waitFor("the driver at the pickup", () -> "Arrive At Pickup Point".equals(screen.tvToolbarTitle.getText().toString()));
            // the driver and the pickup, once each
            assertEquals(2, onMap(screen, "markers").size());
            // pickUpMarker is a static field on the screen class, so it holds whatever the last
            // screen to set it put there.
            assertEquals(6.4541, LiveOrderTrackingFromGoogleActivity.pickUpMarker.getPosition().latitude, 1e-6);

            driverMoves(id, "START_RIDE");
            // Waits for both the transit title and a route being set on the screen.
            waitFor("the ride's route", () -> "On Transit".equals(screen.tvToolbarTitle.getText().toString()) && screen.polyline != null);
            // The screen's polyline must be among the map's polylines, i.e. actually drawn.
            assertTrue(onMap(screen, "polylines").contains(screen.polyline));
            assertEquals(6.4654, LiveOrderTrackingFromGoogleActivity.dropOffMarkerOne.getPosition().latitude, 1e-6);

            // Tapping the contact number must start a dial intent with driver 14's number.
            screen.tvDriverContactNo.performClick();
            Intent dial = nextStarted();
            assertEquals(Intent.ACTION_DIAL, dial.getAction());
            assertEquals("tel:0241110014", dial.getDataString());
        } finally {
            freeDriver();
        }
    }

    @Test
    public void aReopenedTrackingTakesEachMessageOnceAndNotThoseOfTheDriversNearTheHomePin() {
        // Driver 15 is taken from the store so it can be set OFFLINE again whatever happens.
        JsonObject ife = server.store().drivers.get("15");
        try {
            Intent intent = trackingIntent();
            String id = intent.getStringExtra("journey_id");
            // The home map, placed by atLagosIsland, must show two drivers near its pin before
            // tracking starts.
            GoogleMapActivity home = atLagosIsland(launch(GoogleMapActivity.class, new Intent(RuntimeEnvironment.getApplication(), GoogleMapActivity.class)));
            waitFor("the drivers near the pin", () -> markers(home).size() == 2);
            // A first tracking screen is opened and fully destroyed, so the second opening checks
            // that the first left no extra handling behind.
            openJoined(LiveOrderTrackingFromGoogleActivity.class, intent).pause().stop().destroy();
            LiveOrderTrackingFromGoogleActivity screen = openJoined(LiveOrderTrackingFromGoogleActivity.class, intent).get();
            // the home map's pin comes to rest behind it and joins the drivers' group again
            home.onCameraIdle();
            // Two entries logged under that tag show the home map joined the drivers' group again.
            waitFor("the drivers near the pin again", () -> ShadowLog.getLogsForTag("vtUUid_vehicle : ").size() == 2);
            // Driver 15 going ONLINE must add a third marker on the home map while the tracking
            // screen stays open.
            waitFor("Ife's marker", () -> driverState("15", "ONLINE") && markers(home).size() == 3);
            assertFalse(screen.isFinishing());

            driverMoves(id, "REACHED_TO_PICKUP_POINT");
            waitFor("the driver at the pickup", () -> "Arrive At Pickup Point".equals(screen.tvToolbarTitle.getText().toString()));
            // The pickup message must be logged exactly once by the PubNub client, although a
            // tracking screen has been opened twice.
            assertEquals(1, ShadowLog.getLogsForTag(PubNubNetworkV4.TAG).stream()
                    .filter(log -> log.msg.startsWith("pubnub_driver_message") && log.msg.contains("REACHED_TO_PICKUP_POINT")).count());
        } finally {
            // Driver 15 is put back to OFFLINE in the store for later tests.
            ife.addProperty("state", "OFFLINE");
            freeDriver();
        }
    }

    /** Driver 14's message at a place, as PubNub hands it to the open tracking screen. */
    private static void driverMessage(String state, double lat, double lon) {
        // Builds a Message the way the driver handler takes it, a JSON string in obj with numeric
        // lat and lon; dispatchMessage handles it at once on the calling thread.
        Message message = new Message();
        message.obj = "{\"dr_uuid\":\"dr-yaw-0014\",\"state\":\"" + state + "\",\"lat\":" + lat + ",\"lon\":" + lon + "}";
        DeliveryHandler.hDriverHandler.dispatchMessage(message);
    }

    @Test
    public void driverMessagesBeforeTheMapAreShownWithoutItAndAClosedScreenIsLetGo() {
        try {
            Intent intent = trackingIntent();
            // The same checks run on the three tracking screens; each is only created, not
            // started, when the messages arrive.
            for (Class<? extends Activity> type : Arrays.asList(LiveOrderTrackingFromGoogleActivity.class, LiveOrderTrackingActivity.class, OldLiveOrderTracking.class)) {
                // The tracking intent is copied and pointed at each class, so one journey serves
                // all three.
                ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, new Intent(intent).setClass(RuntimeEnvironment.getApplication(), type)).create();
                // the map is handed to the screen later, on the main looper
                driverMessage("ACCEPTED", 6.4600, 3.4000);
                driverMessage("REACHED_TO_PICKUP_POINT", 6.4541, 3.3947);
                // The title must update even without a map; the class name is the assertion
                // message so a failing screen is named.
                assertEquals(type.getSimpleName(), "Arrive At Pickup Point", text(screen.get(), R.id.tv_toolbar_title));
                // Brings the screen the rest of the way up and runs what the main looper has
                // queued.
                screen.start().postCreate(null).resume().visible();
                shadowOf(Looper.getMainLooper()).idle();
                // once gone, the screen is let go of by the handlers that it put in place
                screen.pause().stop().destroy();
                // Once destroyed, the screen must have set the static driver handler back to null.
                assertNull(type.getSimpleName(), DeliveryHandler.hDriverHandler);
            }
            // The live-location handler must also be null once all three screens are gone.
            assertNull(DeliveryHandler.liveLocationHandler);
        } finally {
            freeDriver();
        }
    }

    @Test
    public void theMapboxTrackingMovesTheBikeAndDrawsTheWayToThePickupOnce() {
        try {
            Intent intent = trackingIntent();
            String id = intent.getStringExtra("journey_id");
            // The Mapbox screen takes the same tracking intent pointed at its own class.
            LiveOrderTrackingActivity screen = openJoined(LiveOrderTrackingActivity.class,
                    new Intent(intent).setClass(RuntimeEnvironment.getApplication(), LiveOrderTrackingActivity.class)).get();
            driverAt(id, "ACCEPTED", 6.4600, 3.4000);
            driverAt(id, "ACCEPTED", 6.4580, 3.4020);
            waitFor("the bike at the driver's new place", () -> latitudes(screen).contains(6.4580));
            // Only the latest position remains as a marker, so the bike was moved rather than
            // duplicated.
            assertEquals(Arrays.asList(6.4580), latitudes(screen));
            // One polyline after two reports: the way to the pickup was drawn once, not once per
            // report.
            assertEquals(1, onMap(screen, "polylines").size());
        } finally {
            freeDriver();
        }
    }
}
