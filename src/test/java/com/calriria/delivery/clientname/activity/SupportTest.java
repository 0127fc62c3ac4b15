/*
 * Drives the support screens under Robolectric against the server and store that AppTest provides.
 * Before each test a new user who owns one journey is signed in. Tickets are raised either
 * straight over HTTP with the session's API key or through the report screen, and the last ticket
 * in the store is taken as the one just raised. Assertions check both the screens and the store,
 * and the store is locked on the store object whenever a test writes it or reads its newest
 * ticket. Row helpers read text from bound RecyclerView rows, so tests first wait for a row's view
 * holder to exist.
 */
package com.calriria.delivery.clientname.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calriria.delivery.clientname.AppTest;
import com.calriria.delivery.clientname.R;
import com.calriria.delivery.clientname.database.SharedPreference;
import com.calriria.delivery.stubserver.Outage;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Base64;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Support tickets, raising a ticket, a ticket's discussion and the FAQ. */
public class SupportTest extends AppTest {

    /**
     * Id of the journey made in the setup for the signed-in user; ticket bodies send it as the
     * trip, and tests compare it with the trip the screens show.
     */
    private String journeyId;

    /** A new user (ada's copy) with one order of their own, signed in. */
    @Before
    public void signInNewUserWithAnOrder() {
        // Creates a user on the server and puts one journey owned by them straight into the store,
        // so the report screen's trip list and the raised tickets have a journey to name.
        JsonObject u = newUser();
        String tag = u.get("username").getAsString();
        int userId = u.get("user_id").getAsInt();
        JsonObject journey = new JsonObject();
        // The id comes from the store's counter, and the reference number is built from it, e.g.
        // id 37 gives "REF37"; the user id is stored as a string.
        journeyId = String.valueOf(server.store().newId());
        journey.addProperty("journey_id", journeyId);
        journey.addProperty("user_id", String.valueOf(userId));
        journey.addProperty("reference_number", "REF" + journeyId);
        // The journey is added under the store's lock, the same lock every test here takes before
        // touching the store's lists.
        synchronized (server.store()) {
            server.store().journeys.add(journey);
        }
        // Signs in with the new user's name at example.com and the password the tests share, which
        // sets the auth_value that http() later sends.
        signIn(tag + "@example.com", "secret123");
    }

    /**
     * A blank 8x8 ARGB bitmap encoded as PNG; tests compare a served image's length with a fresh
     * call's, which relies on two calls giving the same bytes.
     */
    private static byte[] photo() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /**
     * Calls the server directly with OkHttp and the X-API-KEY the app saved at sign-in, so the
     * request acts as the signed-in user. A path that starts with "http" is used as is (such as an
     * image address the server returned), and any other path is appended to server.url(). A null
     * json makes a GET, otherwise a JSON POST; the caller must close the Response.
     */
    private static Response http(String path, String json) throws Exception {
        Request.Builder request = new Request.Builder().url(path.startsWith("http") ? path : server.url() + path)
                .header("X-API-KEY", SharedPreference.getInstance(RuntimeEnvironment.getApplication()).getString("auth_value"));
        if (json != null) request.post(RequestBody.create(MediaType.get("application/json"), json));
        return new OkHttpClient().newCall(request.build()).execute();
    }

    /** Raises a ticket as the app does (one photo, base64); returns the stored ticket. */
    private JsonObject raise(String subject, String description) throws Exception {
        // Sends the body shape the app uses for a new ticket: issue type 2, this test's journey
        // and one base64 PNG. The subject and description go in unescaped, so callers pass text
        // without quotes or backslashes. The response is closed at once, and only the store is
        // checked.
        http("saas_dev/index.php/User/v2/helpdesk/Helpdesk_user/createTicket", "{\"issue_type_id\":\"2\",\"journey_id\":\"" + journeyId
                + "\",\"subject\":\"" + subject + "\",\"description\":\"" + description + "\",\"images\":[\""
                + Base64.getEncoder().encodeToString(photo()) + "\"]}").close();
        // The newest ticket is the last in the store's list; this holds only if no other ticket is
        // added between the request and this read.
        synchronized (server.store()) {
            return server.store().tickets.get(server.store().tickets.size() - 1);
        }
    }

