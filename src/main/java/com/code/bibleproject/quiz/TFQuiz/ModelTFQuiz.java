package com.code.bibleproject.quiz.TFQuiz;

import android.content.Context;
import android.text.TextUtils;

import com.code.bibleproject.remote.LangConfig;

import java.util.HashMap;

import app.ads2.AdLoader2;
import app.quiz.QuizConfigCallback;
import app.util2.AppUtils;
import config.AppConfig;
import json.JsonMapper;
import storage.FileUtils;

/**
 * Static store of the true/false quiz of the day, read like the quiz levels: the bundled file
 * must be valid; a downloaded file of the same vc and a higher configVersion replaces it.
 */
public class ModelTFQuiz {
    // Labels of the two answer buttons: answers[0] means true, answers[1] false.
    public static String[] answers = {"True", "False"};

    private static final HashMap<Integer, TFQuiz> tfQuizMap = new HashMap<>();

    private static ConfTFQuizData confTFQuizData;

    private static Context context;

    public static void init(Context context1) {
        context = context1;
        confTFQuizData = readLatestValidData(context);
        tfQuizMap.clear();
        for (TFQuiz tfQuiz : confTFQuizData.quizzes) {
            tfQuizMap.put(tfQuiz.id, tfQuiz);
        }
        if (confTFQuizData.answers != null && confTFQuizData.answers.size() == 2) {
            answers = confTFQuizData.answers.toArray(new String[0]);
        }
    }

    public static int getTFQuizCount() {
        return tfQuizMap.size();
    }

    // index runs 1..getTFQuizCount(); null outside it
    public static TFQuiz getPopTFQuiz(int index) {
        return tfQuizMap.get(index);
    }

    // The answer label a stored rightAnswer stands for: 1 is true, anything else false.
    public static String intParseYesOrNo(int rightAnswer) {
        return rightAnswer == 1 ? answers[0] : answers[1];
    }

    // Statements present with ids 1..n, each answer 0 or 1.
    private static boolean isValid(ConfTFQuizData data) {
        if (data == null || data.quizzes == null || data.quizzes.isEmpty()) {
            return false;
        }
        HashMap<Integer, TFQuiz> ids = new HashMap<>();
        for (TFQuiz tfQuiz : data.quizzes) {
            if (TextUtils.isEmpty(tfQuiz.title) || (tfQuiz.rightAnswer != 0 && tfQuiz.rightAnswer != 1)) {
                return false;
            }
            ids.put(tfQuiz.id, tfQuiz);
        }
        for (int id = 1; id <= data.quizzes.size(); ++id) {
            if (!ids.containsKey(id)) {
                return false;
            }
        }
        return true;
    }

    private static ConfTFQuizData parse(String content) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        try {
            return JsonMapper.fromJson(content, ConfTFQuizData.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static ConfTFQuizData readLatestValidData(Context context) {
        ConfTFQuizData assets = parse(FileUtils.readAsset(context, AppUtils.getTrueFalseQuizFileName(true)));
        if (!isValid(assets)) {
            throw new RuntimeException("ModelTFQuiz readLatestValidData: invalid bundled data");
        }
        String fileName = AppUtils.getTrueFalseQuizFileName(false);
        String fileContent = FileUtils.readBackup(context, fileName);
        if (TextUtils.isEmpty(fileContent)) {
            return assets;
        }
        ConfTFQuizData file = parse(fileContent);
        if (isValid(file) && file.vc == assets.vc && file.configVersion > assets.configVersion) {
            return file;
        }
        FileUtils.deleteFile(context, fileName);
        return assets;
    }

    // Downloads a newer config of the same vc and language; it is used from the next init.
    public static void tryParseConfig(LangConfig config) {
        if (config == null || confTFQuizData == null) return;
        if (config.vc != confTFQuizData.vc) return;
        if (config.configVersion <= confTFQuizData.configVersion) return;
        if (!config.lang.equals(AppConfig.languageTag)) return;
        if (TextUtils.isEmpty(config.url)) return;
        AdLoader2.loadConfig(config.url, new QuizConfigCallback(config, 8));
    }

    public static void onTFQuizConfigLoaded(LangConfig config, String content) {
        ConfTFQuizData data = parse(content);
        if (data == null || data.vc != config.vc || data.configVersion != config.configVersion) return;
        if (!AppConfig.languageTag.equals(data.lang)) return;
        if (isValid(data)) {
            FileUtils.writeFile(context, AppUtils.getTrueFalseQuizFileName(false), content);
        }
    }
}
