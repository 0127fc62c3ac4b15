/*
 * One FAQ entry: its "s_no" value, its question and a list of Answer items.
 */
package com.calriria.delivery.clientname.models.faq;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class QuestionAnswer {

    /**
     * Read through getSNo and kept as a string.
     */
    @SerializedName("s_no")
    @Expose
    private String sNo;
    @SerializedName("question")
    @Expose
    private String question;
    @SerializedName("answers")
    @Expose
    private List<Answer> answers;

    public String getSNo() {
        return sNo;
    }

    public String getQuestion() {
        return question;
    }

    public List<Answer> getAnswers() {
        return answers;
    }
}
