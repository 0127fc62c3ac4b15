/*
 * Exercises the wallet screens against the server's store, comparing what they show or save with
 * the store's user records. Most tests sign in, open the wallet from the home drawer and move to a
 * sub-screen; the payment history tests build that screen directly. Balances are read from the
 * store as text to compare with shown values and as numbers to check amounts. Clicks go through
 * click(), which drains the main looper after each one, and toast() clears the last toast so the
 * next call waits for a new one. Plan features, added wallet transactions and a placed journey are
 * put back in finally blocks.
 */
package com.calriria.delivery.clientname.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calriria.delivery.clientname.AppTest;
import com.calriria.delivery.clientname.R;
import com.calriria.delivery.clientname.database.SharedPreference;
import com.calriria.delivery.clientname.utility.WhiteProgressDialog;
import com.calriria.delivery.stubserver.Store;
import com.flutterwave.raveandroid.RavePayActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

/** The wallet, its top-up, withdraw, transfer, payment history and transactions. */
public class WalletTest extends AppTest {

    /**
     * Store user ids of the two accounts the tests sign in as; W1004 is user 4's wallet id, as
     * sendsToAnotherWallet checks.
     */
    private static final int ADA = 1, KEMI = 4;

    /**
     * The balance as the store's text, for comparing with what the screens show or save.
     */
    private static String balance(int userId) {
        return Store.text(server.store().user(userId), "wallet_amount");
    }

    /**
     * The same balance as a number, for checking amounts added or taken.
     */
    private static double amount(int userId) {
        return Store.num(server.store().user(userId), "wallet_amount");
    }

    /** Signs in and opens the wallet from the home screen's drawer. */
    private static PaymentWalletActivity wallet(String login) {
        GoogleMapActivity home = launch(GoogleMapActivity.class, signIn(login, "secret123"));
        // Clears the saved wallet_amount so the wait below sees the value the wallet screen
        // writes, not one left from earlier.
        SharedPreference.getInstance(home).putString("wallet_amount", "");
        click(home, R.id.ll_payment_wallet);
        PaymentWalletActivity wallet = launch(PaymentWalletActivity.class, nextStarted());
        // A non-empty wallet_amount in shared preferences marks the balance as loaded.
        waitFor("the balance", () -> !SharedPreference.getInstance(wallet).getString("wallet_amount").isEmpty());
        return wallet;
    }

    private static <T extends Activity> T open(PaymentWalletActivity wallet, int item, Class<T> screen) {
        // Clicks the wallet item and launches whatever activity it started, typed as the caller
        // asks.
        click(wallet, item);
        return launch(screen, nextStarted());
    }

    /** Clicks as a user does: ButterKnife takes one click per turn of the main looper. */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Idling after each click lets the next click in a row be taken.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for a toast and returns its text. */
    private static String toast() {
        waitFor("a message", () -> ShadowToast.getLatestToast() != null);
        String t = ShadowToast.getTextOfLatestToast();
        // Reset after reading so a later toast() waits for a new toast instead of returning this
        // one.
        ShadowToast.reset();
        return t;
    }

    private static void feature(String id, String active) {
        // Sets isActive on the matching feature of plan 15 in the store; a feature id found in no
        // entry changes nothing.
        for (JsonElement f : server.store().obj("plans").getAsJsonObject("15").getAsJsonArray("features_list")) {
            if (id.equals(Store.text(f.getAsJsonObject(), "feature_id"))) f.getAsJsonObject().addProperty("isActive", active);
        }
    }

