package com.code.bibleproject.quiz.TFQuiz;

import java.util.List;

/**
 * TFQuiz_data_<lang>.json: versions, language, the two answer labels (true first) and the
 * statements, ids 1..n.
 */
public class ConfTFQuizData {
    public int vc;
    public int configVersion;
    public String lang;
    public List<String> answers;
    public List<TFQuiz> quizzes;
}
