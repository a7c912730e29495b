/*
 * Plain data holder pairing a question id with its text.
 */
package com.code.bibleproject.psychologic.pojo;

public class QuestionDetailPojo {

    public int questionId;
    public String question;
}