    /**
     * Casts without checking, so the id must name a TextView under the given row or screen.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * findViewHolderForAdapterPosition gives null for a row that isn't laid out, so callers wait
     * for the holder before calling this.
     */
    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void theTicketsTabListsTicketsAndARowOpensItsDetails() throws Exception {
        // The ticket is raised before the screen opens, so the tickets tab's first load already
        // holds it.
        JsonObject ticket = raise("Parcel arrived wet", "The box was soaked");
        SupportViewPager support = launch(SupportViewPager.class, new Intent());
        RecyclerView tickets = support.findViewById(R.id.rv_tickets);
        // The list fills asynchronously; waiting for both the count and a bound holder at position
        // 0 keeps row() from meeting a null holder.
        waitFor("the ticket listed", () -> tickets.getAdapter().getItemCount() == 1 && tickets.findViewHolderForAdapterPosition(0) != null);
        assertEquals("Parcel arrived wet", text(row(tickets, 0), R.id.tv_subject_value));

        row(tickets, 0).performClick();
        // Robolectric only records the start the row's click asks for; nextStarted() returns that
        // intent, and launching it opens the details with the ticket's extras.
        TicketDetailsActivity details = launch(TicketDetailsActivity.class, nextStarted());
        View screen = details.getWindow().getDecorView();
        waitFor("the ticket's details", () -> text(screen, R.id.tv_subject_name).equals("Parcel arrived wet"));
        // The issue type shows the raw id "2" that raise() sent.
        assertEquals("2", text(screen, R.id.tv_issue_type_name));
        assertEquals(journeyId, text(screen, R.id.tv_trip_id));
        assertEquals("The box was soaked", text(screen, R.id.tv_description_detail));
        assertEquals(1, ((RecyclerView) details.findViewById(R.id.rv_ticket_img)).getAdapter().getItemCount());
        // the photo is kept by the server and served at the address the screen loads
        String image = ticket.getAsJsonArray("ticket_images").get(0).getAsJsonObject().get("ticket_image").getAsString();
        // The stored image address is absolute, so http() uses it as is, and the served body must
        // be as long as the PNG that was uploaded.
        try (Response served = http(image, null)) {
            assertTrue(image, served.isSuccessful());
            assertEquals(photo().length, served.body().bytes().length);
        }
    }

