/*
 * One chat message from the server: sender and receiver ids, text, a timestamp string, an optional
 * image and the nested user object.
 */
package com.calriria.delivery.clientname.models.discussion;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DiscussionResponse {

    @SerializedName("sender_id")
    @Expose
    private String senderId;
    @SerializedName("receiver_id")
    @Expose
    private String receiverId;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * The timestamp stays the raw string from "discussion_dt".
     */
    @SerializedName("discussion_dt")
    @Expose
    private String discussionDt;
    /**
     * Starts as an empty string, which stays in place when the key is absent because Gson runs the
     * implicit no-arg constructor.
     */
    @SerializedName("msg_image")
    @Expose
    private String msgImage = "";
    @SerializedName("user")
    @Expose
    private DiscussionUser user;

    public String getSenderId() {
        return senderId;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public String getMessage() {
        return message;
    }

    public String getDiscussionDt() {
        return discussionDt;
    }

    public String getMsgImage() {
        return msgImage;
    }

    public DiscussionUser getUser() {
        return user;
    }
}
