/*
 * Tests the order list, order details, cancelling and reporting, and provides helpers that other
 * tests share. post sends JSON with the saved auth key. placeOrder, driver, driverMoves and
 * freeDriver act for the app and the driver app against the server. journeyStatus and setStatus
 * read and change journeys directly in the server's store. Every test signs in a new user, so its
 * list holds only its own orders. Tests that assign driver 14 restore it in finally.
 */
package com.calriria.delivery.clientname.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calriria.delivery.clientname.AppTest;
import com.calriria.delivery.clientname.R;
import com.calriria.delivery.clientname.database.SharedPreference;
import com.calriria.delivery.stubserver.Outage;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** My orders, paged newest first; an order's details; cancel and report from there. */
public class MyOrdersTest extends AppTest {

    /** A new user, signed in through the sign-in screen; returns the home intent. */
    static Intent signInNewUser() {
        // Each call creates a new user on the server, so orders from different tests never share a
        // list.
        return signIn(newUser().get("email_id").getAsString(), "secret123");
    }

    /** POSTs JSON to the stand-in server (with the signed-in user's key) and returns the answer. */
    static JsonObject post(String path, String json) {
        // The X-API-KEY header carries the auth_value the app saved at sign-in, so the server
        // treats the call as that user's.
        Request request = new Request.Builder().url(server.url() + path)
                .header("X-API-KEY", SharedPreference.getInstance(RuntimeEnvironment.getApplication()).getString("auth_value"))
                .post(RequestBody.create(MediaType.get("application/json"), json)).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // The answer must be a JSON object, or getAsJsonObject throws. I/O errors become an
            // AssertionError.
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The signed-in user places a one-drop bike order (as the order screen would); returns its journey_id. */
    static String placeOrder(String paymentType) {
        // One pickup and one drop-off on vehicle type 1. paymentType is placed into the JSON text
        // as given.
        JsonObject placed = post("saas_dev/index.php/User/Journey/requestJourneyNew", "{\"vehicle_type_id\":\"1\",\"payment_type\":\"" + paymentType + "\","
                + "\"pickup\":{\"pickup_lat\":\"6.4541\",\"pickup_lon\":\"3.3947\",\"pickup_address\":\"12 Marina Road\"},"
                + "\"sender\":{\"sender_name\":\"Ada Obi\",\"sender_contact\":\"08031234567\"},"
                + "\"drop_off\":[{\"drop_off_lat\":\"6.4654\",\"drop_off_lon\":\"3.4064\",\"drop_off_address\":\"5 Broad Street\","
                + "\"receiver_name\":\"Bola\",\"receiver_contact\":\"08020000001\"}]}");
        // The whole answer is the assertion message, so a refused order shows the server's reason.
        assertTrue(placed.toString(), placed.get("status").getAsBoolean());
        return placed.getAsJsonObject("response").get("journey_id").getAsString();
    }

    /** The driver app's side: driver 14 accepts the journey, then moves it through the given states. */
    static void driver(String journeyId, String... states) {
        // The assignment must succeed before any state is sent. With no states, the journey is
        // only assigned.
        assertTrue(post("stub/driver/assign", "{\"journey_id\":\"" + journeyId + "\",\"driver_id\":\"14\"}").get("status").getAsBoolean());
        driverMoves(journeyId, states);
    }

    static void driverMoves(String journeyId, String... states) {
        for (String state : states) {
            // The states are posted in the given order, all at the same position. Their answers
            // are not checked.
            post("stub/driver/status", "{\"journey_id\":\"" + journeyId + "\",\"state\":\"" + state + "\",\"lat\":\"6.4600\",\"lon\":\"3.4000\"}");
        }
    }

    /** Puts driver 14 back as the seed has it (place, state, rating). */
    static void freeDriver() {
        // The drivers array holds the seed. Entry 14 is deep-copied into the live drivers map, so
        // later changes to the live record leave the seed untouched.
        for (JsonElement d : server.store().arr("drivers")) {
            if (d.getAsJsonObject().get("driver_id").getAsString().equals("14")) {
                // The replacement is made while holding the store's lock, the same lock setStatus
                // takes.
                synchronized (server.store()) {
                    server.store().drivers.put("14", d.getAsJsonObject().deepCopy());
                }
            }
        }
    }

    /**
     * Returns the status of the first journey with that id, or null if there is none.
     */
    static String journeyStatus(String journeyId) {
        for (JsonObject j : server.store().journeys) {
            if (j.get("journey_id").getAsString().equals(journeyId)) return j.get("journey_status").getAsString();
        }
        return null;
    }

    private static String tripIdAt(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_trip_id_value)).getText().toString();
    }

    @Test
    public void pagesTheOrdersOpensOneReportsAndCancelsIt() {
        signInNewUser();
        String[] ids = new String[11];
        // Ten orders are paid with type "1" and the last, newest one with type "4". Eleven orders
        // fill a first page of ten plus one more.
        for (int i = 0; i < ids.length; i++) ids[i] = placeOrder(i == ids.length - 1 ? "4" : "1");
        // The balance is noted before the wallet-paid order is cancelled, so the refund can be
        // seen afterwards.
        String wallet = server.store().user(SharedPreference.getInstance(RuntimeEnvironment.getApplication()).getInt("user_id")).get("wallet_amount").getAsString();

        OrderListActivity orders = launch(OrderListActivity.class, new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class));
        RecyclerView list = orders.findViewById(R.id.rv_order_list);
        waitFor("the first page", () -> list.getAdapter().getItemCount() == 10);
        // Newest first: ids[10], placed last, is at position 0.
        assertEquals(ids[10], tripIdAt(list, 0));
        // scrolling to the end loads the next page
        list.scrollBy(0, 100000);
        waitFor("the second page", () -> list.getAdapter().getItemCount() == 11);
        // back at the top, pulling down starts again from the newest order
        String newest = placeOrder("1");
        list.scrollToPosition(0);
        orders.onRefresh();
        // The refresh reloads only the first page of ten, now headed by the order placed after the
        // list opened.
        waitFor("the refreshed first page", () -> list.getAdapter().getItemCount() == 10 && newest.equals(tripIdAt(list, 0)));

        // After the refresh, newest sits at position 0, so position 1 is ids[10].
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent detailsIntent = nextStarted();
        assertEquals(ids[10], detailsIntent.getStringExtra("journey_id"));
        OrderDetailHistoryActivity details = launch(OrderDetailHistoryActivity.class, detailsIntent);
        TextView tripId = details.findViewById(R.id.tv_trip_id_value);
        waitFor("the order's details", () -> ids[10].equals(tripId.getText().toString()));
        // The wallet-paid order has no driver, so it shows as pending.
        assertEquals(details.getString(R.string.pending), ((TextView) details.findViewById(R.id.tv_status)).getText().toString());
        assertEquals("Bola", ((TextView) details.findViewById(R.id.tv_name_d1)).getText().toString());

        details.findViewById(R.id.tv_report_this_trip).performClick();
        Intent report = nextStarted();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(ids[10], report.getStringExtra("journey_id"));

        // A pending order offers cancel. Confirming the dialog sends it, and the screen finishing
        // marks the answer.
        assertEquals(View.VISIBLE, details.findViewById(R.id.tv_cancel).getVisibility());
        details.findViewById(R.id.tv_cancel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
        waitFor("the cancel", details::isFinishing);
        assertEquals("Your order was cancelled", ShadowToast.getTextOfLatestToast());
        // After this cancel the store holds status "-1" for the journey.
        assertEquals("-1", journeyStatus(ids[10]));
        // paid from the wallet: refunded
        double refunded = Double.parseDouble(server.store().user(SharedPreference.getInstance(details).getInt("user_id")).get("wallet_amount").getAsString());
        // Only a strictly higher balance is checked, not the refunded amount.
        assertTrue(refunded > Double.parseDouble(wallet));
    }

    @Test
    public void retryIsOfferedOnlyWhileNoDriverIsFound() {
        signInNewUser();
        String id = placeOrder("1");
        // The status is set directly in the store, so the list reads "-3" on its first load.
        setStatus(id, "-3");
        OrderListActivity orders = launch(OrderListActivity.class, new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class));
        RecyclerView list = orders.findViewById(R.id.rv_order_list);
        waitFor("the order", () -> list.findViewHolderForAdapterPosition(0) != null);
        View retry = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_retry);
        assertEquals(View.VISIBLE, retry.getVisibility());
        // the journey is requested again and waits for a driver: the row is bound anew
        setStatus(id, "1");
        orders.onRefresh();
        waitFor("the pending order", () -> list.findViewHolderForAdapterPosition(0) != null && orders.getString(R.string.pending).equals(
                ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_status)).getText().toString()));
        // Once status "1" is bound to the same row, retry is hidden again.
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_retry).getVisibility());
    }

    /**
     * Sets the status of every journey with that id while holding the store's lock. An unknown id
     * changes nothing.
     */
    private static void setStatus(String journeyId, String status) {
        synchronized (server.store()) {
            for (JsonObject j : server.store().journeys) {
                if (j.get("journey_id").getAsString().equals(journeyId)) j.addProperty("journey_status", status);
            }
        }
    }

    @Test
    public void aPageThatFailedIsAskedForAgainOnTheNextScroll() {
        signInNewUser();
        for (int i = 0; i < 11; i++) placeOrder("1");
        OrderListActivity orders = launch(OrderListActivity.class, new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class));
        RecyclerView list = orders.findViewById(R.id.rv_order_list);
        waitFor("the first page", () -> list.getAdapter().getItemCount() == 10);
        // The outage covers only the second-page request. The failed load hides llLoadmore, which
        // is what the wait looks for.
        try (Outage o = new Outage(server, "User/Journey/userJourneyNew")) {
            list.scrollBy(0, 100000);
            waitFor("the failed page", () -> orders.llLoadmore.getVisibility() == View.GONE);
        }
        // Scrolling back a little and then to the end again raises a new end-of-list event, which
        // must ask for the page once more.
        list.scrollBy(0, -100);
        list.scrollBy(0, 100000);
        waitFor("the second page", () -> list.getAdapter().getItemCount() == 11);
    }

    @Test
    public void aRefreshThatFailsStopsItsSpinner() {
        signInNewUser();
        placeOrder("1");
        OrderListActivity orders = launch(OrderListActivity.class, new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class));
        RecyclerView list = orders.findViewById(R.id.rv_order_list);
        waitFor("the orders", () -> list.getAdapter().getItemCount() == 1);
        try (Outage o = new Outage(server, "User/Journey/userJourneyNew")) {
            // The spinner is switched on by hand, as a pull would. After the failed answer it must
            // be off.
            orders.swipeRefreshLayout.setRefreshing(true);
            orders.onRefresh();
            // The progress dialog closing marks that the failed answer has arrived.
            waitFor("the answer", () -> !orders.progressLoader.isShowing());
        }
        assertFalse(orders.swipeRefreshLayout.isRefreshing());
    }

    @Test
    public void aPickedUpOrderCannotBeCancelled() {
        signInNewUser();
        String id = placeOrder("1");
        try {
            driver(id);
            OrderDetailHistoryActivity details = launch(OrderDetailHistoryActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), OrderDetailHistoryActivity.class).putExtra("journey_id", id));
            TextView status = details.findViewById(R.id.tv_status);
            // With the journey only assigned, the details show the assigned status.
            waitFor("the order's details", () -> details.getString(R.string.assigned).equals(status.getText().toString()));
            // the parcel is picked up while the screen still offers to cancel
            driverMoves(id, "REACHED_TO_PICKUP_POINT", "START_RIDE");
            details.findViewById(R.id.tv_cancel).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
            waitFor("the answer", details::isFinishing);
            assertEquals("This order was already picked up and can no longer be cancelled", ShadowToast.getTextOfLatestToast());
            // The server refused the cancel, so the status stays at "4", the status the journey
            // has after these moves.
            assertEquals("4", journeyStatus(id));
        } finally {
            freeDriver();
        }
    }
}
