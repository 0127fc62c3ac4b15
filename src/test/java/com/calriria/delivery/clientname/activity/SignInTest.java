/*
 * Covers how the sign-in screen ends against the stub server: a password sign-in, field checks,
 * refusal, a blocked user, OTP for an unverified user, and the question about another device. It
 * also covers guest mode with a later sign-in for result, and the Google and Facebook flows that
 * go on to add a contact number. Most assertions check which activity starts next and what
 * SharedPreference and server.store() hold. Users created by a test are removed in finally blocks.
 * One test attaches a handler to the OkHttpClient java.util.logging logger to inspect what the
 * HTTP layer logs.
 */
package com.calriria.delivery.clientname.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.calriria.delivery.clientname.AppTest;
import com.calriria.delivery.clientname.R;
import com.calriria.delivery.clientname.constant.ConstVariables;
import com.calriria.delivery.clientname.database.SharedPreference;
import com.calriria.delivery.clientname.utility.Utils;
import com.calriria.delivery.stubserver.Outage;
import com.calriria.delivery.stubserver.Store;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import okhttp3.OkHttpClient;

/** Signing in with a password, as a guest, with Google or Facebook. */
public class SignInTest extends AppTest {

    @Test
    public void aMobileNumberAndPasswordOpenHomeWithTheSession() {
        // The mobile number leads to the same account, user 1, that the email address opens
        // elsewhere.
        assertEquals(GoogleMapActivity.class.getName(), signIn("08031234567", "secret123").getComponent().getClassName());
        SharedPreference pref = SharedPreference.getInstance(RuntimeEnvironment.getApplication());
        assertEquals(1, pref.getInt("user_id"));
        // The auth_value saved on the device must be a live session key on the server for the same
        // user.
        assertEquals(1, server.store().session(pref.getString("auth_value")).userId);
    }

