/*
 * Plain data holder for a test's question set: title and prompt text, an int pointType, left and
 * right strings, and the list of individual questions.
 */
package com.code.bibleproject.psychologic.pojo;

import java.util.List;

public class QuestionPojo {

    public String titleQuestion;
    public String titlePrompt;
    /**
     * pointType is a bare int; no values are defined or checked here.
     */
    public int pointType;
    public String leftStr;
    public String rightStr;
    public List<QuestionDetailPojo> questionDetails;

    public String getLeftStr() {
        return leftStr;
    }

    public int getPointType() {
        return pointType;
    }

    public List<QuestionDetailPojo> getQuestionDetails() {
        return questionDetails;
    }

    public String getRightStr() {
        return rightStr;
    }

    public String getTitlePrompt() {
        return titlePrompt;
    }

    public String getTitleQuestion() {
        return titleQuestion;
    }

    public void setLeftStr(String leftStr) {
        this.leftStr = leftStr;
    }

    public void setPointType(int pointType) {
        this.pointType = pointType;
    }

    /**
     * The list is stored as given, not copied, and stays null until set.
     */
    public void setQuestionDetails(List<QuestionDetailPojo> questionDetails) {
        this.questionDetails = questionDetails;
    }

    public void setRightStr(String rightStr) {
        this.rightStr = rightStr;
    }

    public void setTitlePrompt(String titlePrompt) {
        this.titlePrompt = titlePrompt;
    }

    public void setTitleQuestion(String titleQuestion) {
        this.titleQuestion = titleQuestion;
    }
}
