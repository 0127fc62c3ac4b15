/*
 * Drives the place search screens under Robolectric against the test server: SearchPlaceFromGoogle
 * with its what3words lookups, SearchPlaceActivity's Mapbox search, and addresses saved from past
 * journeys. choose types into a search screen and takes the first place listed. pick wraps it for
 * the home map: it taps a row, launches the search that was started, chooses, and hands the result
 * back. Some tests take control of timing: the address handler is wrapped to record answers,
 * AsyncTask work is held back and run late, and Retrofit answers queued on the main looper are
 * found and run one by one. This reproduces answers that come late, out of order, or failed.
 */
package com.calriria.delivery.clientname.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calriria.delivery.clientname.AppTest;
import com.calriria.delivery.clientname.R;
import com.calriria.delivery.clientname.autoPlace.PlaceModel;
import com.calriria.delivery.clientname.models.LocationDao;
import com.calriria.delivery.clientname.utility.handler.DeliveryHandler;
import com.calriria.delivery.stubserver.Outage;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** Pickup and drops chosen through the place search, what3words and saved addresses. */
public class SearchPlaceTest extends AppTest {

    /** Types the text (if any) into a search screen and picks the first place listed; returns the place handed back. */
    static PlaceModel choose(Activity search, String text) {
        // A null text skips typing and keeps the list the screen shows on opening, such as saved
        // addresses.
        if (text != null) type(search, R.id.et_search, text);
        RecyclerView places = search.findViewById(R.id.rv_places);
        // The child count is used rather than the adapter's, so that a row is laid out and can be
        // clicked.
        waitFor("a place to pick", () -> places.getChildCount() > 0);
        places.getChildAt(0).performClick();
        // Tapping a row finishes the screen with its result, so once isFinishing is true the
        // result intent is set.
        waitFor("the pick", search::isFinishing);
        return shadowOf(search).getResultIntent().getParcelableExtra("placeModel");
    }

