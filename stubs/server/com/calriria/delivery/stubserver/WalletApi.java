/*
 * Stand-in server, wallet area: takes the place of the backend's wallet, transfer, top-up
 * (online transactions), withdraw and wallet-history endpoints, and of the card gateway's bank
 * list (Flutterwave's /v2/banks/NG, from data.json). Top-ups credit the wallet only for a
 * transaction in the state "paid"; the billing stand-ins answer unpaid and nothing here sets that
 * state, so only a test that marks the transaction paid in the store makes a top-up credit.
 */
package com.calriria.delivery.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

import static com.calriria.delivery.stubserver.StubServer.fail;
import static com.calriria.delivery.stubserver.StubServer.ok;
import static com.calriria.delivery.stubserver.Store.money;
import static com.calriria.delivery.stubserver.Store.num;
import static com.calriria.delivery.stubserver.Store.text;

class WalletApi {

    private final StubServer server;
    private final Store store;

    WalletApi(StubServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.post("User/Wallet/getWallet", this::getWallet);
        server.post("User/Wallet/getWalletTransactions", this::history);
        server.post("User/Payment/transferWalletAmount", this::transfer);
        server.post("Utility/Payment/withdrawWallet", this::withdraw);
        server.post("Utility/Payment/createOnlineTransaction", this::createTransaction);
        server.post("Utility/Payment/addTowallet", this::addToWallet);
        server.prefix("/v2/banks/", this::banks);
    }

    private Object getWallet(StubServer.Request req) {
        JsonObject u = store.user(req.userId());
        if (u == null) return fail("Unknown user");
        JsonObject r = new JsonObject();
        synchronized (store) {
            r.addProperty("wallet_amount", text(u, "wallet_amount"));
            r.addProperty("credit_limit", text(u, "credit_limit"));
            r.addProperty("wallet_id", text(u, "wallet_id"));
        }
        return ok("Wallet", r);
    }

    private Object history(StubServer.Request req) {
        int userId = req.userId();
        JsonArray list = new JsonArray();
        synchronized (store) {
            for (int i = store.walletTransactions.size() - 1; i >= 0; i--) {
                JsonObject t = store.walletTransactions.get(i);
                if (t.get("user_id").getAsInt() == userId) list.add(t.deepCopy());
            }
        }
        JsonObject r = new JsonObject();
        r.add("wallet_transactions", list);
        return ok(list.size() == 0 ? "No wallet transactions yet" : "Wallet transactions", r);
    }

    private static double amountOf(StubServer.Request req) {
        return Math.round(req.dbl("amount", 0) * 100) / 100.0;
    }

    private Object transfer(StubServer.Request req) {
        int userId = req.userId();
        JsonObject u = store.user(userId);
        if (u == null) return fail("Unknown user");
        double amount = amountOf(req);
        if (amount <= 0) return fail("Enter an amount");
        String recipient = req.str("recipient").trim();
        JsonObject to = null;
        synchronized (store) {
            for (JsonObject o : store.users.values()) {
                if (recipient.equalsIgnoreCase(text(o, "wallet_id"))) to = o;
            }
        }
        if (to == null) to = store.userByContact(recipient);
        if (to == null) return fail("No wallet belongs to " + recipient);
        if (to == u) return fail("You cannot send money to your own wallet");
        synchronized (store) {
            if (store.walletMove(userId, amount, 2, "Sent to " + text(to, "name") + " (" + text(to, "wallet_id") + ")") == null) {
                return fail("Your wallet balance is too low");
            }
            store.walletMove(to.get("user_id").getAsInt(), amount, 1, "Received from " + text(u, "name") + " (" + text(u, "wallet_id") + ")");
            JsonObject r = ok("Sent " + money(amount) + " to " + text(to, "name"), null);
            r.addProperty("updated_wallet", text(u, "wallet_amount"));
            return r;
        }
    }

    private JsonObject bank(String code) {
        for (JsonElement e : store.arr("banks")) {
            if (text(e.getAsJsonObject(), "Code").equals(code.trim())) return e.getAsJsonObject();
        }
        return null;
    }

