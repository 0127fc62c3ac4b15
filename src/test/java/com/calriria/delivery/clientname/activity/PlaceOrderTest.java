/*
 * Places orders end to end under Robolectric against the test server and checks what the server
 * stores. order and orderScreen set up the state the order screen reads. That means pickup and
 * drop in LocationDao, the static dataset cleared, and parcels added through
 * AddParcelDetailActivity, after which the screen is paused and resumed as on returning from
 * there. amount parses fare views, pay picks a payment method and continues, and journey and
 * wallet read the store back, so tests compare screen figures with the placed journey and
 * balances. The tests cover a cash order with a coupon started from the home map, wallet payment
 * with enough and with too little balance, and refusals for a missing receiver number and an
 * overload.
 */
package com.calriria.delivery.clientname.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calriria.delivery.clientname.AppTest;
import com.calriria.delivery.clientname.R;
import com.calriria.delivery.clientname.models.LocationDao;
import com.calriria.delivery.clientname.models.journey.journeyResDto.JourneyRes;
import com.calriria.delivery.stubserver.Store;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** Order details, parcels, quotation, coupon, payment, journey, confirmation. */
public class PlaceOrderTest extends AppTest {

    /** Signs in and holds a pickup and one drop in LocationDao as the home map leaves them, then opens the order screen. */
    private static OrderDetailsActivity order(String login, String receiverMobile, String parcel, String qty) {
        signIn(login, "secret123");
        LocationDao dao = new LocationDao();
        // A new LocationDao becomes the shared instance, replacing whatever an earlier test left.
        LocationDao.setInstance(dao);
        dao.setPickupLatLng(new LatLng(6.5244, 3.3792));
        dao.setPickupAddress("12 Marina, Lagos");
        dao.setDropOffLatLng1(new LatLng(6.5400, 3.3850));
        dao.setDropAddress1("4 Broad Street, Lagos");
        dao.setDropOffName1("Tunde Bello");
        // An empty receiverMobile leaves the drop without a number, which the refusal test relies
        // on.
        dao.setDropMobile1(receiverMobile);
        return orderScreen(new Intent(), parcel, qty);
    }

    /** Opens the order screen as the host would and adds the first drop's parcels through their screen. */
    private static OrderDetailsActivity orderScreen(Intent started, String parcel, String qty) {
        // dataset is static and outlives the screen, so it is cleared first; otherwise parcels
        // from an earlier test would remain in it.
        OrderDetailsActivity.dataset.clear();
        // setup runs create, start and resume, as a normal launch would.
        ActivityController<OrderDetailsActivity> controller = Robolectric.buildActivity(OrderDetailsActivity.class, started).setup();
        OrderDetailsActivity screen = controller.get();
        // The total is filled once the quotation arrives, and waiting for it keeps the clicks that
        // follow from racing that answer.
        waitFor("the quotation", () -> !text(screen, R.id.tv_total_amount).isEmpty());
        screen.findViewById(R.id.tv_add_parcel_one).performClick();
        AddParcelDetailActivity parcels = launch(AddParcelDetailActivity.class, nextStarted());
        ((Spinner) parcels.findViewById(R.id.spinner_select_type_one)).setSelection(Arrays.asList(AddParcelDetailActivity.spinner_items).indexOf(parcel));
        type(parcels, R.id.et_quantity_one, qty);
        parcels.findViewById(R.id.tv_submit).performClick();
        // Pausing and resuming mirrors returning from the parcel screen, so the order screen reads
        // the parcels just added; idling then runs the work this posts.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** The amount at the end of a fare view ("₦ 1935.0"). */
    private static double amount(Activity screen, int id) {
        // Every character but digits and dots is stripped, so "₦ 1935.0" parses to 1935.0; a view
        // with no digits would fail to parse.
        return Double.parseDouble(text(screen, id).replaceAll("[^0-9.]", ""));
    }

    private static JsonObject journey(Object journeyId) {
        synchronized (server.store()) {
            // The walk holds the store's lock, and the id is compared as text, so a number and a
            // String both match.
            for (JsonObject j : server.store().journeys) if (Store.text(j, "journey_id").equals(String.valueOf(journeyId))) return j;
        }
        // null when no journey has that id.
        return null;
    }

    private static double wallet(int userId) {
        return Store.num(server.store().user(userId), "wallet_amount");
    }

    private static String dialogMessage() {
        // Waits for the message dialog to show non-empty text before reading it.
        waitFor("a message", () -> !shownText(R.id.message_tv).isEmpty());
        return shownText(R.id.message_tv);
    }

    /**
     * method is the id of a payment radio button; idling lets its selection settle before Continue
     * is tapped.
     */
    private static void pay(OrderDetailsActivity screen, int method) {
        screen.findViewById(method).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.tv_continue).performClick();
    }