    /** Taps a row of the home map, chooses in the search screen it opens and hands the pick back, which it returns. */
    static PlaceModel pick(GoogleMapActivity home, int row, String text) {
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife take the next click
        home.findViewById(row).performClick();
        // The row starts the search for a result; its intent launches the search and later keys
        // the result back to the home map.
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        SearchPlaceFromGoogle search = launch(SearchPlaceFromGoogle.class, started.intent);
        PlaceModel place = choose(search, text);
        // The search's own result code and intent are delivered to the home map.
        shadowOf(home).receiveResult(started.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        return place;
    }

    @Test
    public void aSearchedPickupAndASavedDropGiveTheRoute() {
        // ada's past order
        JsonObject past = JsonParser.parseString("{user_id: 1, pickup_address: 'Tafawa Balewa Square', pickup_lat: '6.4474', pickup_lon: '3.4011',"
                + " sender: {sender_name: 'Ada', sender_contact: '08031234567'}, receiverList: [{drop_off_address: '27 Herbert Macaulay Way, Yaba',"
                + " receiver_contact: '08031112222', receiver_name: 'Tolu', drop_off_lat: '6.5095', drop_off_lon: '3.3711'}]}").getAsJsonObject();
        server.store().journeys.add(past);
        try {
            GoogleMapActivity home = HomeMapTest.homeAtLagosIsland();
            // the addresses that reverse geocoding hands the home map: the device's, from its camera and its one-second fix
            List<String> answers = new ArrayList<>();
            // The app's handler is kept and the static field is replaced with one that records
            // each address and passes the message on, so the app behaves as before while the test
            // sees each answer.
            Handler app = DeliveryHandler.liveAddressHandlerFromGoogle;
            DeliveryHandler.liveAddressHandlerFromGoogle = new Handler(Looper.getMainLooper(), msg -> {
                answers.add((String) msg.obj);
                app.dispatchMessage(msg);
                return true;
            });
            // Both device answers are awaited, then cleared, so later waits see only answers for
            // the chosen places.
            waitFor("the device's address", () -> answers.size() >= 2);
            answers.clear();
            PlaceModel pickup = pick(home, R.id.ll_pickup, "Adeola");
            // The exact double comparison holds because the camera moves to the place's
            // coordinates as given.
            waitFor("the camera at the pickup", () -> HomeMapTest.map(home).getCameraPosition().target.latitude == 6.4311);
            waitFor("the camera's address", () -> !answers.isEmpty());
            assertEquals(pickup.getAddress(), text(home, R.id.tv_pickcup_address));
            // The tap confirms the pickup into LocationDao, whose longitude is then the searched
            // place's.
            home.findViewById(R.id.btn_add_pickup_dropoff).performClick();
            assertEquals(3.4197, LocationDao.getInstance().getPickupLatLng().longitude, 0);

            answers.clear();
            // With no text, the first listed place is the saved drop.
            PlaceModel drop = pick(home, R.id.ll_dp1, null);
            assertEquals("Tolu", LocationDao.getInstance().getDropOffName1());
            waitFor("the camera at the drop", () -> HomeMapTest.map(home).getCameraPosition().target.latitude == 6.5095);
            waitFor("the camera's address", () -> !answers.isEmpty());
            assertEquals(drop.getAddress(), text(home, R.id.tv_address_dp1));
            home.findViewById(R.id.btn_add_pickup_dropoff).performClick();
            assertEquals(3.3711, LocationDao.getInstance().getDropOffLatLng1().longitude, 0);
            TextView distance = home.findViewById(R.id.tv_estimated_distance);
            waitFor("the estimated distance", () -> distance.getVisibility() == View.VISIBLE);
            // The text must read "Estimated Distance 1x.y Km", a value from 10 to under 20, and
            // the actual text is the failure message.
            assertTrue(distance.getText().toString(), distance.getText().toString().matches("Estimated Distance 1\\d\\.\\d+ Km"));
        } finally {
            // The past journey is removed even on failure, so it does not show in other tests'
            // saved addresses.
            server.store().journeys.remove(past);
        }
    }

    @Test
    public void threeWordsAreLookedUpInWhatThreeWords() {
        signIn("ada@example.com", "secret123");
        // Three dot-separated words are looked up as a what3words address; the place carries the
        // words and the server's latitude.
        PlaceModel place = choose(Robolectric.buildActivity(SearchPlaceFromGoogle.class).setup().get(), "index.home.raft");
        assertEquals("index.home.raft", place.getW3wAddress());
        assertEquals(6.45201, place.getLat(), 0);
    }

    @Test
    public void threeWordsTypedOnBeforeTheirSuggestionsComeStillListThem() {
        signIn("ada@example.com", "secret123");
        SearchPlaceFromGoogle search = Robolectric.buildActivity(SearchPlaceFromGoogle.class).setup().get();
        // A shorter prefix first, so its suggestions may still be loading when the longer text is
        // typed.
        type(search, R.id.et_search, "index.home.ra");
        PlaceModel place = choose(search, "index.home.raf");
        assertEquals("index.home.raft", place.getW3wAddress());
    }

    @Test
    public void threeWordsTypedOnWhileALookupRunsStillListTheirSquare() {
        signIn("ada@example.com", "secret123");
        SearchPlaceFromGoogle search = Robolectric.buildActivity(SearchPlaceFromGoogle.class).setup().get();
        waitForBackend("the saved addresses");
        // the lookups run after the user has typed on, as when what3words answers slowly
        List<Runnable> lookups = new ArrayList<>();
        // AsyncTasks are queued into the list instead of run, so every lookup runs after both
        // texts are typed; finally restores the default executor.
        ShadowPausedAsyncTask.overrideExecutor(lookups::add);
        try {
            type(search, R.id.et_search, "index.home.raf");
            type(search, R.id.et_search, "index.home.rafts");
            // Runs the held lookups in queue order, all after the last text was typed.
            lookups.forEach(Runnable::run);
        } finally {
            ShadowPausedAsyncTask.overrideExecutor(null);
        }
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView places = search.findViewById(R.id.rv_places);
        // Exactly one row after the late answers: the square for the last text typed.
        assertEquals(1, places.getAdapter().getItemCount());
    }

    @Test
    public void theMapboxSearchGivesAPlace() {
        signIn("ada@example.com", "secret123");
        PlaceModel place = choose(Robolectric.buildActivity(SearchPlaceActivity.class).setup().get(), "National Theatre");
        // The latitude is the server's answer for that name.
        assertEquals(6.477, place.getLat(), 0);
    }

    @Test
    public void theMapboxSearchOutlivesAFailingGeocoder() {
        signIn("ada@example.com", "secret123");
        SearchPlaceActivity search = Robolectric.buildActivity(SearchPlaceActivity.class).setup().get();
        // Saved addresses are loaded first, so their answer is not mistaken for the search's.
        waitForBackend("the saved addresses");
        // the geocoder answers an error
        try (Outage o = new Outage(server, "/geocoding/")) {
            type(search, R.id.et_search, "National Theatre");
            // Waits until the failed answer is queued, then runs it while the outage still lasts.
            awaitAnswer();
            runAnswers();
        }
        // nothing in Nigeria: the search goes on worldwide, where the geocoder fails
        type(search, R.id.et_search, "Atlantis");
        // The Nigeria-only answer is queued while the geocoder works. It is run under the outage,
        // so the worldwide request it triggers fails, and that answer is then awaited and run too.
        awaitAnswer();
        try (Outage o = new Outage(server, "/geocoding/")) {
            runAnswers();
            awaitAnswer();
            runAnswers();
        }
        // The screen survived both failures and did not finish.
        assertFalse(search.isFinishing());
    }

    /** Whether the answer of a call waits in the main looper's queue (Retrofit hands answers over there). */
    private static boolean answerQueued() {
        MessageQueue queue = Looper.getMainLooper().getQueue();
        synchronized (queue) {
            // The queue's private mMessages chain is walked by reflection under the queue's lock,
            // looking for callbacks whose class is in retrofit2.
            for (Message m = ReflectionHelpers.getField(queue, "mMessages"); m != null; m = ReflectionHelpers.getField(m, "next")) {
                if (m.getCallback() != null && m.getCallback().getClass().getName().startsWith("retrofit2.")) return true;
            }
        }
        return false;
    }

    /** Waits, without running the main looper, until an answer waits in it. */
    private static void awaitAnswer() {
        // Real time, polled every 10 ms, because answers arrive from other threads; after 15
        // seconds the wait fails.
        long end = System.currentTimeMillis() + 15000;
        while (!answerQueued()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for an answer");
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    /** Runs the main looper up to and with the answers waiting in it. */
    private static void runAnswers() {
        while (answerQueued()) shadowOf(Looper.getMainLooper()).runOneTask();
    }
}