    @Test
    public void theSignInRequestIsLoggedWithoutThePassword() {
        List<String> logged = new ArrayList<>();
        // The handler collects every message published to the OkHttp logger while sign-in runs;
        // flush and close have nothing to release.
        Handler capture = new Handler() {
            @Override
            public void publish(LogRecord record) {
                logged.add(record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
        Logger okHttp = Logger.getLogger(OkHttpClient.class.getName());
        okHttp.addHandler(capture);
        try {
            signIn("ada@example.com", "secret123");
        } finally {
            okHttp.removeHandler(capture);
        }
        // This first proves that logging happened at all, so the noneMatch below cannot pass just
        // because the list is empty.
        assertTrue(logged.stream().anyMatch(line -> line.contains("User/Signin")));
        // the body carries the password (hashed), the login and the device
        assertTrue(logged.stream().noneMatch(line -> line.contains("password")));
    }

    @Test
    public void aWrongPasswordOrBlockedUserStaysOutAndAnUnverifiedOneGetsAnOtp() {
        LoginActivity screen = startToSignIn();
        enter(screen, "ada@example.com", "wrong-password");
        // The same screen is used for every attempt, and each wait matches the dialog text from
        // the server's reply.
        waitFor("the server's message", () -> shownText(R.id.message_tv).equals("Invalid username or password"));
        enter(screen, "ben", "secret123");
        waitFor("the blocked dialog", () -> shownText(R.id.message_tv).contains("blocked"));
        // Neither the refused attempt nor the blocked one starts any activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // the next start (the splash reads user_id) still leads to sign-in
        assertEquals(0, SharedPreference.getInstance(screen).getInt("user_id"));
        enter(screen, "uche@example.com", "secret123");
        Intent otp = nextStarted();
        assertEquals(OtpVerifyActivity.class.getName(), otp.getComponent().getClassName());
        // An unverified user is sent to OTP verification with its id, and the server has already
        // stored a code for user 3.
        assertEquals(3, otp.getIntExtra("user_id", 0));
        assertNotNull(server.store().otps.get(3));
    }

    @Test
    public void signInChecksItsFieldsFirst() {
        LoginActivity screen = startToSignIn();
        EditText login = screen.findViewById(R.id.et_mobile_email), password = screen.findViewById(R.id.et_password);
        // Each case fixes the earlier fields so that only the next check fails: an empty login, a
        // seven-digit number "0803123", then the five-character password "12345".
        enter(screen, "", "secret123");
        assertEquals(screen.getString(R.string.enter_email_contact), String.valueOf(login.getError()));
        enter(screen, "0803123", "secret123");
        assertEquals(screen.getString(R.string.invalid_mobile_number), String.valueOf(login.getError()));
        enter(screen, "ada@example.com", "12345");
        assertEquals(screen.getString(R.string.please_enter_password), String.valueOf(password.getError()));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void yesToTheOtherDeviceQuestionSignsInAndEndsThatSession() {
        // User 4's sessions are cleared first and a session is opened for another device. That
        // sets up the conflict the server answers with the question.
        server.store().endSessions(4);
        Store.Session other = server.store().openSession(4, "another-phone");
        LoginActivity screen = startToSignIn();
        enter(screen, "kemi@example.com", "secret123");
        waitFor("the 411 question", () -> shownText(R.id.title_tv).contains("another device"));
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
        assertEquals(GoogleMapActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Accepting ends the other session, so its key no longer resolves.
        assertNull(server.store().session(other.key));
    }

    @Test
    public void aGuestSkipsSignInAndSignsInLaterFromAGuestOnlyItem() {
        LoginActivity screen = startToSignIn();
        screen.findViewById(R.id.tv_skip).performClick();
        Intent home = nextStarted();
        // Skipping must leave the app in guest mode. In that mode the wallet item opens the demo
        // screen instead of its feature.
        assertTrue(Utils.isFromGuest(screen));
        launch(GoogleMapActivity.class, home).findViewById(R.id.ll_payment_wallet).performClick();
        Intent demo = nextStarted();
        assertEquals(GuestDemoActivity.class.getName(), demo.getComponent().getClassName());
        // A controller is kept so the same demo instance can receive the sign-in result later.
        ActivityController<GuestDemoActivity> guest = Robolectric.buildActivity(GuestDemoActivity.class, demo).setup();
        guest.get().findViewById(R.id.tv_login).performClick();
        // Sign-in from the demo is started for a result. Launching LoginActivity with that request
        // intent makes it finish with RESULT_OK instead of opening home.
        ShadowActivity.IntentForResult request = shadowOf(guest.get()).getNextStartedActivityForResult();
        LoginActivity login = launch(LoginActivity.class, request.intent);
        enter(login, "ada", "secret123");
        waitFor("sign-in to return", login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals(1, SharedPreference.getInstance(login).getInt("user_id"));
        // Passing RESULT_OK back to the demo screen must make it finish.
        shadowOf(guest.get()).receiveResult(request.intent, Activity.RESULT_OK, null);
        assertTrue(guest.get().isFinishing());
    }

    @Test
    public void googleSignInCreatesTheUserAndAsksForAContactNumber() {
        LoginActivity screen = startToSignIn();
        screen.findViewById(R.id.iv_google).performClick();
        Intent google = nextStarted();
        // The Google intent is answered with RESULT_OK, with the same intent passed back as data.
        shadowOf(screen).receiveResult(google, Activity.RESULT_OK, google);
        Intent next = nextStarted();
        // The user this sign-in created is fetched before any assertion, so the finally block can
        // delete it even if an assertion fails.
        JsonObject user = server.store().userBySocial("2", "100000000000000000001");
        try {
            assertEquals(ForgotPasswordActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(next.getBooleanExtra(ConstVariables.IS_REGISTER_CONTACT, false));
            assertEquals(user.get("user_id").getAsInt(), next.getIntExtra("user_id", 0));
            assertEquals("stand.in.google@example.com", Store.text(user, "email_id"));
        } finally {
            // Here the test holds the user object but not its key, so removal goes through
            // values().
            server.store().users.values().remove(user);
        }
    }

    @Test
    public void facebookSignInThenAContactNumberAndItsOtpOpenHome() {
        LoginActivity screen = startToSignIn();
        screen.findViewById(R.id.iv_fb).performClick();
        Intent add = nextStarted();
        // On the Facebook path the contact screen opens directly, with the new user's id as an
        // extra.
        int userId = add.getIntExtra("user_id", 0);
        try {
            assertEquals("stand.in.facebook@example.com", Store.text(server.store().user(userId), "email_id"));
            ForgotPasswordActivity contact = launch(ForgotPasswordActivity.class, add);
            type(contact, R.id.et_mobile_no, "8039990001");
            contact.findViewById(R.id.tv_submit).performClick();
            OtpVerifyActivity otp = launch(OtpVerifyActivity.class, nextStarted());
            type(otp, R.id.et_otp, server.store().otps.get(userId));
            otp.findViewById(R.id.tv_verify).performClick();
            assertEquals(GoogleMapActivity.class.getName(), nextStarted().getComponent().getClassName());
            // A ten-digit entry is stored with a leading 0: 8039990001 becomes 08039990001.
            assertEquals("08039990001", Store.text(server.store().user(userId), "contact"));
            assertEquals(userId, SharedPreference.getInstance(otp).getInt("user_id"));
        } finally {
            server.store().users.remove(userId);
        }
    }

    @Test
    public void aServerErrorOnSignInIsShownAndTheScreenStays() {
        LoginActivity screen = startToSignIn();
        try (Outage outage = new Outage(server, "User/Signin")) {
            enter(screen, "ada@example.com", "secret123");
            waitFor("the error", () -> screen.getString(R.string.error_occurred_try_again).equals(ShadowToast.getTextOfLatestToast()));
        }
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void yesToTheOtherDeviceQuestionSignsInAgainWithFacebook() {
        JsonObject user = newUser();
        // The test depends on this signup_type and social_id matching what the Facebook button
        // sends. The open session elsewhere then triggers the other-device question.
        user.addProperty("signup_type", "3");
        user.addProperty("social_id", "1000000000000001");
        int userId = user.get("user_id").getAsInt();
        Store.Session other = server.store().openSession(userId, "another-phone");
        try {
            startToSignIn().findViewById(R.id.iv_fb).performClick();
            waitFor("the 411 question", () -> shownText(R.id.title_tv).contains("another device"));
            ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
            assertEquals(GoogleMapActivity.class.getName(), nextStarted().getComponent().getClassName());
            assertNull(server.store().session(other.key));
        } finally {
            server.store().users.remove(userId);
        }
    }

    @Test
    public void aServerErrorOnAddingTheContactNumberIsShownAndTheScreenStays() {
        // The screen is opened directly as the add-contact step for user 1, without going through
        // social sign-in.
        ForgotPasswordActivity contact = launch(ForgotPasswordActivity.class,
                new Intent().putExtra("user_id", 1).putExtra(ConstVariables.IS_REGISTER_CONTACT, true));
        type(contact, R.id.et_mobile_no, "8039990001");
        try (Outage outage = new Outage(server, "User/Signin/addContactNumberToUser")) {
            contact.findViewById(R.id.tv_submit).performClick();
            waitFor("the error", () -> contact.getString(R.string.error_occurred_try_again).equals(ShadowToast.getTextOfLatestToast()));
        }
        // After the failure, no activity is started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
