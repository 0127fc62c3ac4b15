/*
 * Checks the password recovery path and the input checks of its screens under Robolectric and the
 * test server. The full path adds a user straight to the server's store and asks for an OTP by
 * mobile number. It then types the code the store kept, sets a new password and signs in with it,
 * and a finally block removes the user. The other tests submit empty or mismatched fields, or call
 * verifyNumber while an Outage is open. Each of them asserts that no next screen was started.
 */
package com.calriria.delivery.clientname.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.calriria.delivery.clientname.AppTest;
import com.calriria.delivery.clientname.R;
import com.calriria.delivery.clientname.utility.MD5Util;
import com.calriria.delivery.stubserver.Outage;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Forgot password, its OTP and the new password; the checks of those screens. */
public class PasswordTest extends AppTest {

    /**
     * Types both fields, taps reset, then idles the main looper so posted work, such as field
     * errors or a started screen, is done before the caller checks.
     */
    static void reset(ResetPasswordActivity screen, String password, String confirm) {
        type(screen, R.id.et_password, password);
        type(screen, R.id.et_confirm_password, confirm);
        screen.findViewById(R.id.tv_reset_password).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anOtpToTheNumberLetsTheUserSetANewPassword() {
        JsonObject user = new JsonObject();
        user.addProperty("email_id", "femi@example.com");
        user.addProperty("contact", "08039990003");
        user.addProperty("country_code", "+234");
        // The store keeps the password as its MD5Util hash, not as plain text.
        user.addProperty("password", MD5Util.md5("secret123"));
        user.addProperty("isVerified", "101");
        // addUser returns the stored user with its new user_id, which is the key for the OTP and
        // for the removal in finally.
        int userId = server.store().addUser(user).get("user_id").getAsInt();
        try {
            startToSignIn().findViewById(R.id.tv_forgot_password).performClick();
            ForgotPasswordActivity forgot = launch(ForgotPasswordActivity.class, nextStarted());
            // The number is typed without its leading 0 or country code, while the stored user has
            // 08039990003 and +234.
            type(forgot, R.id.et_mobile_no, "8039990003");
            forgot.findViewById(R.id.tv_submit).performClick();
            OtpVerifyActivity otp = launch(OtpVerifyActivity.class, nextStarted());
            // The OTP is read straight from the store's otps map by user id.
            type(otp, R.id.et_otp, server.store().otps.get(userId));
            otp.findViewById(R.id.tv_verify).performClick();
            reset(launch(ResetPasswordActivity.class, nextStarted()), "newpass99", "newpass99");
            LoginActivity login = launch(LoginActivity.class, nextStarted());
            SignInTest.enter(login, "femi@example.com", "secret123");
            // The old password must now be refused with this dialog message before the new one is
            // tried.
            waitFor("the old password refused", () -> shownText(R.id.message_tv).equals("Invalid username or password"));
            SignInTest.enter(login, "femi@example.com", "newpass99");
            assertEquals(GoogleMapActivity.class.getName(), nextStarted().getComponent().getClassName());
        } finally {
            // The user is removed even when the test fails, so the shared store has no extra user
            // for later tests.
            server.store().users.remove(userId);
        }
    }

    @Test
    public void forgotAndResetPasswordCheckTheirFieldsFirst() {
        ForgotPasswordActivity forgot = launch(ForgotPasswordActivity.class, new Intent());
        forgot.findViewById(R.id.tv_submit).performClick();
        // An empty number is refused with a toast, before any request is made.
        assertEquals(forgot.getString(R.string.enter_mobile_no), ShadowToast.getTextOfLatestToast());
        ResetPasswordActivity screen = launch(ResetPasswordActivity.class, new Intent().putExtra("user_id", 1));
        EditText password = screen.findViewById(R.id.et_password), confirm = screen.findViewById(R.id.et_confirm_password);
        // Each call checks one rule in turn: empty password, then empty confirmation, then
        // mismatch, each error shown on its field.
        reset(screen, "", "");
        assertEquals(screen.getString(R.string.enter_password), String.valueOf(password.getError()));
        reset(screen, "newpass99", "");
        assertEquals(screen.getString(R.string.enter_confirm_password), String.valueOf(confirm.getError()));
        reset(screen, "newpass99", "newpass98");
        assertEquals(screen.getString(R.string.mismatch_password), String.valueOf(confirm.getError()));
        // No screen was started, so every case kept the user on the reset screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aServerErrorOnTheNumberCheckIsShownAndTheScreenStays() {
        ForgotPasswordActivity forgot = launch(ForgotPasswordActivity.class, new Intent());
        type(forgot, R.id.et_mobile_no, "8031234567");
        // The test expects the error toast while the Outage on verifyNumber is open;
        // try-with-resources closes the Outage even when the wait fails.
        try (Outage outage = new Outage(server, "User/Signin/verifyNumber")) {
            forgot.findViewById(R.id.tv_submit).performClick();
            waitFor("the error", () -> forgot.getString(R.string.error_occurred_try_again).equals(ShadowToast.getTextOfLatestToast()));
        }
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
