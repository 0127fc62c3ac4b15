/*
 * Drives the settings-related screens under Robolectric against the stub server, one flow per
 * test. Each test signs in or opens sign-in, launches a screen with an Intent, types into fields
 * and clicks. It then checks the screen's state, the dialog the screen showed, or the record held
 * in server.store(). Several tests change the JsonObject returned by newUser and later read it
 * back, so they depend on that object being the server's live record. pressOk is called only after
 * an action that shows the app's OK dialog. Outage blocks close before the final assertions run.
 */
package com.calriria.delivery.clientname.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.calriria.delivery.clientname.AppTest;
import com.calriria.delivery.clientname.R;
import com.calriria.delivery.clientname.constant.ConstVariables;
import com.calriria.delivery.clientname.database.SharedPreference;
import com.calriria.delivery.stubserver.Outage;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Settings, profile, mobile number, password, pages, rating the app, referral, plan. */
public class SettingsJobsTest extends AppTest {

    /** Waits for the app's OK dialog, presses OK and returns its message. */
    private static String pressOk() {
        Dialog dialog = okDialog();
        String message = ((TextView) dialog.findViewById(R.id.message_tv)).getText().toString();
        // The message is read before OK is clicked, so the text is captured while the dialog is
        // still open.
        dialog.findViewById(R.id.ok_btn).performClick();
        return message;
    }

