/*
 * Drives the driver-rating and chat flows against the test server. Orders are placed and taken to
 * COMPLETED through helpers shared from MyOrdersTest. push hands an FCM data message to the app's
 * messaging service. In the foreground test that starts the feedback screen; in the background
 * test the screen is reached by tapping a posted notification that opens GoogleMapActivity. rate
 * fills in the feedback screen and reads back what the server stored. The chat tests write the
 * driver's reply straight into the Firebase database under the conversation key the app uses, then
 * count adapter items. Tests that assign driver 14 restore it in finally.
 */
package com.calriria.delivery.clientname.activity;

import static com.calriria.delivery.clientname.activity.MyOrdersTest.driver;
import static com.calriria.delivery.clientname.activity.MyOrdersTest.freeDriver;
import static com.calriria.delivery.clientname.activity.MyOrdersTest.placeOrder;
import static com.calriria.delivery.clientname.activity.MyOrdersTest.signInNewUser;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calriria.delivery.clientname.AppTest;
import com.calriria.delivery.clientname.R;
import com.calriria.delivery.clientname.constant.ConstVariables;
import com.calriria.delivery.clientname.database.SharedPreference;
import com.calriria.delivery.clientname.fcm.DeliveryFirebaseMessagingServices;
import com.calriria.delivery.clientname.models.chatModel.MessageModel;
import com.calriria.delivery.clientname.models.orderDetailHistory.orderDetailHistoryResDto.DriverDetails;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

/** A push of type 17 leads to rating the driver; chat with the driver and call them. */
public class DriverFeedbackChatTest extends AppTest {

    /** The host delivers an FCM data message: "message", and "data" as a JSON string. */
    private static void push(String message, int type, String journeyId) {
        // The payload carries notification_type and journey_id. Driver id, name and contact are
        // added only for type 17, the delivered-order push that leads to rating.
        JsonObject data = new JsonObject();
        data.addProperty("notification_type", type);
        data.addProperty("journey_id", journeyId);
        if (type == 17) {
            data.addProperty("driver_id", "14");
            data.addProperty("driver_name", "Yaw Mensah");
            data.addProperty("driver_contact", "0241110014");
        }
        // setupService creates a new service instance on each call. The "data" value is the
        // JsonObject serialized to a string, because FCM data values are strings.
        Robolectric.setupService(DeliveryFirebaseMessagingServices.class).onMessageReceived(new RemoteMessage.Builder("delivery@fcm.googleapis.com")
                .addData("message", message).addData("data", data.toString()).build());
    }

    /** A delivered order of a new user, carried by driver 14. */
    private static String deliveredOrder() {
        // Payment type "1", then the three driver states, take the journey through pickup and the
        // ride to COMPLETED.
        signInNewUser();
        String id = placeOrder("1");
        driver(id, "REACHED_TO_PICKUP_POINT", "START_RIDE", "COMPLETED");
        return id;
    }

    /** Rates the driver on the feedback screen that the intent opens; returns the rating the server stored. */
    private static JsonObject rate(Intent feedback, String journeyId) {
        // Fails early if the push or the tap led to any screen other than the feedback screen.
        assertEquals(FeedbackDriverActivity.class.getName(), feedback.getComponent().getClassName());
        FeedbackDriverActivity screen = launch(FeedbackDriverActivity.class, feedback);
        // The screen shows the journey id carried by the intent, after the prefix "Trip id : ".
        assertEquals("Trip id : " + journeyId, ((TextView) screen.findViewById(R.id.tv_trip_id)).getText().toString());
        ((RatingBar) screen.findViewById(R.id.rb_driver)).setRating(4.5f);
        type(screen, R.id.et_review_driver, "Careful and quick");
        // The test treats the screen finishing as the sign that the rating request is done, so
        // isFinishing is the wait condition.
        screen.findViewById(R.id.rl_submit).performClick();
        waitFor("the rating to be sent", screen::isFinishing);
        // Ratings are matched by journey_id, so ratings stored by other tests do not interfere.
        // The first match is returned.
        for (JsonObject r : server.store().driverRatings) {
            if (r.get("journey_id").getAsString().equals(journeyId)) return r;
        }
        // The test fails if the server stored no rating for this journey.
        throw new AssertionError("no rating stored");
    }

    @Test
    public void aDeliveredPushInTheForegroundOpensTheRatingWhichReachesTheServer() {
        try {
            String id = deliveredOrder();
            // The home map is opened before the push, so the screen the push starts is queued
            // after it.
            launch(GoogleMapActivity.class, new Intent(RuntimeEnvironment.getApplication(), GoogleMapActivity.class));
            // Clearing the queue drops the intents the home map started on launch, so nextStarted
            // returns the one caused by the push.
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            push("Yaw delivered your order", 17, id);
            JsonObject rating = rate(nextStarted(), id);
            assertEquals("14", rating.get("driver_id").getAsString());
            // The RatingBar's float 4.5 arrives as a double. 4.5 is exact in both types, so the
            // tiny tolerance is enough.
            assertEquals(4.5, rating.get("rating").getAsDouble(), 1e-9);
            assertEquals("Careful and quick", rating.get("review").getAsString());
        } finally {
            // Restores driver 14 to its seeded record even when an assertion fails, because other
            // tests assign the same driver.
            freeDriver();
        }
    }

