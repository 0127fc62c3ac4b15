/*
 * The FAQ request body: a question type together with limit and offset values.
 */
package com.calriria.delivery.clientname.models.faq;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FaqRequest {

    /**
     * Primitive ints, so any field left unset is still sent as 0.
     */
    @SerializedName("question_type")
    @Expose
    private int questionType;
    @SerializedName("limit")
    @Expose
    private int limit;
    @SerializedName("offset")
    @Expose
    private int offset;

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }
}