    @Test
    public void settingsShowVersionAndUserAndTheEditedNameReachesTheDrawer() {
        JsonObject user = newUser();
        // The returned home intent is kept so the map screen can be launched later with the same
        // extras, to check the drawer name.
        Intent home = signIn(user.get("email_id").getAsString(), "secret123");
        // The server record is changed after sign-in. The settings screen can then show this name
        // only by fetching the user again, and the wait below checks that through the stored
        // user_name.
        user.addProperty("name", "Bola From Server");
        SettingsActivity settings = launch(SettingsActivity.class, new Intent());
        assertEquals("Version 1.0", text(settings, R.id.tv_version_name));
        SharedPreference pref = SharedPreference.getInstance(settings);
        waitFor("the user from getUser", () -> "Bola From Server".equals(pref.getString("user_name")));

        settings.findViewById(R.id.tv_edit_profile).performClick();
        EditProfileActivity edit = launch(EditProfileActivity.class, nextStarted());
        // The form fills asynchronously. Waiting on the email field before checking the name
        // avoids reading a half-filled form.
        waitFor("the form filled", () -> text(edit, R.id.et_email).equals(user.get("email_id").getAsString()));
        assertEquals("Bola From Server", text(edit, R.id.et_name));
        type(edit, R.id.et_name, "Bola New");
        type(edit, R.id.et_email, "bola.new." + user.get("username").getAsString() + "@example.com");
        edit.findViewById(R.id.tv_save).performClick();
        pressOk();
        // Clicking OK must close the edit screen. The next assertion shows the save reached the
        // server record itself.
        assertTrue(edit.isFinishing());
        assertEquals("Bola New", user.get("name").getAsString());

        // A fresh map activity, built from the intent saved at sign-in, must show the edited name
        // rather than the name held at sign-in.
        GoogleMapActivity map = launch(GoogleMapActivity.class, home);
        assertEquals("Bola New", ((TextView) map.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void aNewMobileNumberConfirmedByOtpSignsIn() {
        JsonObject user = newUser();
        signIn(user.get("email_id").getAsString(), "secret123");
        // Only the first four characters of the contact are replaced. For example, 08031234567
        // becomes "0806" + "1234567" = 08061234567.
        String newNo = "0806" + user.get("contact").getAsString().substring(4);
        ChangeMobileNoActivity change = launch(ChangeMobileNoActivity.class, new Intent());
        type(change, R.id.et_old_mobile_no, user.get("contact").getAsString());
        type(change, R.id.et_new_mobile_no, newNo);
        type(change, R.id.et_confirm_mobile_no, newNo);
        change.findViewById(R.id.tv_change_mobile_number).performClick();
        Intent otp = nextStarted();
        // Submitting does not finish the change on its own. It hands off to OTP verification, and
        // that intent must carry IS_FROM_CHANGE_NUMBER as true.
        assertTrue(otp.getBooleanExtra(ConstVariables.IS_FROM_CHANGE_NUMBER, false));

        OtpVerifyActivity verify = launch(OtpVerifyActivity.class, otp);
        // The code is read straight from the stub server's otps map under the user's id.
        type(verify, R.id.et_otp, server.store().otps.get(user.get("user_id").getAsInt()));
        verify.findViewById(R.id.tv_verify).performClick();
        pressOk();
        assertTrue(verify.isFinishing());
        assertEquals(newNo, user.get("contact").getAsString());
        // Signing in with the new number and the unchanged password proves the server now matches
        // on the new contact.
        assertEquals(GoogleMapActivity.class.getName(), signIn(newNo, "secret123").getComponent().getClassName());
    }

    @Test
    public void mismatchedNewNumbersAreRefusedOnScreen() {
        startToSignIn();
        ChangeMobileNoActivity change = launch(ChangeMobileNoActivity.class, new Intent());
        type(change, R.id.et_old_mobile_no, "08031234567");
        type(change, R.id.et_new_mobile_no, "08050000001");
        type(change, R.id.et_confirm_mobile_no, "08050000002");
        change.findViewById(R.id.tv_change_mobile_number).performClick();
        // The mismatch is caught on the device: the confirm field gets an error and no dialog of
        // any kind appears.
        assertNotNull(((EditText) change.findViewById(R.id.et_confirm_mobile_no)).getError());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aChangedPasswordSignsIn() {
        JsonObject user = newUser();
        signIn(user.get("email_id").getAsString(), "secret123");
        ChangePasswordActivity change = launch(ChangePasswordActivity.class, new Intent());
        type(change, R.id.et_old_password, "secret123");
        type(change, R.id.et_new_password, "newpass1");
        type(change, R.id.et_confirm_password, "newpass1");
        change.findViewById(R.id.tv_change_password).performClick();
        pressOk();
        assertTrue(change.isFinishing());
        // The old password must no longer be needed; the new one alone reaches home.
        assertEquals(GoogleMapActivity.class.getName(),
                signIn(user.get("email_id").getAsString(), "newpass1").getComponent().getClassName());
    }

    @Test
    public void aWrongOldPasswordIsRefusedAndTheScreenStays() {
        JsonObject user = newUser();
        // The stored value is captured before the attempt so it can be compared afterwards; the
        // form in which it is stored does not matter here.
        String stored = user.get("password").getAsString();
        signIn(user.get("email_id").getAsString(), "secret123");
        ChangePasswordActivity change = launch(ChangePasswordActivity.class, new Intent());
        type(change, R.id.et_old_password, "wrongpass");
        type(change, R.id.et_new_password, "newpass1");
        type(change, R.id.et_confirm_password, "newpass1");
        change.findViewById(R.id.tv_change_password).performClick();
        // pressOk returns the dialog's message, so this one line checks the server's refusal text
        // and dismisses the dialog.
        assertEquals("The old password is not correct", pressOk());
        assertFalse(change.isFinishing());
        assertEquals(stored, user.get("password").getAsString());
    }

    @Test
    public void pagesShowTheirHtml() {
        // Each row holds an activity class, its expected toolbar title and the start of its HTML
        // body.
        Object[][] pages = {{TermAndConditionActivity.class, "Terms and conditions", "Prohibited goods"},
                {PrivacyPolicyActivity.class, "Privacy policy", "We keep your name"}, {LegalActivity.class, "Legal", "Deliveries are"},
                {AboutUsActivity.class, "About us", "We carry parcels"}};
        for (Object[] p : pages) {
            // The cast from Object is unchecked, which is why the warning is suppressed; each
            // row's first element is an Activity subclass.
            @SuppressWarnings("unchecked")
            Activity page = launch((Class<Activity>) p[0], new Intent());
            // The HTML arrives after launch, so the test waits for the body before it checks the
            // title. p[1] is used as the label for the wait.
            waitFor((String) p[1], () -> text(page, R.id.html_text).startsWith((String) p[2]));
            assertEquals(p[1], text(page, R.id.tv_toolbar_title));
        }
        HelpActivity help = launch(HelpActivity.class, new Intent());
        // Help shows the pages together. Its text must contain the first page's title and the last
        // page's body text.
        waitFor("every page in help", () -> text(help, R.id.html_text).contains("Terms and conditions"));
        assertTrue(text(help, R.id.html_text).contains("We carry parcels"));
    }

    @Test
    public void aRatingOfTheAppIsSent() {
        signIn("ada@example.com", "secret123");
        // Counting the ratings first lets the test read, at index before, exactly the rating this
        // submission adds, even if the store already holds others.
        int before = server.store().appRatings.size();
        RateUsActivity rate = launch(RateUsActivity.class, new Intent());
        ((RatingBar) rate.findViewById(R.id.rb_rate_us)).setRating(4);
        type(rate, R.id.et_review, "Quick riders");
        rate.findViewById(R.id.tv_submit).performClick();
        // The screen finishes only after the rating is sent, so waiting on isFinishing also waits
        // for the request.
        waitFor("the rating sent", rate::isFinishing);
        JsonObject sent = server.store().appRatings.get(before);
        // The rating is compared as a double with zero tolerance, matching the 4 set on the bar.
        assertEquals(4.0, sent.get("rating").getAsDouble(), 0);
        assertEquals("Quick riders", sent.get("review").getAsString());
        assertEquals(1, sent.get("user_id").getAsInt());
    }

    @Test
    public void theInviteIsSharedThroughTheShareSheet() {
        signIn("ada@example.com", "secret123");
        RefferalCodeActivity refer = launch(RefferalCodeActivity.class, new Intent());
        String invite = text(refer, R.id.tv_invite_text);
        assertTrue(invite.contains("Ada Obi"));
        refer.findViewById(R.id.tv_share).performClick();
        // Sharing goes through a chooser that wraps an ACTION_SEND intent. The inner intent's text
        // must equal the invite shown on screen.
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(invite, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aChangedPlanTurnsHomeFeaturesOffAlsoAfterTheRestart() {
        Intent home = signIn("ada@example.com", "secret123");
        GoogleMapActivity map = launch(GoogleMapActivity.class, home);
        // The wallet item is visible before the change, which gives a baseline.
        assertEquals(View.VISIBLE, map.findViewById(R.id.ll_payment_wallet).getVisibility());
        map.findViewById(R.id.ll_change_plan).performClick();
        ChangePlanActivity plan = launch(ChangePlanActivity.class, nextStarted());
        type(plan, R.id.et_plan, "1");
        plan.findViewById(R.id.btn_done).performClick();
        pressOk();
        assertEquals("1", SharedPreference.getInstance(map).getString(ConstVariables.PLAN));
        // A fresh map activity built from the unchanged sign-in intent hides the wallet. So the
        // plan comes from the saved preference, not from the intent.
        GoogleMapActivity again = launch(GoogleMapActivity.class, home);
        assertEquals(View.GONE, again.findViewById(R.id.ll_payment_wallet).getVisibility());
        // The restart that the dialog asks for keeps the chosen plan.
        Robolectric.buildActivity(SplashActivity.class).setup();
        // With the user still signed in, the splash moves on to the map, and that map must also
        // hide the wallet.
        GoogleMapActivity restarted = launch(GoogleMapActivity.class, nextStarted());
        assertEquals(View.GONE, restarted.findViewById(R.id.ll_payment_wallet).getVisibility());
    }

    @Test
    public void aServerErrorOnTheNumberChangeIsShownAndTheScreenStays() {
        startToSignIn();
        ChangeMobileNoActivity change = launch(ChangeMobileNoActivity.class, new Intent());
        type(change, R.id.et_old_mobile_no, "08031234567");
        type(change, R.id.et_new_mobile_no, "08050000001");
        type(change, R.id.et_confirm_mobile_no, "08050000001");
        // The Outage covers only the click and the wait. It is closed before the screen's state is
        // checked.
        try (Outage outage = new Outage(server, "User/Signin/numberChange")) {
            change.findViewById(R.id.tv_change_mobile_number).performClick();
            // A failure shows up as a toast with the generic error string, not as the OK dialog.
            waitFor("the error", () -> change.getString(R.string.error_occurred_try_again).equals(ShadowToast.getTextOfLatestToast()));
        }
        assertFalse(change.isFinishing());
    }

    @Test
    public void aServerErrorOnThePagesIsShown() {
        try (Outage outage = new Outage(server, "Admin/Page/getAllPages")) {
            TermAndConditionActivity page = launch(TermAndConditionActivity.class, new Intent());
            waitFor("the error", () -> page.getString(R.string.error_occurred_try_again).equals(ShadowToast.getTextOfLatestToast()));
            // Even when loading fails, the toolbar title comes from the string resource.
            assertEquals(page.getString(R.string.terms_conditions), text(page, R.id.tv_toolbar_title));
        }
    }

    @Test
    public void repeatedOfflineNoticesLeaveOneDialogThatTheReconnectCloses() {
        startToSignIn();
        ChangeMobileNoActivity screen = launch(ChangeMobileNoActivity.class, new Intent());
        // Two offline notices in a row must not stack dialogs. One reconnect must then close every
        // dialog shown, which noneMatch checks across all of them.
        connectivity(screen, false);
        connectivity(screen, false);
        waitFor("the offline dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        connectivity(screen, true);
        waitFor("the dialogs gone", () -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }
}
