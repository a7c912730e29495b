/*
 * Holds one parsed devotion config in static state shared with DevotionHelper through the
 * package-private context. init picks the asset or the newer downloaded file, records its versions
 * in BibleConfigStore.devotionState and indexes the items by date. tryParseConfig compares a
 * remote description with the loaded config and, when newer, downloads and saves it; the saved
 * file is only read by the next init. getDevotionItem needs init to have run first.
 */
package com.code.bibleproject.dailydevotion;

import android.content.Context;
import android.text.TextUtils;

import com.code.bibleproject.dailydevotion.bean.ConfDevotionData;
import com.code.bibleproject.dailydevotion.bean.ConfDevotionItem;
import com.code.bibleproject.remote.LangConfig;

import java.util.HashMap;

import app.ads2.AdLoader2;
import config.AppConfig;
import configstate.BibleConfigState;
import configstate.BibleConfigStore;
import json.JsonMapper;
import storage.FileUtils;

/**
 * The devotion calendar: the bundled config "devotion/devotion_<lang>.json", replaced by a
 * downloaded "devotion_<lang>.json" with the same vc and a higher configVersion.
 */
public class ModelDevotion {
    /**
     * Keyed by year, month and day joined with underscores and no zero padding, so month 4 and day
     * 9 end a key in "_4_9".
     */
    private static final HashMap<String, ConfDevotionItem> devotionItemMap = new HashMap<>();
    private static ConfDevotionData confDevotionData;
    static Context context;

    private static String assetName() {
        return "devotion/devotion_" + AppConfig.defaultLang + ".json";
    }

    private static String fileName() {
        return "devotion_" + AppConfig.defaultLang + ".json";
    }

    public static void init(Context ctx) {
        context = ctx;
        confDevotionData = readLatestValidConfDevotion();
        BibleConfigState configState = BibleConfigStore.devotionState;
        configState.cachedVc = confDevotionData.vc;
        configState.cachedConfigVersion = confDevotionData.configVersion;
        devotionItemMap.clear();
        // Items sharing a date overwrite one another; the last in the list wins.
        for (ConfDevotionItem item : confDevotionData.devotions) {
            devotionItemMap.put(item.getYear() + "_" + item.getMonth() + "_" + item.getDay(), item);
        }
    }

    private static ConfDevotionData parse(String content) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        ConfDevotionData data = JsonMapper.fromJson(content, ConfDevotionData.class);
        // Empty content, a null parse result and an empty devotion list all count as invalid, so
        // callers check only for null.
        return data != null && data.devotions != null && !data.devotions.isEmpty() ? data : null;
    }

    private static ConfDevotionData readLatestValidConfDevotion() {
        ConfDevotionData assetData = parse(FileUtils.readAsset(context, assetName()));
        if (assetData == null) {
            // The bundled config is the floor every later read relies on, so an unreadable one
            // stops init with an exception.
            throw new RuntimeException("ModelDevotion readLatestValidConfDevotion in assets");
        }
        ConfDevotionData fileData = parse(FileUtils.readInnerFile(context, fileName()));
        // The file wins only with the same vc and a strictly higher configVersion: asset vc 5 and
        // version 3 against file vc 5 and version 4 picks the file; a file with vc 6 or version 3
        // is dropped.
        if (fileData != null && fileData.vc == assetData.vc && fileData.configVersion > assetData.configVersion) {
            return fileData;
        }
        // Deleting a rejected file keeps a stale or broken download from being tried again.
        FileUtils.deleteFile(context, fileName());
        return assetData;
    }

    public static void tryParseConfig(LangConfig config) {
        if (config == null) {
            return;
        }
        BibleConfigState configState = BibleConfigStore.devotionState;
        // The remote versions are recorded even when nothing is downloaded.
        configState.remoteVc = config.vc;
        configState.remoteConfigVersion = config.configVersion;
        if (config.vc == confDevotionData.vc && config.configVersion > confDevotionData.configVersion
                && config.lang.equals(AppConfig.defaultLang) && !TextUtils.isEmpty(config.url)) {
            AdLoader2.load(config.url, content -> {
                ConfDevotionData data = parse(content);
                // The download is kept only when its versions match the announced ones exactly;
                // confDevotionData is not replaced here.
                if (data != null && data.vc == config.vc && data.configVersion == config.configVersion) {
                    configState.parsedVc = data.vc;
                    configState.parsedConfigVersion = data.configVersion;
                    FileUtils.writeFile(context, fileName(), content);
                }
            });
        }
    }

    /**
     * The devotion of that date; a date the config does not hold gets (dated to it) the one of the
     * same month and day in the config's year, else the one of the same day of the month.
     */
    public static ConfDevotionItem getDevotionItem(int year, int month, int day) {
        ConfDevotionItem item = devotionItemMap.get(year + "_" + month + "_" + day);
        if (item != null) {
            return item;
        }
        // Fallbacks use the first item's year as the config's year.
        ConfDevotionItem first = confDevotionData.devotions.get(0);
        item = devotionItemMap.get(first.getYear() + "_" + month + "_" + day);
        if (item == null) {
            // Cycles by day of month: for day 10 and 7 devotions the index is (10 - 1) % 7 = 2,
            // the third item.
            item = confDevotionData.devotions.get((day - 1) % confDevotionData.devotions.size());
        }
        // Returns a redated copy, so the shared map entry keeps its own date.
        return item.withDate(year, month, day);
    }
}
