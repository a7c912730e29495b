/*
 * Loads the list of jigsaw pictures once in init and maps board numbers to pictures. init picks
 * the bundled JSON for the current language, falling back to English. It then prefers a stored
 * download only when that download has the same vc and a higher configVersion, and tryParseConfig
 * saves such a download for the next init. getJigsawBg and getFinishedJigsawList read the static
 * list, so init must run before either is called.
 */
package com.code.bibleproject.quiz.jigsaw;

import android.content.Context;
import android.text.TextUtils;

import com.code.bibleproject.remote.LangConfig;

import java.util.ArrayList;
import java.util.List;

import app.ads2.AdLoader2;
import app.jigsaw.JigsawState;
import config.AppConfig;
import json.JsonMapper;
import storage.FileUtils;

/**
 * The jigsaw pictures in board order. Board n shows picture n; after the last one the pictures
 * repeat. Boards below the working board are finished and make up the collection.
 */
public class ModelJigsawBg {
    private static final String Folder = "jigsaw/";

    private static ConfJigsawBgData confJigsawBgData;

    private static Context context;

    private static String fileName() {
        return "jigsaw_bg_" + AppConfig.languageTag + ".json";
    }

    public static void init(Context context1) {
        context = context1;
        ConfJigsawBgData assets = parse(FileUtils.readAsset(context, Folder + fileName()));
        if (assets == null) {
            assets = parse(FileUtils.readAsset(context, Folder + "jigsaw_bg_en.json"));
        }
        if (assets == null) {
            throw new RuntimeException("ModelJigsawBg init: invalid bundled data");
        }
        confJigsawBgData = assets;
        String fileContent = FileUtils.readBackup(context, fileName());
        if (!TextUtils.isEmpty(fileContent)) {
            ConfJigsawBgData file = parse(fileContent);
            // A stored file with a different vc, or one not newer than the bundled data, is
            // deleted so it is not parsed again on later starts.
            if (file != null && file.vc == assets.vc && file.configVersion > assets.configVersion) {
                confJigsawBgData = file;
            } else {
                FileUtils.deleteFile(context, fileName());
            }
        }
        // The context is handed to each picture of whichever list won, bundled or stored.
        for (JigsawBg bg : confJigsawBgData.backgrounds) {
            bg.context = context;
        }
    }

    // Pictures present with indexes 1..n, each with an image.
    private static ConfJigsawBgData parse(String content) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        ConfJigsawBgData data;
        try {
            data = JsonMapper.fromJson(content, ConfJigsawBgData.class);
        } catch (RuntimeException e) {
            return null;
        }
        if (data == null || data.backgrounds == null || data.backgrounds.isEmpty()) {
            return null;
        }
        for (int i = 0; i < data.backgrounds.size(); ++i) {
            JigsawBg bg = data.backgrounds.get(i);
            // Position i must hold index i+1: indexes 1,3 fail at i=1, and the whole file is
            // rejected, not just that picture.
            if (bg.index != i + 1 || TextUtils.isEmpty(bg.img)) {
                return null;
            }
        }
        return data;
    }

    public static JigsawBg getJigsawBg(int workingIndex) {
        List<JigsawBg> list = confJigsawBgData.backgrounds;
        // Boards past the end wrap around: with 5 pictures, board 7 gives (7-1)%5=1, the second
        // picture; board 0 or below counts as board 1.
        return list.get((Math.max(workingIndex, 1) - 1) % list.size());
    }

    public static List<JigsawBg> getFinishedJigsawList() {
        ArrayList<JigsawBg> finished = new ArrayList<>();
        if (JigsawState.currentProgress == null) {
            return finished;
        }
        // Only boards below workingIndex count: workingIndex 4 gives boards 1 to 3, and 1 or less
        // gives an empty list; pictures repeat in it once the board count passes the list size.
        for (int board = 1; board < JigsawState.currentProgress.workingIndex; ++board) {
            finished.add(getJigsawBg(board));
        }
        return finished;
    }

    // Downloads a newer config of the same vc and language; it is used from the next init.
    public static void tryParseConfig(LangConfig config) {
        if (config == null || confJigsawBgData == null) return;
        if (config.vc != confJigsawBgData.vc) return;
        if (config.configVersion <= confJigsawBgData.configVersion) return;
        if (!config.lang.equals(AppConfig.languageTag)) return;
        if (TextUtils.isEmpty(config.url)) return;
        AdLoader2.loadConfig(config.url, content -> {
            ConfJigsawBgData data = parse(content);
            // The download must carry exactly the announced vc and configVersion, or nothing is
            // written.
            if (data != null && data.vc == config.vc && data.configVersion == config.configVersion) {
                FileUtils.writeFile(context, fileName(), content);
            }
        });
    }
}
