package com.calriria.delivery.clientname.pubnub;

import android.os.Message;
import android.util.Log;

import com.google.gson.JsonElement;
import com.pubnub.api.PNConfiguration;
import com.pubnub.api.PubNub;
import com.pubnub.api.callbacks.SubscribeCallback;
import com.pubnub.api.models.consumer.PNStatus;
import com.pubnub.api.models.consumer.objects_api.channel.PNChannelMetadataResult;
import com.pubnub.api.models.consumer.objects_api.membership.PNMembershipResult;
import com.pubnub.api.models.consumer.objects_api.uuid.PNUUIDMetadataResult;
import com.pubnub.api.models.consumer.pubsub.PNMessageResult;
import com.pubnub.api.models.consumer.pubsub.PNPresenceEventResult;
import com.pubnub.api.models.consumer.pubsub.PNSignalResult;
import com.pubnub.api.models.consumer.pubsub.files.PNFileEventResult;
import com.pubnub.api.models.consumer.pubsub.message_actions.PNMessageActionResult;
import com.calriria.delivery.clientname.DeliveryApplication;
import com.calriria.delivery.clientname.database.SharedPreference;
import com.calriria.delivery.clientname.utility.handler.DeliveryHandler;
import com.calriria.delivery.clientname.network.ApiClient;

import java.util.Arrays;

import org.json.JSONException;
import okhttp3.HttpUrl;
import org.json.JSONObject;

/**
 * Holds one PubNub client shared by every subscribe and unsubscribe call in the app. Its keys and
 * uuid come from shared preferences. When the stored values change, e.g. another user signs in,
 * getInstance replaces the client built with the old ones.
 */
public class PubNubNetworkV4 {
    public static final String TAG = "PubNubNetwork";
    private static PubNub pubnub;
    public static SharedPreference sharedPref;
    /** The listeners that subscribeDriver and subscribeChannelGroup added last. */
    private static SubscribeCallback driverListener, groupListener;

    /**
     * Reads user_uuid, subscribe_key and publish_key at creation time. sharedPref must already be
     * assigned, which getInstance guarantees before it calls this.
     */
    private static PubNub init() {
        String userUuid = sharedPref.getString("user_uuid");
        String subscribe_key = sharedPref.getString("subscribe_key");
        String publish_key = sharedPref.getString("publish_key");

        Log.d("KEY", "user_uuid : " + sharedPref.getString("user_uuid"));

        PNConfiguration pnConfiguration = new PNConfiguration();

        pnConfiguration.setSubscribeKey(subscribe_key);
        pnConfiguration.setPublishKey(publish_key);
        pnConfiguration.setUuid(userUuid);
        // The 20 limits publish and other one-shot requests only; the long-lived subscribe
        // connection is not governed by this timeout.
        pnConfiguration.setNonSubscribeRequestTimeout(20);
        HttpUrl origin = HttpUrl.get(ApiClient.url("https://ps.pndsn.com/"));
        pnConfiguration.setOrigin(origin.host() + ":" + origin.port());
        pnConfiguration.setSecure(origin.isHttps());

        pubnub = new PubNub(pnConfiguration);
        return pubnub;
    }

    public static PubNub getInstance() {
        // Assigned on every call and before the null check, so init never sees a null sharedPref.
        sharedPref = SharedPreference.getInstance(DeliveryApplication.getAppContext());

        if (pubnub == null || !pubnub.getConfiguration().getUuid().equals(sharedPref.getString("user_uuid"))
                || !pubnub.getConfiguration().getSubscribeKey().equals(sharedPref.getString("subscribe_key"))
                || !pubnub.getConfiguration().getPublishKey().equals(sharedPref.getString("publish_key"))) {
            // The old client ends with its subscriptions and listeners.
            if (pubnub != null) pubnub.destroy();
            pubnub = init();
        }

        return pubnub;
    }

