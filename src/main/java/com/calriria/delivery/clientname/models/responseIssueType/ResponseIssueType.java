/*
 * Envelope for the issue-type list: "status", "message", and a "response" array that Gson maps to
 * a List of IssueType. Gson builds an ArrayList for the declared List, and the getter returns null
 * if the key is missing.
 */
package com.calriria.delivery.clientname.models.responseIssueType;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class ResponseIssueType {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("response")
    @Expose
    private List<IssueType> response;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<IssueType> getResponse() {
        return response;
    }
}
