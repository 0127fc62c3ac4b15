/*
 * Stand-in server, account area: takes the place of the backend's plan, app-version, sign-in,
 * sign-up, OTP, password, profile, contact, logout, pages and rate-the-app endpoints. Works on the
 * Store's users, sessions and OTPs (OTPs are "sent" by printing them, as an SMS stand-in).
 */
package com.calriria.delivery.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Set;

import static com.calriria.delivery.stubserver.StubServer.fail;
import static com.calriria.delivery.stubserver.StubServer.ok;
import static com.calriria.delivery.stubserver.Store.text;

class AccountApi {

    /** isVerified values of the sign-in answer. */
    static final String VERIFIED = "101", OTP_PENDING = "100", NO_CONTACT = "102";
    /**
     * A user_status value, not an isVerified one: signIn answers a user with this status without
     * opening a session.
     */
    static final String BLOCKED = "3";

    private final StubServer server;
    private final Store store;
    /** Users whose OTP was just verified outside a session (forgot password): they may reset it once. */
    private final Set<Integer> resetAllowed = new HashSet<>();

    AccountApi(StubServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.open("Saas/Subscriptions_packages/subscriptionsList", this::subscriptionsList);
        server.open("Utility/Appdata/appVersion", this::appVersion);
        server.open("User/Signin", this::signIn);
        server.open("User/Registration", this::registration);
        server.open("User/Signin/verifyOtp", this::verifyOtp);
        server.open("User/Signin/resendOtp", this::resendOtp);
        server.open("User/Signin/verifyNumber", this::verifyNumber);
        server.open("User/Signin/resetPassword", this::resetPassword);
        server.open("Admin/Page/getAllPages", this::pages);
        server.post("User/Signin/addContactNumberToUser", this::addContact);
        server.post("User/Signin/numberChange", this::numberChange);
        server.post("User/Signin/verifyOtpForChangeContact", this::verifyOtpForChangeContact);
        server.post("User/Signin/changePassword", this::changePassword);
        server.post("User/Signin/getUser", this::getUser);
        server.post("User/Signin/updateUserProfile", this::updateProfile);
        server.post("User/Signin/logout", this::logout);
        server.post("User/Journey/ratingToApp", this::rateApp);
        // Answers "Counted" with no data and stores nothing.
        server.post("Admin/User/GoogleAPICall", req -> ok("Counted", null));
    }

    // ---- plan and app version ----

    private Object subscriptionsList(StubServer.Request req) {
        String clientId = req.str("client_id").trim();
        JsonObject plans = store.obj("plans");
        if (clientId.isEmpty()) return fail("client_id is required");
        // An empty id fails first; otherwise the plan must be stored under exactly the trimmed id.
        if (!plans.has(clientId)) return fail("No plan is set up for client " + clientId);
        return ok("Subscription plan", plans.get(clientId));
    }

    private Object appVersion(StubServer.Request req) {
        String sent = req.str("app_version").trim();
        if (sent.isEmpty()) return fail("app_version is required");
        JsonObject v = store.obj("app_version");
        JsonObject res = new JsonObject();
        String message;
        // Checked from the strictest case down. With force_below "1.3" and latest "1.5", app 1.2
        // gets code 801 (must update), 1.4 gets 802 (update offered), and 1.5 or later gets 800.
        // show_dailog is "101" whenever a dialog is due.
        if (compareVersions(sent, text(v, "force_below")) < 0) {
            res.addProperty("show_dailog", "101");
            res.addProperty("app_code", "801");
            message = "Please update the app to continue";
        } else if (compareVersions(sent, text(v, "latest")) < 0) {
            res.addProperty("show_dailog", "101");
            res.addProperty("app_code", "802");
            message = "A new version of the app is available";
        } else {
            res.addProperty("show_dailog", "100");
            res.addProperty("app_code", "800");
            message = "The app is up to date";
        }
        res.addProperty("latest_version", text(v, "latest"));
        res.addProperty("description", text(v, "description"));
        return ok(message, res);
    }

