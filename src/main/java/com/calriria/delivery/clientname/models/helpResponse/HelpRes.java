/*
 * One help page as returned in HelpInitRes's list, with its id, title and content. All three are
 * strings, and only getters read them after Gson fills them.
 */
package com.calriria.delivery.clientname.models.helpResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HelpRes {

    @SerializedName("page_id")
    @Expose
    private String pageId;
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * Stays null when the JSON lacks "content", so display code must handle null.
     */
    @SerializedName("content")
    @Expose
    private String content;

    public String getPageId() {
        return pageId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