    @Test
    public void placesCashOrderWithCouponAndShowsItsPins() {
        // the home map: the device's place is the pickup, and again the drop
        LocationDao.setInstance(null);
        GoogleMapActivity home = launch(GoogleMapActivity.class, signIn("ada@example.com", "secret123"));
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(6.4500);
        here.setLongitude(3.3990);
        here.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) home.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        waitFor("the pickup's address", () -> !text(home, R.id.tv_pickcup_address).isEmpty());
        home.findViewById(R.id.btn_add_package_detail).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.iv_current_location).performClick();
        waitFor("the drop's address", () -> !text(home, R.id.tv_address_dp1).isEmpty() && home.findViewById(R.id.btn_add_package_detail).isEnabled());
        home.findViewById(R.id.btn_add_package_detail).performClick();
        OrderDetailsActivity screen = orderScreen(nextStarted(), "Small Box", "2");
        // The drop's address from the home map carries over to the receiver's address field.
        assertEquals(text(home, R.id.tv_address_dp1), text(screen, R.id.et_address_receiver_1));
        type(screen, R.id.et_full_name_receiver_1, "Tunde Bello");
        type(screen, R.id.et_mob_number_receiver_1, "08035550001");
        // The total before the coupon, kept to check the discount against.
        double total = amount(screen, R.id.tv_total_amount);
        screen.findViewById(R.id.tv_apply_coupon).performClick();
        Intent toCoupons = nextStarted();
        CouponsActivity coupons = launch(CouponsActivity.class, toCoupons);
        RecyclerView couponList = coupons.findViewById(R.id.rv_coupons);
        waitFor("the coupons", () -> couponList.getAdapter().getItemCount() > 0 && couponList.findViewHolderForAdapterPosition(0) != null);
        // WELCOME10's validity, from its first to its last day
        assertEquals("Valid From : 2024-01-01 to 2099-12-31", ((TextView) couponList.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_date_validity)).getText().toString());
        type(coupons, R.id.et_promocode, "WELCOME10");
        coupons.findViewById(R.id.tv_apply_promo_code).performClick();
        waitFor("the discount", () -> !shownText(R.id.tv_message).isEmpty());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        // The coupon screen's result intent is delivered to the order screen by hand, as
        // onActivityResult would deliver it on return.
        shadowOf(screen).receiveResult(toCoupons, Activity.RESULT_OK, shadowOf(coupons).getResultIntent());
        assertEquals("WELCOME10", text(screen, R.id.tv_discount_name));
        // WELCOME10 takes 10 percent rounded to whole naira: a total of 1935.0 loses
        // Math.round(193.5) = 194 and becomes 1741.0.
        assertEquals(total - Math.round(total * 0.10), amount(screen, R.id.tv_total_amount), 0.001);

        pay(screen, R.id.rb_cash);
        Intent confirm = nextStarted();
        assertEquals(OrderConfirmationActivity.class.getName(), confirm.getComponent().getClassName());
        OrderConfirmationActivity confirmation = launch(OrderConfirmationActivity.class, confirm);
        // The journey id shown on the confirmation finds the placed journey in the store.
        JsonObject j = journey(text(confirmation, R.id.tv_journey_id));
        assertEquals(Store.text(j, "pickup_pin"), text(confirmation, R.id.tv_pickup_pin));
        JsonObject receiver = j.getAsJsonArray("receiverList").get(0).getAsJsonObject();
        // The first drop's pin is shown with a D1- prefix.
        assertEquals("D1-" + Store.text(receiver, "drop_off_pin"), text(confirmation, R.id.tv_drop_off_pin_1));
        assertEquals("08035550001", Store.text(receiver, "receiver_contact"));
        assertEquals("Small Box", Store.text(j.getAsJsonArray("parcels").get(0).getAsJsonObject(), "parcel"));
        // The total the screen ended on, coupon included, must equal the final fare the server
        // stored.
        assertEquals(amount(screen, R.id.tv_total_amount), Store.num(j.getAsJsonObject("payment"), "final_fare"), 0.001);
        confirmation.findViewById(R.id.tv_track_your_order).performClick();
        assertEquals(OrderListActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void theTaxReadsAsMoneyAndTheWalletPaysWhenTheBalanceCoversTheFare() {
        OrderDetailsActivity ada = order("ada@example.com", "08035550002", "Envelope", "1");
        // the tax line is computed: total 1712.96 - delivery 1593.45 is 119.50999999999999 in doubles
        assertEquals("\u20A6 119.51", text(ada, R.id.tv_tax_charges));
        // Ada is user 1; her balance is read before paying so the deduction can be checked.
        double before = wallet(1), fare = amount(ada, R.id.tv_total_amount);
        pay(ada, R.id.rb_wallet);
        Intent confirm = nextStarted();
        try {
            // Paying by wallet takes exactly the fare from the balance, and the journey records
            // payment_type "4".
            assertEquals(before - fare, wallet(1), 0.001);
            JourneyRes placed = (JourneyRes) confirm.getSerializableExtra("journey_res");
            assertEquals("4", Store.text(journey(placed.getJourneyId()).getAsJsonObject("payment"), "payment_type"));
        } finally {
            // The fare is moved back in finally, restoring the shared balance even if an assertion
            // failed.
            server.store().walletMove(1, fare, 1, "test refund");
        }

        // Kemi is user 4, whose balance of 200 is refused for the fare, so no money moves and no
        // screen starts.
        OrderDetailsActivity kemi = order("kemi@example.com", "08035550003", "Envelope", "1");
        pay(kemi, R.id.rb_wallet);
        assertTrue(dialogMessage().contains("wallet balance is too low"));
        assertEquals(200, wallet(4), 0.001);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void missingReceiverMobileAndOverloadAreRefused() {
        // The journey count before, to prove afterwards that no journey was created.
        int journeys = server.store().journeys.size();
        // No receiver number and 30 Luggage, so two refusals are expected in turn.
        OrderDetailsActivity screen = order("ada@example.com", "", "Luggage", "30");
        pay(screen, R.id.rb_cash);
        // The missing number is caught on its field first, before any request.
        assertEquals(screen.getString(R.string.ord_enter_mobile), ((EditText) screen.findViewById(R.id.et_mob_number_receiver_1)).getError());

        type(screen, R.id.et_mob_number_receiver_1, "08035550004");
        // Idled so work posted by typing runs before Continue is tapped again.
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.tv_continue).performClick();
        // With the number present, the load is refused next, in a dialog naming the van's limit.
        assertTrue(dialogMessage().contains("more than the Van can carry"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(journeys, server.store().journeys.size());
    }
}
