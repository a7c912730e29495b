package com.code.bibleproject.quiz.TFQuiz;

/**
 * One true/false statement: rightAnswer 1 when it is true, 0 when it is false.
 */
public class TFQuiz {
    public int id;
    public String title;
    public int rightAnswer;
}