    @Test
    public void showsTheBalanceAndCreditLimitAndThePlansCards() {
        // Features 43 and 47 are set to "100" for this test and back to "101" in finally, so later
        // tests see the store as before.
        feature("43", "100");
        feature("47", "100");
        try {
            PaymentWalletActivity wallet = wallet("ada");
            assertEquals(balance(ADA), SharedPreference.getInstance(wallet).getString("wallet_amount"));
            // Both amounts are shown after the currency sign and a space.
            assertEquals("\u20A6 " + balance(ADA), text(wallet, R.id.tv_wallet_balance));
            assertEquals("\u20A6 " + Store.text(server.store().user(ADA), "credit_limit"), text(wallet, R.id.tv_credit_limit));
            // With both features at "100" the assertions expect the transfer card and the
            // transactions link hidden and the top-up and history cards shown.
            assertEquals(View.GONE, wallet.findViewById(R.id.cv_wallet_to_wallet).getVisibility());
            assertEquals(View.GONE, wallet.findViewById(R.id.tv_transactions).getVisibility());
            assertEquals(View.VISIBLE, wallet.findViewById(R.id.cv_account_to_wallet).getVisibility());
            assertEquals(View.VISIBLE, wallet.findViewById(R.id.cv_payment_history).getVisibility());
        } finally {
            feature("43", "101");
            feature("47", "101");
        }
    }

    /** Chooses a gateway for the amount; returns what the app opened for a result. */
    private static ShadowActivity.IntentForResult topUp(AccountToWalletActivity screen, int gateway) {
        // Enters 500, taps add money, then taps the chosen gateway's icon.
        type(screen, R.id.et_amount_value, "500");
        click(screen, R.id.tv_add_money);
        click(screen, gateway);
        ShadowActivity.IntentForResult[] r = new ShadowActivity.IntentForResult[1];
        // the host lists every start here, the wallet screen's own (code -1) too
        waitFor("the gateway", () -> (r[0] = shadowOf(screen).getNextStartedActivityForResult()) != null && r[0].requestCode != -1);
        return r[0];
    }

    @Test
    public void anUnpaidTopUpLeavesTheWalletAsItWas() {
        // The balance is compared as text so any change at all fails.
        String before = balance(KEMI);
        AccountToWalletActivity screen = open(wallet("kemi"), R.id.ll_account_to_wallet, AccountToWalletActivity.class);
        ShadowActivity.IntentForResult rave = topUp(screen, R.id.iv_rave);
        // The payment activity is built from the app's intent and set up with no payment made, and
        // its result code and intent are handed back to the top-up screen as if it had closed.
        RavePayActivity checkout = Robolectric.buildActivity(RavePayActivity.class, rave.intent).setup().get();
        shadowOf(screen).receiveResult(rave.intent, shadowOf(checkout).getResultCode(), shadowOf(checkout).getResultIntent());
        // The screen's toast for the cancelled result, trailing space included.
        assertEquals("CANCELLED ", toast());
        assertEquals(before, balance(KEMI));
    }

