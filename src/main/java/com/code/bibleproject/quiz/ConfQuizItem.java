package com.code.bibleproject.quiz;

import java.util.List;

/**
 * One quiz question of quiz_data_<lang>.json: the title, the four choices and the right one.
 */
public class ConfQuizItem {
    public int quizId;
    public String quizTitle;
    public List<String> quizAnswer;
    public String rightAnswer;
}
