/*
 * The chat history reply, with its messages listed under "response".
 */
package com.calriria.delivery.clientname.models.discussion;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class DiscussionInitRes {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null when the key is missing; an empty JSON array yields an empty list instead.
     */
    @SerializedName("response")
    @Expose
    private List<DiscussionResponse> response;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<DiscussionResponse> getResponse() {
        return response;
    }
}
