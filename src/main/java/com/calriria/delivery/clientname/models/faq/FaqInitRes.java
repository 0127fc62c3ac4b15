/*
 * The FAQ reply, listing its QuestionAnswer entries under "response".
 */
package com.calriria.delivery.clientname.models.faq;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class FaqInitRes {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null when the key is missing, so check it before iterating.
     */
    @SerializedName("response")
    @Expose
    private List<QuestionAnswer> questionAnswers;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<QuestionAnswer> getQuestionAnswers() {
        return questionAnswers;
    }
}