    @Test
    public void aTicketImageWithoutAddressShowsNoOtherImageWhenItsRowIsReused() throws Exception {
        JsonObject ticket = raise("Parcel arrived wet", "The box was soaked");
        // eleven more images, kept without an address
        synchronized (server.store()) {
            // Eleven empty image objects after the real one make twelve rows, enough for scrolling
            // to reuse row views; they are added under the lock because the list lives in the
            // store.
            for (int i = 0; i < 11; i++) ticket.getAsJsonArray("ticket_images").add(new JsonObject());
        }
        // The details screen is opened directly with the ticket id and is_open "1", not through
        // the tickets list.
        TicketDetailsActivity details = launch(TicketDetailsActivity.class,
                new Intent().putExtra("ticket_id", ticket.get("ticket_id").getAsString()).putExtra("is_open", "1"));
        RecyclerView images = details.findViewById(R.id.rv_ticket_img);
        // Position 0 is the only image with an address; its drawable being set marks the first
        // load as done.
        waitFor("the photo", () -> images.findViewHolderForAdapterPosition(0) != null
                && ((ImageView) images.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.capt_iv)).getDrawable() != null);
        // scrolled along, the rows go round: none without a photo may show one
        for (int step = 0; step < 50; step++) {
            // Fifty steps of 40 pixels move far enough that early rows' views are reused further
            // along; after each step every attached row past position 0 must have no drawable, so
            // a reused view that kept the first photo fails here.
            images.scrollBy(40, 0);
            for (int i = 0; i < images.getChildCount(); i++) {
                View row = images.getChildAt(i);
                if (images.getChildAdapterPosition(row) > 0) assertNull(((ImageView) row.findViewById(R.id.capt_iv)).getDrawable());
            }
        }
        // With twelve rows (positions 0 to 11), the last attached row being 11 proves the list was
        // scrolled to its end.
        assertEquals(11, images.getChildAdapterPosition(images.getChildAt(images.getChildCount() - 1)));
    }

    @Test
    public void aRaisedTicketIsListedBackOnTheSupportScreen() {
        SupportViewPager support = launch(SupportViewPager.class, new Intent());
        // The floating button starts the report screen.
        support.findViewById(R.id.fab_button).performClick();
        ReportActivity report = launch(ReportActivity.class, nextStarted());
        Spinner types = report.findViewById(R.id.sp_issue_type);
        Spinner trips = report.findViewById(R.id.sp_journey_id);
        // Waits until both spinners are filled: more than two issue types so index 2 exists, and
        // exactly two trip entries so index 1 is the last.
        waitFor("issue types and trips", () -> types.getCount() > 2 && trips.getCount() == 2);
        // The assertion below expects index 2 to be sent as issue_type_id "3"; trip index 1 is
        // expected to be the setup's journey.
        types.setSelection(2);
        trips.setSelection(1);
        type(report, R.id.et_subject, "Charged twice");
        type(report, R.id.et_description, "My card paid two times");
        // A content URI is registered with the shadow content resolver so the screen can read the
        // picked image's bytes.
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(report.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(photo()));
        report.findViewById(R.id.tv_add_photo).performClick();
        // Answers the picker request the photo button started with RESULT_OK and the picked URI,
        // as a gallery would; the screen must then list one image.
        shadowOf(report).receiveResult(shadowOf(report).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(1, ((RecyclerView) report.findViewById(R.id.rv_report_images)).getAdapter().getItemCount());

        // Drains the work queued on the main looper before the submit is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        report.findViewById(R.id.tv_submit).performClick();
        // A non-empty message in the result dialog means the server has answered.
        waitFor("the ticket raised", () -> !shownText(R.id.message_tv).isEmpty());
        // Confirming the dialog starts the support screen again; that intent must carry
        // is_from_report before it is launched.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
        Intent back = nextStarted();
        assertTrue(back.getBooleanExtra("is_from_report", false));
        SupportViewPager again = launch(SupportViewPager.class, back);
        RecyclerView tickets = again.findViewById(R.id.rv_tickets);
        waitFor("the new ticket listed", () -> tickets.getAdapter().getItemCount() == 1 && tickets.findViewHolderForAdapterPosition(0) != null);
        assertEquals("Charged twice", text(row(tickets, 0), R.id.tv_subject_value));
        JsonObject ticket;
        synchronized (server.store()) {
            // The stored ticket is read to check what the screen sent, not only what it shows.
            ticket = server.store().tickets.get(server.store().tickets.size() - 1);
        }
        assertEquals("3", ticket.get("issue_type_id").getAsString());
        assertEquals(journeyId, ticket.get("journey_id").getAsString());
        // The uploaded photo must be kept by the server and given an address under its uploads/
        // path.
        assertTrue(ticket.getAsJsonArray("ticket_images").get(0).getAsJsonObject().get("ticket_image").getAsString().startsWith(server.url() + "uploads/"));
    }

    @Test
    public void aTicketWithoutASubjectIsStoppedByTheScreen() {
        // Opened with no extras; only the description is filled.
        ReportActivity report = launch(ReportActivity.class, new Intent());
        // Counted before submitting; the same count afterwards shows the screen sent nothing.
        int before = server.store().tickets.size();
        type(report, R.id.et_description, "No subject here");
        report.findViewById(R.id.tv_submit).performClick();
        // The toast is the screen's own answer to the empty subject.
        waitFor("the screen's answer", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(report.getString(R.string.scr_enter_subject), ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.store().tickets.size());
    }

    @Test
    public void theUsersMessageAndSupportsReplyBothShowInTheDiscussion() throws Exception {
        String ticketId = raise("Driver was rude", "He shouted at me").get("ticket_id").getAsString();
        Intent chat = new Intent().putExtra("ticket_id", ticketId);
        DiscussionSupportActivity discussion = launch(DiscussionSupportActivity.class, chat);
        RecyclerView messages = discussion.findViewById(R.id.rv_discussion);
        // A freshly raised ticket's discussion already holds one message before anything is sent.
        waitFor("the first message", () -> messages.getAdapter().getItemCount() == 1);
        type(discussion, R.id.et_message, "Any news?");
        discussion.findViewById(R.id.tv_send).performClick();
        waitFor("my message", () -> messages.getAdapter().getItemCount() == 2 && messages.findViewHolderForAdapterPosition(1) != null);
        // The user's own message shows in the row's tv_sender view at position 1.
        assertEquals("Any news?", text(row(messages, 1), R.id.tv_sender));

        // The stub/support/reply endpoint adds a reply from support to this ticket.
        http("stub/support/reply", "{\"ticket_id\":\"" + ticketId + "\",\"message\":\"We are on it\"}").close();
        // The screen is opened again with the same intent, so it loads the discussion anew and
        // picks up the reply.
        DiscussionSupportActivity reopened = launch(DiscussionSupportActivity.class, chat);
        RecyclerView again = reopened.findViewById(R.id.rv_discussion);
        waitFor("support's reply", () -> again.getAdapter().getItemCount() == 3 && again.findViewHolderForAdapterPosition(2) != null);
        // A reply from support uses the receiver part of the row, which must be visible.
        assertEquals(View.VISIBLE, row(again, 2).findViewById(R.id.ll_receiver).getVisibility());
        assertEquals("We are on it", text(row(again, 2), R.id.tv_receiver));
    }

    @Test
    public void theFaqTabListsQuestionsWithTheirAnswers() {
        SupportViewPager support = launch(SupportViewPager.class, new Intent());
        // Tapping the FAQ label must move the pager to its second page, index 1.
        support.findViewById(R.id.tv_faq).performClick();
        assertEquals(1, ((ViewPager) support.findViewById(R.id.viewpager_support)).getCurrentItem());
        ExpandableListView faq = support.findViewById(R.id.elv_faqList);
        // An adapter being set on the list is taken as the questions having loaded.
        waitFor("the questions", () -> faq.getExpandableListAdapter() != null);
        assertEquals(server.store().arr("faq").size(), faq.getExpandableListAdapter().getGroupCount());
        faq.expandGroup(0);
        // getChildView is called straight on the adapter with no view to reuse, so it builds the
        // first answer of question 0 without it being laid out.
        View answer = faq.getExpandableListAdapter().getChildView(0, 0, true, null, faq);
        assertEquals(server.store().arr("faq").get(0).getAsJsonObject().getAsJsonArray("answers").get(0).getAsJsonObject()
                .get("answer").getAsString(), text(answer, R.id.tv_answer));
    }

    @Test
    public void theFaqTabSaysSoWhenTheServerFails() {
        // The FAQ request path is given to an Outage for the length of this block, and the test
        // expects the FAQ request to fail while it is open.
        try (Outage outage = new Outage(server, "User/v2/Faq/getQuestionAnswers")) {
            SupportViewPager support = launch(SupportViewPager.class, new Intent());
            support.findViewById(R.id.tv_faq).performClick();
            String error = support.getString(R.string.error_occurred_try_again);
            waitFor("the FAQ's error", () -> ShadowToast.showedToast(error));
            // After the error toast the list must have no adapter, so no questions were shown.
            assertNull(((ExpandableListView) support.findViewById(R.id.elv_faqList)).getExpandableListAdapter());
        }
    }

    @Test
    public void theOlderSupportHubsShowTicketsAndFaq() {
        // The same checks run on both older hub screens; they differ only in their pager's view
        // id.
        for (Class<? extends Activity> hub : java.util.Arrays.asList(SupportActivity.class, SupportActivityNew.class)) {
            Activity screen = launch(hub, new Intent());
            ViewPager pages = screen.findViewById(hub == SupportActivity.class ? R.id.pager : R.id.viewpager_support);
            assertEquals(2, pages.getAdapter().getCount());
            // The pages' lists are looked up through the whole screen and may appear only after
            // launch, hence the wait.
            waitFor("the tickets and FAQ pages", () -> screen.findViewById(R.id.rv_tickets) != null && screen.findViewById(R.id.elv_faqList) != null);
            TabLayout tabs = screen.findViewById(R.id.tabLayout);
            assertEquals(2, tabs.getTabCount());
            // Selecting the second tab must move the pager to page 1, showing the tabs and the
            // pager are linked.
            tabs.getTabAt(1).select();
            assertEquals(1, pages.getCurrentItem());
        }
    }
}
