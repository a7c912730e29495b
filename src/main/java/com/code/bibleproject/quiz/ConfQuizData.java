package com.code.bibleproject.quiz;

import java.util.List;

/**
 * The quiz config as stored in quiz_data_<lang>.json: versions, language, questions and levels.
 */
public class ConfQuizData {
    public int vc;
    public int configVersion;
    public String lang;
    public List<ConfQuizItem> quizzes;
    public List<ConfQuizLevel> levels;
}