    /**
     * Each call replaces the listener of the previous call on the shared client. PubNub listeners
     * are not tied to a channel, so every registered listener receives messages from all current
     * subscriptions, channel groups included; this one takes only the driver channel's messages.
     */
    public static void subscribeDriver(final String channel) {

        // The listener is added before subscribing so that messages arriving right after the
        // connection opens are not lost.
        getInstance().removeListener(driverListener);
        getInstance().addListener(driverListener = new SubscribeCallback() {
            @Override
            public void status(PubNub pubnub, PNStatus status) {
                Log.e(TAG, "pubnub_status " + status.toString());
                // Status events are only logged; no branch here changes any state.
                switch (status.getOperation()) {
                    case PNSubscribeOperation:
                    case PNUnsubscribeOperation:
                        switch (status.getCategory()) {
                            case PNConnectedCategory:
                            case PNReconnectedCategory:

                                break;
                        }

                    case PNHeartbeatOperation:
                        if (status.isError()) {

                        } else {

                        }
                        break;
                }
            }

            @Override
            public void message(PubNub pubnub, PNMessageResult message) {
                if (!channel.equals(message.getChannel())) return;
                Log.e(TAG, "pubnub_driver_message " + message.toString());
                // toString gives the JSON text of the payload. The payload must be a JSON object:
                // an array or a bare value makes JSONObject throw, and that message is dropped
                // after the stack trace is printed.
                String Msg_LiveTrackingDriver = message.getMessage().toString();
                System.out.println("Msg_LiveTrackingDriver" + Msg_LiveTrackingDriver);

                try {
                    JSONObject object = new JSONObject(Msg_LiveTrackingDriver);
                    getIndividualDriver(object);
                    Log.e("PubNubNew", ""+message.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void presence(PubNub pubnub, PNPresenceEventResult presence) {
                Log.e(TAG, " pubnub_presence " + presence.toString());
            }

            @Override
            public void signal(PubNub pubnub, PNSignalResult pnSignalResult) {
                Log.e(TAG, " pubnub_signal " + pnSignalResult.toString());

            }

            @Override
            public void uuid(PubNub pubnub, PNUUIDMetadataResult pnUUIDMetadataResult) {
                Log.e(TAG, " pubnub_uuid " + pnUUIDMetadataResult.toString());

            }

            @Override
            public void channel(PubNub pubnub, PNChannelMetadataResult pnChannelMetadataResult) {
                Log.e(TAG, " pubnub_channel " + pnChannelMetadataResult.toString());

            }

            @Override
            public void membership(PubNub pubnub, PNMembershipResult pnMembershipResult) {
                Log.e(TAG, " pubnub_membership " + pnMembershipResult.toString());

            }

            @Override
            public void messageAction(PubNub pubnub, PNMessageActionResult pnActionResult) {
                Log.e(TAG, " pubnub_messageAction " + pnActionResult.toString());
            }

            @Override
            public void file(PubNub pubnub, PNFileEventResult pnFileEventResult) {
                Log.e(TAG, " pubnub_file " + pnFileEventResult.toString());

            }
        });
        getInstance().subscribe().channels(Arrays.asList(channel)).execute();
    }

    /**
     * get individual driver which is select
     *
     * @param pubnubMsgObj the pubnub message object
     */
    private static void getIndividualDriver(JSONObject pubnubMsgObj) {
        // The payload is sent on as a JSON string, so the receiving handler has to parse it again.
        // hDriverHandler is null once the tracking screen that set it is gone, and the message is
        // then dropped.
        Message message = new Message();
        message.obj = pubnubMsgObj.toString();
        if (DeliveryHandler.hDriverHandler != null) DeliveryHandler.hDriverHandler.sendMessage(message);
    }


    /**
     * Only the channel subscription is removed; the listener added by subscribeDriver stays on the
     * client until the next subscribeDriver replaces it.
     */
    public static void unSubscribeDriver(String channels) {
        getInstance().unsubscribe().channels(Arrays.asList(channels)).execute();
    }


    /**
     * Works the same way as subscribeDriver but subscribes a channel group. Its listener takes
     * only the messages that arrive through that group, not those of channels subscribed by
     * subscribeDriver.
     */
    public static void subscribeChannelGroup(final String channelGroup) {

        getInstance().removeListener(groupListener);
        getInstance().addListener(groupListener = new SubscribeCallback() {
            @Override
            public void status(PubNub pubnub, PNStatus status) {
                Log.e(TAG, "pubnub_status " + status.toString());
                switch (status.getOperation()) {
                    case PNSubscribeOperation:
                    case PNUnsubscribeOperation:
                        switch (status.getCategory()) {
                            case PNConnectedCategory:
                            case PNReconnectedCategory:

                                break;
                        }

                    case PNHeartbeatOperation:
                        if (status.isError()) {

                        } else {

                        }
                        break;
                }
            }

            @Override
            public void message(PubNub pubnub, PNMessageResult message) {
                if (!channelGroup.equals(message.getSubscription())) return;
                Log.e(TAG, "delivery_pubnub_message " + message.toString());
                JsonElement msg =  message.getMessage();
                System.out.println("Received message content: " + msg.toString());

                String MSg_nearestDrivers = msg.toString();
                System.out.println("Msg_nearestDrivers" + MSg_nearestDrivers);

                try {
                    // Non-object payloads throw here and are dropped after the stack trace is
                    // printed.
                    JSONObject jsonObj = new JSONObject(MSg_nearestDrivers);
                    getDrivers(jsonObj);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void presence(PubNub pubnub, PNPresenceEventResult presence) {
                Log.e(TAG, " pubnub_presence " + presence.toString());
            }

            @Override
            public void signal(PubNub pubnub, PNSignalResult pnSignalResult) {
                Log.e(TAG, " pubnub_signal " + pnSignalResult.toString());

            }

            @Override
            public void uuid(PubNub pubnub, PNUUIDMetadataResult pnUUIDMetadataResult) {
                Log.e(TAG, " pubnub_uuid " + pnUUIDMetadataResult.toString());

            }

            @Override
            public void channel(PubNub pubnub, PNChannelMetadataResult pnChannelMetadataResult) {
                Log.e(TAG, " pubnub_channel " + pnChannelMetadataResult.toString());

            }

            @Override
            public void membership(PubNub pubnub, PNMembershipResult pnMembershipResult) {
                Log.e(TAG, " pubnub_membership " + pnMembershipResult.toString());

            }

            @Override
            public void messageAction(PubNub pubnub, PNMessageActionResult pnActionResult) {
                Log.e(TAG, " pubnub_messageAction " + pnActionResult.toString());
            }

            @Override
            public void file(PubNub pubnub, PNFileEventResult pnFileEventResult) {
                Log.e(TAG, " pubnub_file " + pnFileEventResult.toString());

            }
        });
        getInstance().subscribe().channelGroups(Arrays.asList(channelGroup)).execute();
    }


    /**
     * forward a nearby drivers message to the bike UI handler
     *
     * @param pubnubMsgObj the pubnub message object
     */
    private static void getDrivers(final JSONObject pubnubMsgObj) {
        String driverId = pubnubMsgObj.optString("dr_uuid");
        Message message = new Message();
        message.obj = pubnubMsgObj.toString();
        // BikeUIHandler must be assigned before messages arrive; like hDriverHandler, it receives
        // the re-serialized JSON text.
        DeliveryHandler.BikeUIHandler.sendMessage(message);

    }

    /**
     * Leaves the listener registered until the next subscribeChannelGroup replaces it; only the
     * channel group subscription ends.
     */
    public static void unSubscribeChannelGroup(String channels) {
        getInstance().unsubscribe().channelGroups(Arrays.asList(channels)).execute();

    }


}