    @Test
    public void aDeliveredPushInTheBackgroundOpensTheRatingFromItsNotificationAfterOtherPushes() {
        try {
            String id = deliveredOrder();
            ActivityManager am = RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class);
            // Reporting no running processes puts the app in the background as seen through
            // ActivityManager. The test relies on this so that the pushes post notifications.
            shadowOf(am).setProcesses(Collections.emptyList());
            push("Yaw delivered your order", 17, id);
            // A second push of another type adds another notification, so the loop below must pick
            // the right one among several.
            push("Your order was placed", 1, "");
            // the user taps the rating's notification
            Intent tapped = null;
            List<Notification> posted = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).getAllNotifications();
            // Each notification's content intent is inspected, and the last one whose target is
            // GoogleMapActivity is kept. If none matches, tapped stays null.
            for (Notification n : posted) {
                Intent opens = shadowOf(n.contentIntent).getSavedIntent();
                if (opens.getComponent().getClassName().equals(GoogleMapActivity.class.getName())) tapped = opens;
            }
            launch(GoogleMapActivity.class, tapped);
            // Opening the home map with the tapped intent makes it start the feedback screen,
            // which nextStarted returns.
            Intent feedback = nextStarted();
            assertEquals("14", rate(feedback, id).get("driver_id").getAsString());
        } finally {
            freeDriver();
        }
    }

    @Test
    public void chatsWithTheDriverBothWaysAndCallsThem() {
        try {
            signInNewUser();
            String id = placeOrder("1");
            // With no states, driver only assigns driver 14, so the order has a driver to chat
            // with but is not yet picked up.
            driver(id);
            OrderDetailHistoryActivity details = launch(OrderDetailHistoryActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), OrderDetailHistoryActivity.class).putExtra("journey_id", id));
            // The button is waited for because the details load from the server after launch.
            waitFor("the chat button", () -> details.tvChatUs.getVisibility() == android.view.View.VISIBLE);
            details.tvChatUs.performClick();
            ChatActivity chat = launch(ChatActivity.class, nextStarted());
            RecyclerView messages = chat.findViewById(R.id.rv_chat);

            chat.etChatBox.setText("Please ring the gate bell");
            chat.ivSend.performClick();
            waitFor("my message", () -> messages.getAdapter().getItemCount() == 1);
            // The conversation key is the driver id followed by the user id. For example, driver
            // 14 and user 37 give "1437". The reply must go under the same key to reach this
            // screen.
            String conversation = "14" + SharedPreference.getInstance(chat).getInt("user_id");

            // the driver app writes its answer in the same conversation
            DatabaseReference db = FirebaseDatabase.getInstance().getReference();
            MessageModel answer = new MessageModel();
            answer.setMessage("Outside now");
            answer.setSenderId("14");
            answer.setReceiverId(String.valueOf(SharedPreference.getInstance(chat).getInt("user_id")));
            answer.setDate(1.0);
            // push() here only generates a new unique child key. The message itself is written by
            // updateChildren at /message/<conversation>/<key>.
            db.updateChildren(Collections.singletonMap("/message/" + conversation + "/" + db.child("message").child(conversation).push().getKey(), answer));
            waitFor("the driver's message", () -> messages.getAdapter().getItemCount() == 2);
            // Position 0 is read from the sender view and position 1 from the receiver view. This
            // also proves which side each message was placed on.
            assertEquals("Please ring the gate bell", ((TextView) messages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_sender_message)).getText().toString());
            assertEquals("Outside now", ((TextView) messages.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_receiver_message)).getText().toString());

            chat.ivCall.performClick();
            // The call button opens the dialer with a tel: URI of the driver's contact, rather
            // than placing a call.
            Intent dial = nextStarted();
            assertEquals(Intent.ACTION_DIAL, dial.getAction());
            assertEquals("tel:0241110014", dial.getDataString());
        } finally {
            freeDriver();
        }
    }

    @Test
    public void aClosedChatTakesNoMoreMessages() {
        signInNewUser();
        // The driver details are parsed from JSON and passed as the ORDER_HISTORY_RES extra, so
        // the chat opens without any order or server call.
        DriverDetails yaw = new Gson().fromJson("{\"driver_id\":\"14\",\"driver_name\":\"Yaw Mensah\",\"contact\":\"0241110014\"}", DriverDetails.class);
        ActivityController<ChatActivity> controller = Robolectric.buildActivity(ChatActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra(ConstVariables.ORDER_HISTORY_RES, yaw)).setup();
        ChatActivity chat = controller.get();
        // the user leaves the chat, then the driver writes
        controller.pause().stop().destroy();
        String user = String.valueOf(SharedPreference.getInstance(chat).getInt("user_id"));
        MessageModel answer = new MessageModel();
        answer.setMessage("Outside now");
        answer.setSenderId("14");
        answer.setReceiverId(user);
        answer.setDate(1.0);
        DatabaseReference db = FirebaseDatabase.getInstance().getReference();
        db.updateChildren(Collections.singletonMap("/message/14" + user + "/" + db.child("message").child("14" + user).push().getKey(), answer));
        // Idling the main looper for six seconds gives any remaining listener time to deliver the
        // message. The adapter must still be empty afterwards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(0, chat.chatAdapter.getItemCount());
    }
}
