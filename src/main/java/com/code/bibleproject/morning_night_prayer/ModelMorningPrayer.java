/*
 * Holds the morning prayers of one config in memory, keyed by date, and keeps the store's version
 * state current. init picks the bundled asset or a newer downloaded file, records its versions in
 * BibleConfigStore.morningState and fills the date map, which the lookups by date or by position
 * read. tryParseConfig fetches a newer config and only writes it to the file, so it takes effect
 * at the next init. init must run before any other call, because confPrayerData and context start
 * null.
 */
package com.code.bibleproject.morning_night_prayer;

import android.content.Context;
import android.text.TextUtils;

import com.code.bibleproject.morning_night_prayer.bean.ConfPrayerData;
import com.code.bibleproject.morning_night_prayer.bean.ConfPrayerItem;
import com.code.bibleproject.remote.LangConfig;

import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.LinkedHashMap;

import app.ads2.AdLoader2;
import app.ads2.AdUtils;
import config.AppConfig;
import configstate.BibleConfigState;
import configstate.BibleConfigStore;
import json.JsonMapper;
import storage.FileUtils;
import utils.ActivityUtils;

/**
 * The morning prayer calendar, read like ModelNightPrayer's: the bundled config, replaced by a
 * downloaded one with the same vc and a higher configVersion.
 */
public class ModelMorningPrayer {
    /**
     * Keys are year_month_day, and insertion order is config order, which getPrayerItem(position)
     * walks; a repeated date keeps its first slot but holds the later item.
     */
    private static final LinkedHashMap<String, ConfPrayerItem> prayerItemMap = new LinkedHashMap<>();
    private static ConfPrayerData confPrayerData;
    /**
     * Package-private so that MNPrayerHelper's repositories share it.
     */
    static Context context;

    public static void init(Context ctx) {
        context = ctx;
        confPrayerData = readLatestValidConfPrayer();
        BibleConfigState configState = BibleConfigStore.morningState;
        configState.cachedVc = confPrayerData.vc;
        configState.cachedConfigVersion = confPrayerData.configVersion;
        prayerItemMap.clear();
        for (ConfPrayerItem item : confPrayerData.prayers) {
            prayerItemMap.put(item.year + "_" + item.month + "_" + item.day, item);
        }
    }

    private static boolean isValid(ConfPrayerData data) {
        // A config with fewer than 365 prayers is rejected.
        return data != null && data.prayers != null && data.prayers.size() >= 365;
    }

    private static ConfPrayerData parse(String content) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        // The content is turned into bytes by ActivityUtils.toBytes and read as UTF-8 before JSON
        // mapping.
        String json = new String(ActivityUtils.toBytes(content), StandardCharsets.UTF_8);
        ConfPrayerData data = JsonMapper.fromJson(json, ConfPrayerData.class);
        return isValid(data) ? data : null;
    }

    private static ConfPrayerData readLatestValidConfPrayer() {
        String filePrayer = AdUtils.getPrayerAsset(true, false);
        ConfPrayerData assetPrayers = parse(FileUtils.readAsset(context, AdUtils.getPrayerAsset(true, true)));
        if (assetPrayers == null) {
            throw new RuntimeException("ModelMorningPrayer readLatestValidConfPrayer in assets");
        }
        ConfPrayerData filePrayers = parse(FileUtils.readInnerFile(context, filePrayer));
        // The downloaded file wins only when it parses, passes isValid, has the same vc and has a
        // strictly higher configVersion; otherwise it is deleted so it is not read again.
        if (filePrayers != null && filePrayers.vc == assetPrayers.vc
                && filePrayers.configVersion > assetPrayers.configVersion) {
            return filePrayers;
        }
        FileUtils.deleteFile(context, filePrayer);
        return assetPrayers;
    }

    public static void tryParseConfig(LangConfig config) {
        if (config == null) {
            return;
        }
        BibleConfigState configState = BibleConfigStore.morningState;
        // Remote versions are recorded even when nothing is downloaded.
        configState.remoteVc = config.vc;
        configState.remoteConfigVersion = config.configVersion;
        if (config.vc == confPrayerData.vc && config.configVersion > confPrayerData.configVersion
                && config.lang.equals(AppConfig.defaultLang) && !TextUtils.isEmpty(config.url)) {
            AdLoader2.load(config.url, content -> {
                ConfPrayerData data = parse(content);
                if (data != null) {
                    configState.parsedVc = data.vc;
                    configState.parsedConfigVersion = data.configVersion;
                }
                // The download is written only when it matches the announced vc and configVersion
                // exactly and is in the default language.
                if (data != null && data.vc == config.vc && data.configVersion == config.configVersion
                        && data.lang.equals(AppConfig.defaultLang)) {
                    // the file keeps the undecoded content
                    FileUtils.writeFile(context, AdUtils.getPrayerAsset(true, false), content);
                }
            });
        }
    }

    public static ConfPrayerItem getPrayerItem(int year, int month, int day) {
        return prayerItemMap.get(year + "_" + month + "_" + day);
    }

    /**
     * The position-th prayer in config order (1-based), counted round the list.
     */
    public static ConfPrayerItem getPrayerItem(int position) {
        ConfPrayerItem result = null;
        Iterator<ConfPrayerItem> it = prayerItemMap.values().iterator();
        // Example with 365 prayers: position 366 gives (365 % 365) + 1 = 1, the first prayer.
        // Position 0 gives -1 % 365 + 1 = 0, so the loop never runs and null is returned.
        int index = (position - 1) % prayerItemMap.size() + 1;
        for (int i = 0; i < index && it.hasNext(); i++) {
            result = it.next();
        }
        return result;
    }
}