    /** Compares dotted versions number by number ("1.10" > "1.9"). */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        // Missing parts count as 0, so "2.0" equals "2". For "1.10" against "1.9", both sides tie
        // on 1, then 10 > 9 gives 1.
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0, q = i < y.length ? parse(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static int parse(String s) {
        // Keeps the leading digits of a part and drops everything from the first non-digit on:
        // "3-beta" gives 3, "beta" gives 0 and "12a3" gives 12.
        String d = s.replaceAll("[^0-9].*$", "");
        return d.isEmpty() ? 0 : Integer.parseInt(d);
    }

    // ---- sign-in ----

    private Object signIn(StubServer.Request req) {
        // A request without signup_type is a password sign-in; "2" and "3" are the two social
        // kinds, matched by their social_id.
        String signupType = req.has("signup_type") ? req.str("signup_type").trim() : "1";
        JsonObject user;
        if ("1".equals(signupType)) {
            String login = req.str("username").trim();
            if (login.isEmpty() || !req.has("password")) return fail("Enter your email, mobile or username and password");
            user = store.userByLogin(login);
            // Passwords are compared without regard to case, since both sides are hex hashes and
            // stored ones are lowercased.
            if (user == null || !text(user, "password").equalsIgnoreCase(req.str("password").trim())) {
                return fail("Invalid username or password");
            }
        } else if ("2".equals(signupType) || "3".equals(signupType)) {
            String socialId = req.str("social_id").trim();
            if (socialId.isEmpty()) return fail("social_id is required");
            user = store.userBySocial(signupType, socialId);
            if (user == null) {
                String email = req.str("email_id").trim();
                // A social sign-in never takes over a password account: if the email belongs to
                // any user, the request is refused instead of creating a second account.
                if (!email.isEmpty() && store.userByLogin(email) != null) {
                    return fail("This email is already registered. Please sign in with your password");
                }
                JsonObject u = new JsonObject();
                u.addProperty("name", email.contains("@") ? email.substring(0, email.indexOf('@')) : "New user");
                u.addProperty("username", "");
                u.addProperty("email_id", email);
                u.addProperty("contact", "");
                u.addProperty("country_code", "");
                u.addProperty("password", "");
                u.addProperty("isVerified", NO_CONTACT);
                u.addProperty("signup_type", signupType);
                u.addProperty("social_id", socialId);
                u.addProperty("client_id", req.str("client_id"));
                user = store.addUser(u);
                // The wallet id is derived from the id the store assigned: user 7 gets "W1007".
                user.addProperty("wallet_id", "W" + (1000 + user.get("user_id").getAsInt()));
            }
        } else {
            return fail("Unknown signup_type " + signupType);
        }

        int userId = user.get("user_id").getAsInt();
        String verified = text(user, "isVerified");
        // An empty contact overrides the stored state, so even a verified user without a number is
        // sent to add one.
        if (text(user, "contact").isEmpty()) verified = NO_CONTACT;
        JsonObject out = userJson(user);
        out.addProperty("isVerified", verified);

        if (BLOCKED.equals(text(user, "user_status"))) {
            // blocked by the merchant: the app shows its dialog; no session is opened
            out.add("authentication", auth(""));
            return loginAnswer("You are temporarily blocked", verified, out);
        }

        String device = deviceId(req);
        boolean again = "true".equalsIgnoreCase(req.str("againLogin").trim());
        Store.Session open = store.sessionOf(userId);
        // One session per user. A session from another device blocks sign-in with error_code 411
        // until the app repeats the call with againLogin "true". The same device signs in again
        // directly.
        if (open != null && !open.deviceId.equals(device) && !again) {
            JsonObject r = fail("You are already logged in on another device. Log out there and sign in here?");
            r.addProperty("error_code", 411);
            return r;
        }
        // Old sessions are ended before the new one is opened, which is what lets againLogin take
        // over from another device.
        store.endSessions(userId);
        Store.Session s = store.openSession(userId, device);
        out.add("authentication", auth(s.key));
        // device_key is only replaced when the request sends one.
        if (!req.str("device_key").isEmpty()) user.addProperty("device_key", req.str("device_key"));
        // An unverified number gets a fresh OTP with each sign-in. The session is already open, so
        // verifyOtp can hand back its key.
        if (OTP_PENDING.equals(verified)) {
            store.sendOtp(userId, text(user, "country_code"), text(user, "contact"));
            return loginAnswer("Please verify your mobile number with the OTP sent to it", verified, out);
        }
        if (NO_CONTACT.equals(verified)) return loginAnswer("Please add your mobile number", verified, out);
        return loginAnswer("Signed in", verified, out);
    }

    /**
     * isVerified is repeated at the top level as a number ("102" becomes 102), next to error_code
     * 200. verified must be numeric text, or parseInt throws.
     */
    private static JsonObject loginAnswer(String message, String verified, JsonObject user) {
        JsonObject o = ok(message, user);
        o.addProperty("isVerified", Integer.parseInt(verified));
        o.addProperty("error_code", 200);
        return o;
    }

    /**
     * Sessions are told apart by deviceDetails.unique_id; a request without it counts as the empty
     * device id.
     */
    static String deviceId(StubServer.Request req) {
        JsonElement d = req.body.get("deviceDetails");
        if (d != null && d.isJsonObject() && d.getAsJsonObject().has("unique_id")) {
            return text(d.getAsJsonObject(), "unique_id");
        }
        return "";
    }

    /**
     * The header the app must send next: X-API-KEY with the session key, or an empty value when no
     * session was opened.
     */
    private static JsonObject auth(String key) {
        JsonObject a = new JsonObject();
        a.addProperty("key", "X-API-KEY");
        a.addProperty("value", key);
        return a;
    }

    /** The user as the app's LoginRes reads it (no password), with the PubNub keys. */
    JsonObject userJson(JsonObject user) {
        // Works on a deep copy, so removing the password and adding isProduction and the PubNub
        // keys never changes the stored user.
        JsonObject o = user.deepCopy();
        o.remove("password");
        o.addProperty("isProduction", "101");
        JsonObject pn = store.obj("pubnub");
        o.addProperty("publish_key", text(pn, "publish_key"));
        o.addProperty("subscribe_key", text(pn, "subscribe_key"));
        return o;
    }

    // ---- sign-up and OTP ----

    private Object registration(StubServer.Request req) {
        String name = req.str("name").trim(), email = req.str("email_id").trim();
        String contact = req.str("contact").trim(), password = req.str("password").trim();
        if (name.isEmpty() || contact.isEmpty() || password.isEmpty()) return fail("Name, mobile number and password are required");
        if (!email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return fail("Enter a valid email");
        // A 32-hex-digit password is taken as an md5 hash. It is stored lowercased so later
        // case-insensitive checks match.
        if (!password.matches("[0-9a-fA-F]{32}")) return fail("The password must be sent as its md5 hash");
        // A contact or email already used by any user is refused, which keeps each one unique.
        if (store.userByContact(contact) != null) return fail("This mobile number is already registered");
        if (!email.isEmpty() && store.userByLogin(email) != null) return fail("This email is already registered");
        JsonObject u = new JsonObject();
        u.addProperty("name", name);
        u.addProperty("username", "");
        u.addProperty("email_id", email);
        u.addProperty("contact", contact);
        u.addProperty("country_code", req.str("country_code"));
        u.addProperty("address", req.str("address"));
        u.addProperty("password", password.toLowerCase());
        u.addProperty("isVerified", OTP_PENDING);
        u.addProperty("signup_type", "1");
        u.addProperty("social_id", "");
        u.addProperty("client_id", req.str("client_id"));
        u.addProperty("device_key", req.str("device_key"));
        JsonObject user = store.addUser(u);
        int userId = user.get("user_id").getAsInt();
        user.addProperty("wallet_id", "W" + (1000 + userId));
        // The referral code is the name's letters in upper case plus the id: "Jo Ann" as user 12
        // gives "JOANN12".
        user.addProperty("referral_code", name.replaceAll("[^A-Za-z]", "").toUpperCase() + userId);
        // The new user gets a session and an OTP at once, and starts as OTP_PENDING (isVerified
        // 100 at the top level).
        Store.Session s = store.openSession(userId, deviceId(req));
        store.sendOtp(userId, req.str("country_code"), contact);
        JsonObject res = new JsonObject();
        res.addProperty("user_id", userId);
        res.add("authentication", auth(s.key));
        JsonObject o = ok("Registered. Enter the OTP sent to your mobile number", res);
        o.addProperty("isVerified", Integer.parseInt(OTP_PENDING));
        return o;
    }

    /** The OTP as sent by the OTP screen ("otp"; "otp_code" also taken). */
    private static String otpOf(StubServer.Request req) {
        // When both fields are sent, "otp" wins.
        return req.has("otp") ? req.str("otp").trim() : req.str("otp_code").trim();
    }

    private Object verifyOtp(StubServer.Request req) {
        int userId = req.integer("user_id", 0);
        JsonObject user = store.user(userId);
        if (user == null) return fail("Unknown user");
        if (otpOf(req).isEmpty()) return fail("Enter the OTP");
        if (!store.checkOtp(userId, otpOf(req))) return fail("The OTP is not valid");
        // Confirming the OTP also commits any number waiting in pendingContacts, then marks the
        // user verified. Both steps run under the store lock, so no other handler sees only half
        // of the change.
        synchronized (store) {
            String pending = store.pendingContacts.remove(userId);
            if (pending != null) user.addProperty("contact", pending);
            user.addProperty("isVerified", VERIFIED);
        }
        JsonObject out = userJson(user);
        // A request whose session belongs to this user keeps that key. Any other caller is treated
        // as forgot-password and earns one password reset instead of a session.
        if (req.session != null && req.session.userId == userId) {
            out.add("authentication", auth(req.session.key));
        } else {
            // verified without a session (forgot password): the password may now be reset
            synchronized (resetAllowed) {
                resetAllowed.add(userId);
            }
            out.add("authentication", auth(""));
        }
        return ok("OTP verified", out);
    }

    private Object resendOtp(StubServer.Request req) {
        int userId = req.integer("user_id", 0);
        JsonObject user = store.user(userId);
        if (user == null) return fail("Unknown user");
        String contact;
        synchronized (store) {
            // A resend goes to the number waiting for confirmation if there is one, otherwise to
            // the stored contact.
            contact = store.pendingContacts.getOrDefault(userId, text(user, "contact"));
        }
        store.sendOtp(userId, text(user, "country_code"), contact);
        return ok("A new OTP was sent", null);
    }

    /**
     * First step of forgot-password: the OTP goes to the stored number, and the answer carries
     * only user_id, which verifyOtp and resetPassword then take.
     */
    private Object verifyNumber(StubServer.Request req) {
        String contact = req.str("contact").trim();
        if (contact.isEmpty()) return fail("Enter your mobile number");
        JsonObject user = store.userByContact(contact);
        if (user == null) return fail("This mobile number is not registered");
        int userId = user.get("user_id").getAsInt();
        store.sendOtp(userId, text(user, "country_code"), text(user, "contact"));
        return ok("An OTP was sent to your mobile number", idOnly(userId));
    }

    private static JsonObject idOnly(int userId) {
        JsonObject r = new JsonObject();
        r.addProperty("user_id", userId);
        return r;
    }

    private Object resetPassword(StubServer.Request req) {
        int userId = req.integer("user_id", 0);
        String password = req.str("password").trim();
        JsonObject user = store.user(userId);
        if (user == null) return fail("Unknown user");
        // The hash is checked before the permission is taken, so a malformed password does not use
        // up the reset earned in verifyOtp. A valid one consumes it, so a second reset needs a new
        // OTP.
        if (!password.matches("[0-9a-fA-F]{32}")) return fail("The password must be sent as its md5 hash");
        synchronized (resetAllowed) {
            if (!resetAllowed.remove(userId)) return fail("Verify the OTP before resetting the password");
        }
        synchronized (store) {
            user.addProperty("password", password.toLowerCase());
        }
        return ok("Your password was reset. Please sign in", null);
    }

    private Object addContact(StubServer.Request req) {
        int userId = req.userId();
        String contact = req.str("contact").trim();
        JsonObject user = store.user(userId);
        if (user == null) return fail("Unknown user");
        if (contact.isEmpty()) return fail("Enter your mobile number");
        JsonObject other = store.userByContact(contact);
        // The number may already belong to this same user, but not to anyone else.
        if (other != null && other != user) return fail("This mobile number is already registered");
        synchronized (store) {
            // The number is only parked in pendingContacts; it becomes the contact when verifyOtp
            // accepts the OTP sent to it. The country code is set only if the user had none.
            store.pendingContacts.put(userId, contact);
            if (text(user, "country_code").isEmpty()) user.addProperty("country_code", req.str("country_code"));
        }
        store.sendOtp(userId, text(user, "country_code"), contact);
        return ok("An OTP was sent to your mobile number", idOnly(userId));
    }

    // ---- number, password, profile ----

    private Object numberChange(StubServer.Request req) {
        int userId = req.userId();
        JsonObject user = store.user(userId);
        if (user == null) return fail("Unknown user");
        String old = req.str("old_contact").trim(), contact = req.str("contact").trim();
        if (old.isEmpty() || contact.isEmpty()) return fail("Enter the old and the new mobile number");
        // Old numbers are compared through Store.phoneKey on both sides, not as the raw text sent.
        if (!Store.phoneKey(old).equals(Store.phoneKey(text(user, "contact")))) return fail("The old mobile number does not match");
        JsonObject other = store.userByContact(contact);
        // A new number owned by any user is refused, with a separate message when it is the user's
        // own.
        if (other != null) return fail(other == user ? "The new number is the same as the old one" : "This mobile number is already registered");
        synchronized (store) {
            store.pendingContacts.put(userId, contact);
        }
        store.sendOtp(userId, text(user, "country_code"), contact);
        return ok("An OTP was sent to your new mobile number", null);
    }

    private Object verifyOtpForChangeContact(StubServer.Request req) {
        int userId = req.userId();
        JsonObject user = store.user(userId);
        if (user == null) return fail("Unknown user");
        String pending;
        synchronized (store) {
            pending = store.pendingContacts.get(userId);
        }
        // Only a number parked by numberChange or addContact can be confirmed here.
        if (pending == null) return fail("No number change is waiting");
        if (otpOf(req).isEmpty()) return fail("Enter the OTP");
        if (!store.checkOtp(userId, otpOf(req))) return fail("The OTP is not valid");
        // The pending number was read earlier under the lock; here it is removed and applied in
        // one locked step.
        synchronized (store) {
            store.pendingContacts.remove(userId);
            user.addProperty("contact", pending);
        }
        JsonObject r = new JsonObject();
        r.addProperty("contact", pending);
        return ok("Your mobile number was changed", r);
    }

    private Object changePassword(StubServer.Request req) {
        JsonObject user = store.user(req.userId());
        if (user == null) return fail("Unknown user");
        String oldP = req.str("old_password").trim(), newP = req.str("new_password").trim();
        // The new hash is validated before the old password is checked. The old one is compared
        // without regard to case against the stored hash.
        if (!newP.matches("[0-9a-fA-F]{32}")) return fail("The password must be sent as its md5 hash");
        if (!oldP.equalsIgnoreCase(text(user, "password"))) return fail("The old password is not correct");
        synchronized (store) {
            user.addProperty("password", newP.toLowerCase());
        }
        return ok("Your password was changed", null);
    }

    private Object getUser(StubServer.Request req) {
        JsonObject user = store.user(req.userId());
        if (user == null) return fail("Unknown user");
        return ok("User profile", userJson(user));
    }

    private Object updateProfile(StubServer.Request req) {
        JsonObject user = store.user(req.userId());
        if (user == null) return fail("Unknown user");
        String name = req.str("name").trim(), email = req.str("email_id").trim();
        if (name.isEmpty()) return fail("Enter your name");
        // Email is optional: left blank, the stored one stays; when given, it must be valid and
        // not used by another user.
        if (!email.isEmpty()) {
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return fail("Enter a valid email");
            JsonObject other = store.userByLogin(email);
            if (other != null && other != user) return fail("This email is already registered");
        }
        synchronized (store) {
            user.addProperty("name", name);
            if (!email.isEmpty()) user.addProperty("email_id", email);
            // image is written whenever the field is present, whatever its value.
            if (req.has("image")) user.addProperty("image", req.str("image"));
        }
        return ok("Your profile was updated", null);
    }

    private Object logout(StubServer.Request req) {
        // Ends the session whose key came with this request.
        store.endSession(req.session.key);
        return ok("Logged out", null);
    }

    // ---- pages and rating the app ----

    private Object pages(StubServer.Request req) {
        JsonArray pages = store.arr("pages");
        // Returns the stored pages array as it is.
        return ok("Pages", pages);
    }

    private Object rateApp(StubServer.Request req) {
        double rating = req.dbl("rating", -1);
        // A missing rating defaults to -1, so it fails the 1 to 5 range check.
        if (rating < 1 || rating > 5) return fail("Give a rating from 1 to 5");
        JsonObject r = new JsonObject();
        r.addProperty("user_id", req.userId());
        r.addProperty("rating", rating);
        r.addProperty("review", req.str("review"));
        r.addProperty("created_at", Store.now());
        synchronized (store) {
            // Each rating is appended with its user, review and time; an earlier rating by the
            // same user is kept, not replaced.
            store.appRatings.add(r);
        }
        return ok("Thank you for rating the app", null);
    }
}
