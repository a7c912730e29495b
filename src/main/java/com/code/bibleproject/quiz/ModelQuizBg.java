/*
 * Loads quiz background descriptions into a static map from index to QuizBg and picks a background
 * per level. It follows the same read, validate and prefer-newer flow as ModelQuiz, but the JSON
 * is parsed without DataCodec decoding and the remote check has no language test. Backgrounds
 * change every BG_LEVEL_INTERVAL levels and cycle through all entries. loadNextQuizBg downloads
 * the next block's image ahead of time. init must run before any lookup.
 */
package com.code.bibleproject.quiz;

import app.bible.BibleConfigStore;

import json.JsonMapper;

import app.ads2.AdLoader2;

import storage.FileUtils;

import android.content.Context;
import android.text.TextUtils;

import com.code.bibleproject.daily_img.basic.ConfigCallback;
import com.code.bibleproject.remote.BaseConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ModelQuizBg {
    private static HashMap<Integer, QuizBg> quizBgMap = new HashMap<>();

    private static ConfQuizBgData confQuizBgData;

    private static Context context;

    private static final int BG_LEVEL_INTERVAL = 7;

    public static void init(Context context1) {
        context = context1;

        confQuizBgData = readLatestValidConfQuizBg();

        BibleConfigStore.quizBgState.fileVc = confQuizBgData.vc;
        BibleConfigStore.quizBgState.fileConfigVersion = confQuizBgData.configVersion;

        fillConfQuizBgMap();
    }

    private static void fillConfQuizBgMap() {
        // Clearing first means a repeated init keeps no indexes from earlier data.
        quizBgMap.clear();

        for (ConfQuizBg confQuizBg : confQuizBgData.backgrounds) {
            QuizBg quizBg = new QuizBg(confQuizBg);
            quizBgMap.put(confQuizBg.index, quizBg);
        }
    }

    public static QuizBg getTargetQuizBg(int id) {
        // The literal 7 matches BG_LEVEL_INTERVAL. Example with 5 backgrounds: ids 1 to 7 give
        // index 1, id 8 gives 2, and id 36 gives (35 / 7) % 5 + 1 = 1. An empty map would divide
        // by zero; validation rejects empty lists.
        int index = ((((id - 1) / 7) % quizBgMap.size())) + 1;
        return quizBgMap.get(index);
    }

    /**
     * True for levels 7, 14 and so on, and also for level 0.
     */
    public static boolean isUnlockLevel(int level) {
        return level % BG_LEVEL_INTERVAL == 0;
    }

    public static void onBgConfigLoaded(BaseConfig quizBgConfig, String string) {
        handleBgConfig(quizBgConfig, string);
    }

    /**
     * Requires a url on every entry, no repeated index, and every index from 1 to the entry count
     * present. An empty list fails because 1 is absent.
     */
    private static boolean isConfQuizBgValid(ConfQuizBgData bgData) {
        if (bgData == null || bgData.backgrounds == null) {
            return false;
        }

        int expectedSize = bgData.backgrounds.size();

        ArrayList<Integer> requirement = new ArrayList<>();

        for (ConfQuizBg confQuizBg : bgData.backgrounds) {
            if (TextUtils.isEmpty(confQuizBg.url)) {
                return false;
            }

            if (requirement.contains(confQuizBg.index)) {
                return false;
            }

            // With n entries, distinct indexes that all lie in 1..n must be exactly 1..n. The
            // duplicate and range checks together therefore prove full coverage.
            if (confQuizBg.index < 1 || confQuizBg.index > expectedSize) {
                return false;
            }

            requirement.add(confQuizBg.index);
        }

        return requirement.contains(1) && requirement.contains(expectedSize);
    }

    private static void handleBgConfig(BaseConfig quizBgConfig, String content) {
        tryParseQuizBgData(content, quizBgConfig);
    }

    /**
     * When the next level is a multiple of 7, this fetches the background of the level after it,
     * the first level of the new block. Example: currentLevelId 13 gives id 14 and target 15,
     * which is index (14 / 7) % n + 1. Only type 2 backgrounds without a local file are
     * downloaded.
     */
    public static void loadNextQuizBg(int currentLevelId) {
        int id = currentLevelId + 1;

        if (id % BG_LEVEL_INTERVAL == 0) {
            QuizBg quizBg = getTargetQuizBg(id + 1);

            if (quizBg.type == 2) {
                if (TextUtils.isEmpty(quizBg.src)) {
                    quizBg.loadSrc();
                }
            }
        }
    }

    /**
     * The bundled quiz_bg.json is required and throws if empty or invalid. A backup that fails
     * validation or is rejected by editorConfQuizBgData is deleted.
     */
    private static ConfQuizBgData readLatestValidConfQuizBg() {
        String file_name = "quiz_bg.json";

        ConfQuizBgData confQuizBgData;
        String quizFile = FileUtils.readFile(context, file_name);
        if (TextUtils.isEmpty(quizFile)) {
            confQuizBgData = null;
        } else {
            confQuizBgData = JsonMapper.fromJson(quizFile, ConfQuizBgData.class);
            if (!isConfQuizBgValid(confQuizBgData)) {
                confQuizBgData = null;
            }
        }

        if (confQuizBgData == null) {
            throw new RuntimeException("ModelQuizBg readLatestValidConfQuizBg");
        }

        String file_name2 = "quiz_bg.json";

        String quizFile2 = FileUtils.readBackup(context, file_name2);

        if (!TextUtils.isEmpty(quizFile2)) {
            ConfQuizBgData so2 = JsonMapper.fromJson(quizFile2, ConfQuizBgData.class);

            if (!isConfQuizBgValid(so2)) {
                FileUtils.deleteFile(context, file_name2);
                so2 = null;
            }

            if (so2 != null) {
                if (editorConfQuizBgData(context, file_name2, confQuizBgData, so2)) {
                    confQuizBgData = so2;
                    return so2;
                }
            }
        }
        return confQuizBgData;
    }

    /**
     * Uses the same rule as the quiz data: the vc must be equal and the configVersion strictly
     * newer; any other file is deleted.
     */
    private static boolean editorConfQuizBgData(Context context, String quizFileName, ConfQuizBgData assets, ConfQuizBgData file) {
        if (file == null) return false;

        if (file.vc != assets.vc) {
            if (file.vc > assets.vc) {
                com.facebook.applinks.b_2.b(context, "ModelQuizBg read impossible File Config vc = " + file.vc);
            }
            FileUtils.deleteFile(context, quizFileName);
            return false;
        }

        if (file.configVersion > assets.configVersion) {
            return true;
        } else {
            FileUtils.deleteFile(context, quizFileName);
            return false;
        }
    }

    /**
     * Records the remote versions even when skipped. Downloads only for the same vc, a newer
     * configVersion and a non-empty url.
     */
    public static void tryParseConfig(BaseConfig quizBgConfig) {
        if (quizBgConfig == null) return;

        BibleConfigStore.quizBgState.remoteVc = quizBgConfig.vc;
        BibleConfigStore.quizBgState.remoteConfigVersion = quizBgConfig.configVersion;

        if (quizBgConfig.vc != confQuizBgData.vc) return;

        if (quizBgConfig.configVersion <= confQuizBgData.configVersion) return;

        if (TextUtils.isEmpty(quizBgConfig.url)) return;

        AdLoader2.loadConfig(quizBgConfig.url, new ConfigCallback(quizBgConfig, 2));
    }

    /**
     * Versions must match the descriptor exactly. Valid content is written as plain JSON and used
     * from the next init.
     */
    private static void tryParseQuizBgData(String content, BaseConfig quizBgConfig) {
        ConfQuizBgData data = JsonMapper.fromJson(content, ConfQuizBgData.class);

        BibleConfigStore.quizBgState.loadedVc = data.vc;
        BibleConfigStore.quizBgState.loadedConfigVersion = data.configVersion;

        if (data.vc != quizBgConfig.vc) return;
        if (data.configVersion != quizBgConfig.configVersion) return;

        if (isConfQuizBgValid(data)) {
            FileUtils.writeFile(context, "quiz_bg.json", content);
        }
    }
}
