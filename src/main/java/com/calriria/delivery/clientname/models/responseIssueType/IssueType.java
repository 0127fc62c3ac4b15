/*
 * One selectable issue category, with id and name parsed from "issue_type_id" and
 * "issue_type_name". The id is a String, the same type TicketDetailsRes uses for its own
 * "issue_type_id".
 */
package com.calriria.delivery.clientname.models.responseIssueType;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IssueType {

    @SerializedName("issue_type_id")
    @Expose
    private String issueTypeId;
    @SerializedName("issue_type_name")
    @Expose
    private String issueTypeName;

    public String getIssueTypeId() {
        return issueTypeId;
    }

    public String getIssueTypeName() {
        return issueTypeName;
    }
}