    @Test
    public void aPaidTopUpCreditsTheWallet() {
        double before = amount(KEMI);
        AccountToWalletActivity screen = open(wallet("kemi"), R.id.ll_account_to_wallet, AccountToWalletActivity.class);
        ShadowActivity.IntentForResult rave = topUp(screen, R.id.iv_rave);
        // the test plays the gateway: it marks the pending transaction paid and answers success
        String txRef = rave.intent.getStringExtra("txRef");
        synchronized (server.store()) {
            // Marks paid the online transaction whose tx_ref matches the gateway intent's txRef,
            // under the store lock.
            for (JsonObject t : server.store().onlineTransactions) if (Store.text(t, "tx_ref").equals(txRef)) t.addProperty("state", "paid");
        }
        // The success response carries the same txRef that was marked paid.
        shadowOf(screen).receiveResult(rave.intent, RavePayActivity.RESULT_SUCCESS,
                new Intent().putExtra("response", "{\"status\":\"success\",\"txRef\":\"" + txRef + "\"}"));
        // The balance is checked only after the success dialog is confirmed.
        okDialog().findViewById(R.id.ok_btn).performClick();
        // The new balance is the old one plus the 500 typed in topUp, e.g. 1200.0 becomes 1700.0.
        assertEquals(before + 500, amount(KEMI), 0.001);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aTopUpAmountThatIsNoNumberIsAskedForAgain() {
        AccountToWalletActivity screen = open(wallet("kemi"), R.id.ll_account_to_wallet, AccountToWalletActivity.class);
        // A lone dot is no number, so the screen must set the enter-amount error on the field.
        type(screen, R.id.et_amount_value, ".");
        click(screen, R.id.tv_add_money);
        // String.valueOf turns a null error into "null", so a missing error fails the comparison
        // instead of throwing.
        assertEquals(screen.getString(R.string.enter_amount), String.valueOf(screen.etAmountValue.getError()));
    }

    /** Picks the first bank from the list, then sends the amount to an account there. */
    private static void withdraw(WalletToAccountActivity screen, String amount) {
        // Waits until the newest dialog is no longer showing before choosing a bank.
        waitFor("the bank list", () -> !ShadowDialog.getLatestDialog().isShowing());
        click(screen, R.id.tv_bank_name);
        // The bank list is the RecyclerView cuntry_Pic in the newest dialog.
        RecyclerView banks = ShadowDialog.getLatestDialog().findViewById(R.id.cuntry_Pic);
        waitFor("the banks", () -> banks.findViewHolderForAdapterPosition(0) != null);
        banks.findViewHolderForAdapterPosition(0).itemView.performClick();
        type(screen, R.id.et_account_number, "0123456789");
        type(screen, R.id.et_amount, amount);
        click(screen, R.id.tv_send_money);
    }

    private static void transfer(WalletToWalletActivity screen, String amount, String walletId) {
        type(screen, R.id.et_amount_value, amount);
        type(screen, R.id.et_another_wallet_id, walletId);
        click(screen, R.id.tv_send_money);
    }

    @Test
    public void withdrawsToABankAccount() {
        double before = amount(ADA);
        WalletToAccountActivity screen = open(wallet("ada"), R.id.ll_wallet_to_account, WalletToAccountActivity.class);
        withdraw(screen, "100");
        okDialog().findViewById(R.id.ok_btn).performClick();
        // The balance drops by exactly the 100 sent, and the saved wallet_amount must match the
        // store's new value.
        assertEquals(before - 100, amount(ADA), 0.001);
        assertEquals(balance(ADA), SharedPreference.getInstance(screen).getString("wallet_amount"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void sendsToAnotherWallet() {
        double from = amount(ADA), to = amount(KEMI);
        WalletToWalletActivity screen = open(wallet("ada"), R.id.ll_wallet_to_wallet, WalletToWalletActivity.class);
        // Sends 10 to W1004, so user 1's balance must fall by 10 and user 4's rise by 10.
        transfer(screen, "10", "W1004");
        okDialog().findViewById(R.id.ok_btn).performClick();
        assertEquals(from - 10, amount(ADA), 0.001);
        assertEquals(to + 10, amount(KEMI), 0.001);
        assertEquals(balance(ADA), SharedPreference.getInstance(screen).getString("wallet_amount"));
    }

    @Test
    public void refusesAnUnknownWalletAndAShortBalance() {
        String before = balance(KEMI);
        // One more than user 4's whole balance, e.g. 250.0 gives "251.0", so both screens must
        // refuse it.
        String tooMuch = String.valueOf(amount(KEMI) + 1);
        PaymentWalletActivity wallet = wallet("kemi");
        WalletToWalletActivity transfer = open(wallet, R.id.ll_wallet_to_wallet, WalletToWalletActivity.class);
        // An unknown wallet id is refused with a toast naming it.
        transfer(transfer, "1", "W9999");
        assertEquals("No wallet belongs to W9999", toast());
        // The same screen is used again; toast() cleared the first message.
        transfer(transfer, tooMuch, "W1001");
        assertEquals("Your wallet balance is too low", toast());

        WalletToAccountActivity withdraw = open(wallet, R.id.ll_wallet_to_account, WalletToAccountActivity.class);
        withdraw(withdraw, tooMuch);
        assertEquals("Your wallet balance is too low", toast());
        // Compared as text, the balance is unchanged after all three refused attempts.
        assertEquals(before, balance(KEMI));
    }

    private static int count(int userId, int mode) {
        // Counts a user's wallet transactions in the store; mode 0 counts all of them, any other
        // mode only that mode, and the test uses 2 for the debit list and 1 for the credit list.
        int n = 0;
        for (JsonObject t : server.store().walletTransactions) {
            if (t.get("user_id").getAsInt() == userId && (mode == 0 || t.get("mode").getAsInt() == mode)) n++;
        }
        return n;
    }

    @Test
    public void listsTheWalletsCreditsAndDebits() {
        PaymentHistoryActivity screen = open(wallet("ada"), R.id.ll_payment_history, PaymentHistoryActivity.class);
        // The all and debit lists exist at launch; the credit list is looked up only after its tab
        // is chosen.
        RecyclerView all = screen.findViewById(R.id.rv_all_fragment), debit = screen.findViewById(R.id.rv_debit_fragment);
        waitFor("all", () -> all.getAdapter().getItemCount() == count(ADA, 0));
        waitFor("debits", () -> debit.getAdapter().getItemCount() == count(ADA, 2));
        assertEquals("Debit", firstType(debit));
        click(screen, R.id.tv_credit);
        waitFor("credits", () -> screen.findViewById(R.id.rv_credit_fragment) != null);
        RecyclerView credit = screen.findViewById(R.id.rv_credit_fragment);
        waitFor("credits", () -> credit.getAdapter().getItemCount() == count(ADA, 1));
        assertEquals("Credit", firstType(credit));
    }

    @Test
    public void leavingThePaymentHistoryBeforeItsRepliesClosesItsLoaders() {
        signIn(newUser().get("email_id").getAsString(), "secret123");
        // Loaders already showing are counted first, so dialogs left from sign-in don't affect the
        // check.
        long before = loadersShown();
        // the stand-in answers no request while a test holds its store: the user leaves first
        synchronized (server.store()) {
            ActivityController<PaymentHistoryActivity> history = Robolectric.buildActivity(PaymentHistoryActivity.class).setup();
            // Setup must show two loaders while the lock holds back the server's answers.
            assertEquals(before + 2, loadersShown());
            // Destroying the screen before any reply must dismiss both loaders.
            history.pause().stop().destroy();
            assertEquals(before, loadersShown());
        }
        // The lock is released first, then the test waits for the requests still pending to end.
        waitForBackend("the requests to end");
    }

    private static long loadersShown() {
        // Counts shown dialogs that are WhiteProgressDialog and still showing.
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof WhiteProgressDialog && d.isShowing()).count();
    }

    @Test
    public void aTransactionWithoutDescriptionShowsNoneWhenItsRowIsReused() {
        JsonObject user = newUser();
        int userId = user.get("user_id").getAsInt();
        synchronized (server.store()) {
            // listed newest first: ten with a description, then ten older ones without
            for (int i = 0; i < 20; i++) {
                JsonObject t = new JsonObject();
                t.addProperty("wallet_transaction_id", String.valueOf(server.store().newId()));
                t.addProperty("user_id", userId);
                t.addProperty("amount", "100.00");
                t.addProperty("mode", 1);
                // Only i 10 to 19 get a description; listed newest first, i 19 is at position 0
                // and i 0 at position 19, so positions 0 to 9 have descriptions.
                if (i >= 10) t.addProperty("description", "Top-up " + i);
                t.addProperty("balance", "100.00");
                t.addProperty("transaction_date", "2024-05-02 10:15:00");
                server.store().walletTransactions.add(t);
            }
        }
        try {
            signIn(user.get("email_id").getAsString(), "secret123");
            RecyclerView all = Robolectric.buildActivity(PaymentHistoryActivity.class).setup().get().findViewById(R.id.rv_all_fragment);
            waitFor("the transactions", () -> all.getAdapter().getItemCount() == 20 && all.getChildCount() > 0);
            // Scrolls far past the end so views bound to rows with a description are reused for
            // rows without one.
            all.scrollBy(0, 100000);
            shadowOf(Looper.getMainLooper()).idle();
            // The last attached row must be position 19, proving the list reached its end.
            assertEquals(19, all.getChildAdapterPosition(all.getChildAt(all.getChildCount() - 1)));
            for (int i = 0; i < all.getChildCount(); i++) {
                // Rows 0 to 9 have a description and are skipped; every later row must show empty
                // text.
                if (all.getChildAdapterPosition(all.getChildAt(i)) < 10) continue;
                assertEquals("", ((TextView) all.getChildAt(i).findViewById(R.id.tv_trip_description)).getText().toString());
            }
        } finally {
            synchronized (server.store()) {
                // Removes every transaction of this user so other tests' counts stay as they were.
                server.store().walletTransactions.removeIf(t -> t.get("user_id").getAsInt() == userId);
            }
        }
    }

    private static String firstType(RecyclerView list) {
        // Waits for the first row to be bound, then reads its payment type label.
        waitFor("a row", () -> list.findViewHolderForAdapterPosition(0) != null);
        return ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_payment_type)).getText().toString();
    }

    @Test
    public void listsTheUsersJourneyPayments() throws IOException {
        PaymentWalletActivity wallet = wallet("ada");
        // The order is placed with the API key the wallet screen saved, so it belongs to the
        // signed-in user.
        String journey = placeCashOrder(SharedPreference.getInstance(wallet).getString("auth_value"));
        try {
            TransactionActivity screen = open(wallet, R.id.tv_transactions, TransactionActivity.class);
            RecyclerView list = screen.findViewById(R.id.rv_transactions);
            waitFor("the transactions", () -> list.findViewHolderForAdapterPosition(0) != null);
            View row = list.findViewHolderForAdapterPosition(0).itemView;
            assertEquals(journey, ((TextView) row.findViewById(R.id.tv_journey_id_value)).getText().toString());
            // The newly placed journey must be in row 0, with its payment shown as Cash.
            assertEquals("Cash", ((TextView) row.findViewById(R.id.tv_transaction_by_value)).getText().toString());
        } finally {
            synchronized (server.store()) {
                // Removes the journey and its notifications so later lists don't include them.
                server.store().journeys.removeIf(j -> journey.equals(Store.text(j, "journey_id")));
                server.store().notifications.removeIf(n -> journey.equals(Store.text(n, "journey_id")));
            }
        }
    }

    /** An order paid in cash, placed on the server with the user's session; returns its journey id. */
    private static String placeCashOrder(String apiKey) throws IOException {
        // The body gives a pickup, one drop-off and payment_type "1"; the test then expects the
        // journey listed with Cash.
        String order = "{\"vehicle_type_id\":\"1\",\"pickup_lat\":\"6.4497\",\"pickup_lon\":\"3.3985\",\"payment_type\":\"1\","
                + "\"sender\":{\"sender_name\":\"Ada Obi\",\"sender_contact\":\"08031234567\"},\"drop_off\":[{\"drop_off_lat\":\"6.477\","
                + "\"drop_off_lon\":\"3.369\",\"drop_off_address\":\"Iganmu\",\"receiver_name\":\"Kemi\",\"receiver_contact\":\"08030000004\"}]}";
        Request request = new Request.Builder().url(server.url() + "saas_dev/index.php/User/Journey/requestJourneyNew")
                .header("X-API-KEY", apiKey).post(RequestBody.create(MediaType.get("application/json"), order)).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject res = JsonParser.parseString(response.body().string()).getAsJsonObject();
            // The id is read from the reply's response.journey_id; a reply without it throws and
            // fails the test.
            return res.getAsJsonObject("response").get("journey_id").getAsString();
        }
    }
}
