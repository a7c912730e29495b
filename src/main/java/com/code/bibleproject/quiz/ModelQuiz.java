/*
 * Loads the quiz configuration into static maps and serves level and question lookups plus the
 * gift-box schedule. init reads the bundled data file, validates it, and prefers a valid
 * downloaded copy with the same vc and a newer configVersion. It then indexes quizzes by id and
 * levels by id, using the saved highest open level. tryParseConfig checks a remote descriptor and
 * requests a download; onQuizConfigLoaded validates the result and writes it to a file for the
 * next init. init must run first, because every lookup reads the static maps and context.
 */
package com.code.bibleproject.quiz;

import app.bible.BibleConfigStore;

import json.JsonMapper;

import app.ads2.AdLoader2;

import app.codec.DataCodec;
import config.AppConfig;
import storage.FileUtils;
import prefs.PrefStore;
import app.quiz.QuizConfigCallback;
import app.util2.AppUtils;

import android.content.Context;
import android.text.TextUtils;

import com.code.bibleproject.remote.LangConfig;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModelQuiz {
    /**
     * Records the reason for the most recent validation failure. It ends up in the exception
     * message when no valid bundled data exists.
     */
    private static QuizErrorCode quizErrorCode;

    public static long lastCloseIADTime = 0L;

    private static final HashMap<Integer, ConfQuizItem> confQuizItemMap = new HashMap<>();

    private static final HashMap<Integer, QuizLevel> quizLevelMap = new HashMap<>();

    private static Context context;

    private static ConfQuizData confQuizData;

    /**
     * Box positions within a cycle whose length is the last entry (10). GiftLevelReward gives the
     * piece count for each position, by index.
     */
    public static int[] GiftLevel = {2, 6, 10};
    public static int[] GiftLevelReward = {2, 2, 3};

    public static void init(Context context1) {
        context = context1;

        confQuizData = readLatestValidConfQuizData(context);

        BibleConfigStore.quizState.fileVc = confQuizData.vc;
        BibleConfigStore.quizState.fileConfigVersion = confQuizData.configVersion;

        fillConfQuizItemMap(confQuizData);
        // The saved highest open level, 1 if nothing is stored yet. checkPassLevel advances it.
        int maxOpenLevel3 = (int) PrefStore.get(context, "fn_qz", "kn_qz_lv", 1);
        fillQuizLevelMap(confQuizData, maxOpenLevel3);
    }

    private static void fillConfQuizItemMap(ConfQuizData confQuizData) {
        for (ConfQuizItem confQuizItem : confQuizData.quizzes) {
            confQuizItemMap.put(confQuizItem.quizId, confQuizItem);
        }
    }

    private static void fillQuizLevelMap(ConfQuizData confQuizData, int maxOpenLevel) {
        for (ConfQuizLevel confQuizLevel : confQuizData.levels) {
            quizLevelMap.put(confQuizLevel.level_id, new QuizLevel(confQuizLevel, maxOpenLevel));
        }
    }

    /**
     * Progress through the current 10-level box cycle. Example: id 14 gives 4, which is 40. For id
     * 20 the remainder is 0, so the result is 100 when isNotFull is true and 0 otherwise.
     */
    public static int getBoxProgress(int id, boolean isNotFull) {
        int make = GiftLevel[GiftLevel.length - 1];
        int total = id % make;
        int percent = total * 100 / make;

        if (isNotFull) {
            return percent > 0 ? percent : 100;
        } else {
            return percent;
        }
    }

    /**
     * id % 10 lies in 0..9, so the entry 10 never matches directly; the remainder check for 0
     * covers it. Levels 2, 6, 10, 12, 16, 20 and so on are box levels.
     */
    public static boolean isBoxLevel(int id) {
        int make = GiftLevel[GiftLevel.length - 1];
        int what = id % make;

        for (int giftLevel : GiftLevel) {
            if (what == giftLevel || what == 0) {
                return true;
            }
        }

        return false;
    }

    /**
     * Example: id 16 gives remainder 6, which returns 2. Id 30 gives 0, which returns the last
     * reward, 3. An id that is not a box level falls through to the default 2.
     */
    public static int getRewardJigsawPieces(int id) {
        int make = GiftLevel[GiftLevel.length - 1];
        int number = id % make;

        for (int j = 0; j <= GiftLevel.length - 1; ++j) {
            if (number == 0) {
                return GiftLevelReward[GiftLevel.length - 1];
            }

            if (number == GiftLevel[j]) {
                return GiftLevelReward[j];
            }
        }

        return 2;
    }

    /**
     * Returns null for an unknown level or an index past the end. A negative index would make
     * List.get throw.
     */
    public static ConfQuizItem getConfQuizItem(int levelId, int quizIndex) {
        QuizLevel quizLevel = getQuizLevel(levelId);

        if (quizLevel != null) {
            List<Integer> quizIds = quizLevel.confQuizLevel.quiz_ids;

            if (quizIds != null && quizIndex < quizIds.size()) {
                Integer cur = quizIds.get(quizIndex);
                return confQuizItemMap.get(cur);
            }
        }

        return null;
    }

    public static ConfQuizItem getCurLevelFirstConfQuizItem() {
        QuizLevel quizLevel = getCurQuizLevel();

        if (quizLevel != null) {
            return getConfQuizItem(quizLevel.level_id, 0);
        }
        return null;
    }

    public static QuizLevel getCurQuizLevel() {
        // Starts from the level whose id equals the map size, which validation guarantees is the
        // last level. That level is returned when no level is Working; otherwise the Working level
        // found last in iteration order replaces it.
        QuizLevel quizLevel = quizLevelMap.get(quizLevelMap.size());

        for (Map.Entry<Integer, QuizLevel> entry : quizLevelMap.entrySet()) {
            QuizLevel quizLevel0 = entry.getValue();
            if (quizLevel0.quizLevelStatus == QuizLevelStatus.Working) {
                quizLevel = quizLevel0;
            }
        }
        return quizLevel;
    }

    public static QuizLevel getQuizLevel(int levelId) {
        return quizLevelMap.get(levelId);
    }

    public static int getQuizLevelCount() {
        return quizLevelMap.size();
    }

    /**
     * Finished levels are skipped, so passing a level again does not rewrite progress. The saved
     * value is level_id + 1 even after the final level, and the next level is unlocked only if it
     * exists.
     */
    public static void checkPassLevel(Context context, QuizLevel quiz_level) {
        if (quiz_level.quizLevelStatus != QuizLevelStatus.Finished) {
            quiz_level.passLevel();

            PrefStore.put(context, "fn_qz", "kn_qz_lv", quiz_level.level_id + 1, 1);

            QuizLevel quiz_level1 = getQuizLevel(quiz_level.level_id + 1);

            if (quiz_level1 != null) {
                quiz_level1.unlockLevel();
            }
        }
    }

    public static void onQuizConfigLoaded(LangConfig quizConfig, String string) {
        handleQuizConfig(quizConfig, string);
    }

    /**
     * Stops at the first failing check and sets quizErrorCode. Duplicate quiz ids are detected
     * when the map ends up smaller than the list. Level ids must cover 1..levels.size(). Example:
     * three levels with ids 1, 2, 4 lack 3, which gives WrongLevel; a repeated level id also
     * leaves a gap.
     */
    private static boolean isConfQuizDataValid(ConfQuizData data) {
        if (data == null) {
            quizErrorCode = QuizErrorCode.InvalidFormat;
            return false;
        }

        List<ConfQuizItem> quizzes = data.quizzes;

        List<ConfQuizLevel> levels = data.levels;

        if (quizzes == null || levels == null || quizzes.size() == 0 || levels.size() == 0) {
            quizErrorCode = QuizErrorCode.ZeroLength;
            return false;
        }

        HashMap<Integer, ConfQuizItem> tmpQuizzes = new HashMap<>();

        for (ConfQuizItem confQuizItem : quizzes) {
            // Each question's rightAnswer must be contained in its quizAnswer.
            if (!confQuizItem.quizAnswer.contains(confQuizItem.rightAnswer)) {
                quizErrorCode = QuizErrorCode.WrongAnswer;
                return false;
            }

            tmpQuizzes.put(confQuizItem.quizId, confQuizItem);
        }

        if (tmpQuizzes.size() != quizzes.size()) {
            quizErrorCode = QuizErrorCode.DuplicateQuizId;
            return false;
        }

        HashMap<Integer, ConfQuizLevel> tmpLevels = new HashMap<>();

        for (ConfQuizLevel confQuizLevel : levels) {
            for (Integer quizId : confQuizLevel.quiz_ids) {
                if (!tmpQuizzes.containsKey(quizId)) {
                    quizErrorCode = QuizErrorCode.MissQuizId;
                    return false;
                }
            }

            tmpLevels.put(confQuizLevel.level_id, confQuizLevel);
        }

        for (int levelId = 1; levelId <= levels.size(); ++levelId) {
            if (!tmpLevels.containsKey(levelId)) {
                quizErrorCode = QuizErrorCode.WrongLevel;
                return false;
            }
        }

        return true;
    }

    private static void handleQuizConfig(LangConfig quizConfig, String content) {
        tryParseQuizData(content, quizConfig);
    }

    /**
     * The bundled file is required: if it is empty or invalid, a RuntimeException carrying
     * quizErrorCode is thrown. A backup copy that fails validation is deleted. A valid one
     * replaces the bundled data only if editorConfQuizData accepts it.
     */
    private static ConfQuizData readLatestValidConfQuizData(Context context) {
        String file_name = AppUtils.getQuizDataFileName(true);
        ConfQuizData confQuizData;
        String quizFile = FileUtils.readFile(context, file_name);
        if (TextUtils.isEmpty(quizFile)) {
            confQuizData = null;
        } else {
            // Both stored files hold encoded text; DataCodec.toBytes turns it back into UTF-8 JSON
            // before parsing.
            quizFile = new String(DataCodec.toBytes(quizFile), StandardCharsets.UTF_8);
            confQuizData = JsonMapper.fromJson(quizFile, ConfQuizData.class);
            if (!isConfQuizDataValid(confQuizData)) {
                confQuizData = null;
            }
        }

        if (confQuizData == null) {
            throw new RuntimeException("ModelQuiz readLatestValidConfQuizData: " + quizErrorCode);
        }

        String file_name2 = AppUtils.getQuizDataFileName(false);

        String quizFile2 = FileUtils.readBackup(context, file_name2);

        if (!TextUtils.isEmpty(quizFile2)) {
            quizFile2 = new String(DataCodec.toBytes(quizFile2), StandardCharsets.UTF_8);
            ConfQuizData so2 = JsonMapper.fromJson(quizFile2, ConfQuizData.class);
            if (!isConfQuizDataValid(so2)) {
                FileUtils.deleteFile(context, file_name2);
                so2 = null;
            }

            if (so2 != null) {
                if (editorConfQuizData(context, file_name2, confQuizData, so2)) {
                    confQuizData = so2;
                    return so2;
                }
            }
        }
        return confQuizData;
    }

    /**
     * Accepts the file only when its vc equals the bundled vc and its configVersion is strictly
     * greater; otherwise it deletes the file so it is not read again. Example: bundled vc 5 and
     * version 3 against file vc 5 and version 4 gives true. A file with version 3, or with vc 6,
     * is deleted.
     */
    private static boolean editorConfQuizData(Context context, String quizFileName, ConfQuizData assets, ConfQuizData file) {
        if (file == null) return false;
        if (assets.vc != file.vc) {
            if (file.vc > assets.vc) {
                com.facebook.applinks.b_2.b(context, "ModelQuiz read impossible File Config vc = " + file.vc);
            }
            FileUtils.deleteFile(context, quizFileName);
            return false;
        }

        if (file.configVersion > assets.configVersion)
            return true;
        else {
            FileUtils.deleteFile(context, quizFileName);
            return false;
        }
    }

    /**
     * The remote versions are recorded even when the download is skipped. A download starts only
     * for the same vc, a newer configVersion, a matching language tag and a non-empty url.
     * confQuizData must already be set by init.
     */
    public static void tryParseConfig(LangConfig quizConfig) {
        if (quizConfig == null) return;
        BibleConfigStore.quizState.remoteVc = quizConfig.vc;
        BibleConfigStore.quizState.remoteConfigVersion = quizConfig.configVersion;
        if (quizConfig.vc != confQuizData.vc) return;
        if (quizConfig.configVersion <= confQuizData.configVersion) return;
        if (!quizConfig.lang.equals(AppConfig.languageTag)) return;
        if (TextUtils.isEmpty(quizConfig.url)) return;
        AdLoader2.loadConfig(quizConfig.url, new QuizConfigCallback(quizConfig, 7));
    }

    /**
     * The still-encoded content is written as received, which matches the decoding step on the
     * read side. The new file takes effect only at the next init; the current maps stay unchanged.
     */
    private static void tryParseQuizData(String content, LangConfig quizConfig) {
        String str = new String(DataCodec.toBytes(content), StandardCharsets.UTF_8);
        ConfQuizData data = JsonMapper.fromJson(str, ConfQuizData.class);
        BibleConfigStore.quizState.loadedVc = data.vc;
        BibleConfigStore.quizState.loadedConfigVersion = data.configVersion;
        // Rejects a payload whose versions differ from the descriptor that triggered the download.
        if (data.vc != quizConfig.vc) return;
        if (data.configVersion != quizConfig.configVersion) return;
        if (!data.lang.equals(AppConfig.languageTag)) return;
        if (isConfQuizDataValid(data)) {
            FileUtils.writeFile(context, AppUtils.getQuizDataFileName(false), content);
        }
    }
}