    private Object withdraw(StubServer.Request req) {
        int userId = req.userId();
        JsonObject u = store.user(userId);
        if (u == null) return fail("Unknown user");
        double amount = amountOf(req);
        if (amount <= 0) return fail("Enter an amount");
        JsonObject bank = bank(req.str("bankName"));
        if (bank == null) return fail("Choose a bank");
        String account = req.str("accountNumber").trim();
        if (!account.matches("[0-9]{10}")) return fail("Enter the 10-digit account number");
        synchronized (store) {
            if (store.walletMove(userId, amount, 2, "Withdrawn to " + text(bank, "Name") + " account " + account) == null) {
                return fail("Your wallet balance is too low");
            }
            JsonObject r = ok("Sent " + money(amount) + " to your " + text(bank, "Name") + " account", null);
            r.addProperty("balance", text(u, "wallet_amount"));
            return r;
        }
    }

    private Object createTransaction(StubServer.Request req) {
        int userId = req.userId();
        if (store.user(userId) == null) return fail("Unknown user");
        double amount = amountOf(req);
        if (amount <= 0) return fail("Enter an amount");
        String gateway = req.str("platformType").trim();
        JsonObject keys = store.obj("gateways").getAsJsonObject("2".equals(gateway) ? "paystack" : "rave");
        if (keys == null) return fail("Unknown payment gateway");
        JsonObject t = new JsonObject();
        t.addProperty("transaction_id", String.valueOf(store.newId()));
        t.addProperty("tx_ref", "TX-" + UUID.randomUUID().toString().substring(0, 13).toUpperCase());
        t.addProperty("user_id", userId);
        t.addProperty("amount", amount);
        t.addProperty("gateway", "2".equals(gateway) ? "paystack" : "rave");
        t.addProperty("request_for", req.str("request_for"));
        t.addProperty("state", "pending");
        t.addProperty("created_at", Store.now());
        synchronized (store) {
            store.onlineTransactions.add(t);
        }
        JsonObject r = new JsonObject();
        r.addProperty("public_key", text(keys, "public_key"));
        r.addProperty("secret_key", text(keys, "secret_key"));
        r.addProperty("encryption_key", text(keys, "encryption_key"));
        r.addProperty("tx_ref", text(t, "tx_ref"));
        r.addProperty("transaction_id", text(t, "transaction_id"));
        r.addProperty("isProduction", false);
        JsonObject ps = new JsonObject();
        ps.addProperty("access_code", "AC-" + text(t, "tx_ref"));
        r.add("pay_stack_res", ps);
        return ok("Transaction created", r);
    }

    /** An online transaction by transaction_id or tx_ref. */
    JsonObject onlineTransaction(String ref) {
        if (ref == null || ref.trim().isEmpty()) return null;
        synchronized (store) {
            for (JsonObject t : store.onlineTransactions) {
                if (ref.trim().equals(text(t, "transaction_id")) || ref.trim().equals(text(t, "tx_ref"))) return t;
            }
        }
        return null;
    }

    private Object addToWallet(StubServer.Request req) {
        int userId = req.userId();
        String response = req.str("response");
        JsonObject found = null;
        synchronized (store) {
            for (JsonObject t : store.onlineTransactions) {
                if (t.get("user_id").getAsInt() != userId) continue;
                if (!response.isEmpty() && (response.contains(text(t, "tx_ref")) || response.equals(text(t, "transaction_id")))) found = t;
            }
            if (found == null) return fail("No such payment");
            if (!"paid".equals(text(found, "state"))) return fail("The payment was not completed, so your wallet was not credited");
            found.addProperty("state", "credited");
            store.walletMove(userId, num(found, "amount"), 1, "Top-up by card (" + text(found, "gateway") + ", " + text(found, "tx_ref") + ")");
        }
        return ok("Your wallet was topped up with " + money(num(found, "amount")), null);
    }

    /**
     * Any path under /v2/banks/ gets the same stored bank list, because the country code after the
     * prefix is ignored; Flutterwave's endpoint returns the banks of the country named in the
     * path.
     */
    private Object banks(StubServer.Request req) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "success");
        o.addProperty("message", "Banks");
        JsonObject data = new JsonObject();
        data.add("Banks", store.arr("banks"));
        o.add("data", data);
        return o;
    }
}
