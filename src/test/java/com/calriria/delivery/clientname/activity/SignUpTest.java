/*
 * Tests registration. signUp fills the whole form and taps sign up, and the tests follow the OTP
 * step to home, check each field error in turn, refuse a wrong OTP, open the terms and privacy
 * pages and show a server failure. The field checks reuse one screen, with each call fixing the
 * previous bad field. A user created by a successful sign-up is removed in a finally block.
 */
package com.calriria.delivery.clientname.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.calriria.delivery.clientname.AppTest;
import com.calriria.delivery.clientname.R;
import com.calriria.delivery.clientname.database.SharedPreference;
import com.calriria.delivery.stubserver.Outage;
import com.calriria.delivery.stubserver.Store;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Sign-up, its OTP, its checks and its terms and privacy links. */
public class SignUpTest extends AppTest {

    /** Fills the form (the address as picked) and taps sign up. */
    static void signUp(SignupActivity screen, String name, String mobile, String email, String password, String confirm) {
        type(screen, R.id.et_user_name, name);
        type(screen, R.id.et_mobile_no, mobile);
        ((TextView) screen.findViewById(R.id.tv_address)).setText("12 Marina Road, Lagos");
        type(screen, R.id.et_email, email);
        type(screen, R.id.et_password, password);
        type(screen, R.id.et_confirm_password, confirm);
        ((CheckBox) screen.findViewById(R.id.checkbox_agreed)).setChecked(true);
        screen.findViewById(R.id.tv_signup).performClick();
        // Idling the main looper runs the work the click posted before the caller checks errors or
        // started activities.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String error(Activity screen, int id) {
        // String.valueOf turns a missing error into "null", so a field with no error fails the
        // comparison instead of throwing.
        return String.valueOf(((EditText) screen.findViewById(id)).getError());
    }

    @Test
    public void signUpThenTheResentOtpOpensHome() {
        startToSignIn().findViewById(R.id.ll_create_account).performClick();
        SignupActivity screen = launch(SignupActivity.class, nextStarted());
        signUp(screen, "Tayo Ade", "8039990002", "tayo@example.com", "secret123", "secret123");
        Intent sent = nextStarted();
        int userId = sent.getIntExtra("user_id", 0);
        try {
            // The number was entered with ten digits and is stored with a leading 0.
            assertEquals("08039990002", Store.text(server.store().user(userId), "contact"));
            OtpVerifyActivity otp = launch(OtpVerifyActivity.class, sent);
            otp.findViewById(R.id.tv_resend_otp).performClick();
            waitFor("the new OTP", () -> "A new OTP was sent".equals(ShadowToast.getTextOfLatestToast()));
            // The code is read only after the resend toast, so it is the one the resend produced.
            type(otp, R.id.et_otp, server.store().otps.get(userId));
            otp.findViewById(R.id.tv_verify).performClick();
            assertEquals(GoogleMapActivity.class.getName(), nextStarted().getComponent().getClassName());
            assertEquals(userId, SharedPreference.getInstance(otp).getInt("user_id"));
            // Verifying changes isVerified; the wrong-OTP test shows an unverified user still at
            // "100".
            assertEquals("101", Store.text(server.store().user(userId), "isVerified"));
        } finally {
            server.store().users.remove(userId);
        }
    }

    @Test
    public void signUpChecksItsFieldsFirst() {
        SignupActivity screen = launch(SignupActivity.class, new Intent());
        // Each call makes one field invalid: an empty name, a five-digit mobile, an email with no
        // dot in its domain, a five-character password, then passwords that differ.
        signUp(screen, "", "8039990009", "tayo@example.com", "secret123", "secret123");
        assertEquals(screen.getString(R.string.invalid_name), error(screen, R.id.et_user_name));
        signUp(screen, "Tayo", "80399", "tayo@example.com", "secret123", "secret123");
        assertEquals(screen.getString(R.string.mobile_must_be_11_digit), error(screen, R.id.et_mobile_no));
        signUp(screen, "Tayo", "8039990009", "tayo@example", "secret123", "secret123");
        assertEquals(screen.getString(R.string.invalid_email), error(screen, R.id.et_email));
        signUp(screen, "Tayo", "8039990009", "tayo@example.com", "12345", "12345");
        assertEquals(screen.getString(R.string.enter_password), error(screen, R.id.et_password));
        signUp(screen, "Tayo", "8039990009", "tayo@example.com", "secret123", "secret124");
        assertEquals(screen.getString(R.string.mismatch_password), error(screen, R.id.et_confirm_password));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aWrongOtpIsRefused() {
        // A code is issued for user 3 first, so "12345" is refused because it does not match, not
        // because no code exists.
        server.store().sendOtp(3, "+234", "08030000003");
        OtpVerifyActivity otp = launch(OtpVerifyActivity.class, new Intent().putExtra("user_id", 3)
                .putExtra("user_contact", "08030000003").putExtra("country_code", "+234"));
        type(otp, R.id.et_otp, "12345");
        otp.findViewById(R.id.tv_verify).performClick();
        waitFor("the refusal", () -> shownText(R.id.message_tv).equals("The OTP is not valid"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // After the refused code, user 3's isVerified field is unchanged.
        assertEquals("100", Store.text(server.store().user(3), "isVerified"));
    }

    @Test
    public void theTermsAndPrivacyLinksOpenTheirPages() {
        SignupActivity screen = launch(SignupActivity.class, new Intent());
        screen.findViewById(R.id.tv_terms_conditions).performClick();
        assertPage(TermAndConditionActivity.class, "Prohibited goods are not carried");
        screen.findViewById(R.id.tv_privacy_policy).performClick();
        assertPage(PrivacyPolicyActivity.class, "We keep your name");
    }

    /**
     * Launches whichever page the last click started and waits for its HTML to begin with the
     * given text.
     */
    private static void assertPage(Class<? extends Activity> type, String content) {
        TextView page = launch(type, nextStarted()).findViewById(R.id.html_text);
        waitFor("the page", () -> page.getText().toString().startsWith(content));
    }

    @Test
    public void aServerErrorOnSignUpIsShownAndTheScreenStays() {
        SignupActivity screen = launch(SignupActivity.class, new Intent());
        // The Outage covers the whole sign-up attempt and the wait for its error toast.
        try (Outage outage = new Outage(server, "User/Registration")) {
            signUp(screen, "Tayo Ade", "8039990004", "tayo4@example.com", "secret123", "secret123");
            waitFor("the error", () -> screen.getString(R.string.error_occurred_try_again).equals(ShadowToast.getTextOfLatestToast()));
        }
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
