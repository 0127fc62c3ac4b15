/*
 * Stand-in server's in-memory store: takes the place of the backend's database. Seeded from
 * data.json beside this class (users, plans, app versions, pages, places, drivers, fares, coupons,
 * issue types, FAQ, banks ...); sessions, OTPs, journeys, wallets, tickets and notifications then
 * live and change here while the server runs.
 */
package com.calriria.delivery.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Store {

    /** An open session: the X-API-KEY value and whose it is (user 0 is the guest). */
    public static class Session {
        public final String key;
        public final int userId;
        public final String deviceId;

        Session(String key, int userId, String deviceId) {
            this.key = key;
            this.userId = userId;
            this.deviceId = deviceId;
        }
    }

    private static final SecureRandom RANDOM = new SecureRandom();

    /** The seed as read (read-only lists: plans, pages, places, drivers, fares ...). */
    public final JsonObject data;
    /** Users by user_id; each a JSON object with the LoginRes field names plus password, username. */
    public final Map<Integer, JsonObject> users = new LinkedHashMap<>();
    public final Map<String, Session> sessions = new LinkedHashMap<>();
    /** The last OTP sent per user. */
    public final Map<Integer, String> otps = new LinkedHashMap<>();
    /** A new contact waiting for its OTP, per user (change of number). */
    public final Map<Integer, String> pendingContacts = new LinkedHashMap<>();

    public final List<JsonObject> journeys = new ArrayList<>();
    public final List<JsonObject> walletTransactions = new ArrayList<>();
    public final List<JsonObject> onlineTransactions = new ArrayList<>();
    public final List<JsonObject> tickets = new ArrayList<>();
    public final List<JsonObject> discussions = new ArrayList<>();
    public final List<JsonObject> notifications = new ArrayList<>();
    /** Photos the app uploaded (tickets, discussions), by their path on this server. */
    public final Map<String, byte[]> uploads = new LinkedHashMap<>();
    public final List<JsonObject> appRatings = new ArrayList<>();
    public final List<JsonObject> driverRatings = new ArrayList<>();
    /** Drivers by driver_id: the seed's drivers, whose positions and states change. */
    public final Map<String, JsonObject> drivers = new LinkedHashMap<>();

    private int nextUserId = 1;
    private int nextId = 1000;

    private Store(JsonObject data) {
        this.data = data;
        for (JsonElement e : arr("users")) {
            JsonObject u = e.getAsJsonObject().deepCopy();
            int id = u.get("user_id").getAsInt();
            users.put(id, u);
            nextUserId = Math.max(nextUserId, id + 1);
        }
        for (JsonElement e : arr("drivers")) {
            JsonObject d = e.getAsJsonObject().deepCopy();
            drivers.put(d.get("driver_id").getAsString(), d);
        }
        for (JsonElement e : arr("wallet_transactions")) walletTransactions.add(e.getAsJsonObject().deepCopy());
        String guest = data.has("guest_key") ? data.get("guest_key").getAsString() : "";
        if (!guest.isEmpty()) sessions.put(guest, new Session(guest, 0, "guest"));
    }

    static Store load() {
        JsonElement data = json("data.json");
        if (data == null) throw new IllegalStateException("data.json is not on the class path beside Store");
        return new Store(data.getAsJsonObject());
    }

    /** A JSON resource on the class path (a name beside Store, or a /path); null when there is none. */
    static JsonElement json(String resource) {
        try (InputStream in = Store.class.getResourceAsStream(resource)) {
            return in == null ? null : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A list of the seed ([] when absent). */
    public JsonArray arr(String key) {
        return data.has(key) ? data.getAsJsonArray(key) : new JsonArray();
    }

    public JsonObject obj(String key) {
        return data.has(key) ? data.getAsJsonObject(key) : new JsonObject();
    }

    public synchronized int newId() {
        return nextId++;
    }

    // ---- users ----

    public synchronized JsonObject user(int userId) {
        return users.get(userId);
    }

    public synchronized JsonObject addUser(JsonObject u) {
        int id = nextUserId++;
        u.addProperty("user_id", id);
        u.addProperty("user_uuid", "user-" + UUID.randomUUID());
        if (!u.has("wallet_amount")) u.addProperty("wallet_amount", "0");
        if (!u.has("credit_limit")) u.addProperty("credit_limit", "0");
        if (!u.has("user_status")) u.addProperty("user_status", "1");
        if (!u.has("image")) u.addProperty("image", "");
        users.put(id, u);
        return u;
    }

    /** Digits of a phone number without leading zeros, so "08031234567" and "8031234567" match. */
    public static String phoneKey(String s) {
        String digits = s == null ? "" : s.replaceAll("[^0-9]", "");
        return digits.replaceFirst("^0+", "");
    }

    public synchronized JsonObject userByContact(String contact) {
        String k = phoneKey(contact);
        if (k.isEmpty()) return null;
        for (JsonObject u : users.values()) {
            if (k.equals(phoneKey(text(u, "contact")))) return u;
        }
        return null;
    }

    /** Finds a user by email, username or mobile number. */
    public synchronized JsonObject userByLogin(String login) {
        String l = login == null ? "" : login.trim();
        if (l.isEmpty()) return null;
        for (JsonObject u : users.values()) {
            if (l.equalsIgnoreCase(text(u, "email_id")) || l.equalsIgnoreCase(text(u, "username"))) return u;
        }
        return l.matches("[0-9+ ]+") ? userByContact(l) : null;
    }

    public synchronized JsonObject userBySocial(String signupType, String socialId) {
        for (JsonObject u : users.values()) {
            if (signupType.equals(text(u, "signup_type")) && socialId.equals(text(u, "social_id"))) return u;
        }
        return null;
    }

    // ---- sessions ----

    public synchronized Session session(String key) {
        return key == null || key.isEmpty() ? null : sessions.get(key);
    }

    public synchronized Session sessionOf(int userId) {
        for (Session s : sessions.values()) if (s.userId == userId) return s;
        return null;
    }

    public synchronized Session openSession(int userId, String deviceId) {
        Session s = new Session(UUID.randomUUID().toString().replace("-", ""), userId, deviceId);
        sessions.put(s.key, s);
        return s;
    }

    /** Ends every session of the user (their keys then get 403). */
    public synchronized void endSessions(int userId) {
        sessions.values().removeIf(s -> s.userId == userId && userId > 0);
    }

    public synchronized void endSession(String key) {
        Session s = sessions.get(key);
        if (s != null && s.userId > 0) sessions.remove(key);
    }

    // ---- OTPs ("sent" by printing, as an SMS stand-in) ----

    public synchronized String sendOtp(int userId, String countryCode, String contact) {
        String otp = String.format("%04d", RANDOM.nextInt(10000));
        otps.put(userId, otp);
        System.out.println("SMS to " + countryCode + " " + contact + " (user " + userId + "): your OTP is " + otp);
        return otp;
    }

    /** True when the OTP is the last one sent to that user; it is then used up. */
    public synchronized boolean checkOtp(int userId, String otp) {
        String sent = otps.get(userId);
        if (sent != null && sent.equals(otp == null ? "" : otp.trim())) {
            otps.remove(userId);
            return true;
        }
        return false;
    }

    // ---- wallets ----

    /**
     * Moves money in or out of a user's wallet and records it (mode 1 credit, 2 debit). A debit
     * larger than the balance is refused: null is returned and nothing changes.
     */
    public synchronized JsonObject walletMove(int userId, double amount, int mode, String description) {
        JsonObject u = users.get(userId);
        if (u == null || amount <= 0) return null;
        double balance = num(u, "wallet_amount");
        if (mode == 2 && amount > balance + 1e-9) return null;
        balance = mode == 1 ? balance + amount : balance - amount;
        u.addProperty("wallet_amount", money(balance));
        JsonObject t = new JsonObject();
        t.addProperty("wallet_transaction_id", String.valueOf(newId()));
        t.addProperty("user_id", userId);
        t.addProperty("amount", money(amount));
        t.addProperty("mode", mode);
        t.addProperty("description", description);
        t.addProperty("balance", money(balance));
        t.addProperty("transaction_date", now());
        walletTransactions.add(t);
        return t;
    }

    // ---- uploads ----

    /**
     * Keeps a photo sent as base64 (as the app sends it) and returns its path on this server,
     * "uploads/ID.jpg"; a value that is not base64 (already an address) comes back as it is.
     */
    public synchronized String upload(String base64) {
        try {
            byte[] bytes = java.util.Base64.getDecoder().decode(base64.trim());
            String path = "uploads/" + newId() + ".jpg";
            uploads.put(path, bytes);
            return path;
        } catch (IllegalArgumentException e) {
            return base64;
        }
    }

    // ---- notifications ----

    public synchronized JsonObject notify(int userId, String message, int type, String journeyId) {
        JsonObject n = new JsonObject();
        n.addProperty("notification_id", newId());
        n.addProperty("user_id", userId);
        n.addProperty("message", message);
        n.addProperty("notification_type", type);
        n.addProperty("journey_id", journeyId);
        n.addProperty("is_read", false);
        n.addProperty("created_at", now());
        notifications.add(n);
        return n;
    }

    // ---- helpers ----

    public static String text(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : (e.isJsonPrimitive() ? e.getAsString() : e.toString());
    }

    public static double num(JsonObject o, String key) {
        try {
            return Double.parseDouble(text(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** "yyyy-MM-dd HH:mm:ss", the date-time form the app's models read. */
    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /** Money as the app shows it: two decimals. */
    public static String money(double v) {
        return String.format(java.util.Locale.US, "%.2f", v);
    }
}
