/*
 * Holds the prayer list that the date and position lookups read. At startup it chooses between a
 * bundled asset and a downloaded file, and it replaces that file when a newer remote version is
 * announced. init must run first: it loads the data, records its vc and configVersion in
 * BibleConfigStore.state and indexes the items by date key. tryParseConfig compares a remote
 * LangConfig with the loaded versions and, when the remote one is newer, downloads content that
 * tryParsePrayerData checks and writes to the file path. The map in memory is not rebuilt at that
 * point, so the new file is only read on the next init.
 */
package com.code.bibleproject.morning_night_prayer;

import configstate.BibleConfigState;
import configstate.BibleConfigStore;

import app.util.AppHelper;

import app.ads2.AdLoader2;
import app.ads2.AdUtils;

import config.AppConfig;

import storage.FileUtils;

import utils.ActivityUtils;

import json.JsonMapper;

import calendar.CalendarDate;

import android.content.Context;
import android.text.TextUtils;

import com.code.bibleproject.morning_night_prayer.bean.ConfPrayerData;
import com.code.bibleproject.morning_night_prayer.bean.ConfPrayerItem;
import com.code.bibleproject.remote.LangConfig;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public class ModelNightPrayer {
    /**
     * Keyed by year_month_day with no zero padding, so month 3 and day 7 end in _3_7. The
     * LinkedHashMap keeps the order of the prayers list, which getPrayerItem(int) relies on. A
     * repeated date keeps its first position but holds the later item.
     */
    private static final HashMap<String, ConfPrayerItem> prayerItemMap = new LinkedHashMap<>();
    /**
     * Set only by init and never null after it, because readLatestValidConfPrayer either returns
     * data or throws. tryParseConfig reads its versions, so calling it before init throws
     * NullPointerException.
     */
    private static ConfPrayerData confPrayerData;
    private static Context context;

    public static void init(Context _context) {
        context = _context;
        confPrayerData = readLatestValidConfPrayer();

        BibleConfigState configState = BibleConfigStore.state;
        configState.cachedVc = confPrayerData.vc;
        configState.cachedConfigVersion = confPrayerData.configVersion;
        fillConfPrayerItemMap(confPrayerData.prayers);
    }

    private static void fillConfPrayerItemMap(List<ConfPrayerItem> prayers) {
        prayerItemMap.clear();

        for (ConfPrayerItem item : prayers) {
            String key = item.year + "_" + item.month + "_" + item.day;
            prayerItemMap.put(key, item);
        }
    }

    private static boolean isConfPrayerDataValid(ConfPrayerData list) {
        // Only the count is checked and the items are not inspected, so 365 entries with repeated
        // dates still pass.
        return list != null && list.prayers != null && list.prayers.size() >= 365;
    }

    /**
     * Returns the downloaded file only when it parses to valid data, has the same vc as the asset
     * and has a higher configVersion; any other file that is present is deleted so it is not read
     * again. Example: with the asset at vc 5 and configVersion 3, a file at vc 5 and configVersion
     * 4 wins, while a file at vc 5 and configVersion 3, or at vc 4, is deleted and the asset is
     * used.
     */
    private static ConfPrayerData readLatestValidConfPrayer() {
        boolean isHuman = false;
        boolean isDevConf = true;
        // The two paths differ only in the second flag. tryParsePrayerData writes to the path
        // built with both flags false, which is filePrayer here.
        String assetPrayer = AdUtils.getPrayerAsset(isHuman, isDevConf);
        String filePrayer = AdUtils.getPrayerAsset(isHuman, !isDevConf);

        ConfPrayerData assetPrayers = null;
        String assetsPrayerContent = FileUtils.readAsset(context, assetPrayer);
        if (!TextUtils.isEmpty(assetsPrayerContent)) {
            // Content goes through ActivityUtils.toBytes and back to a UTF-8 string before
            // parsing, the same step that is applied to the file and to downloaded content.
            assetsPrayerContent = new String(
                    ActivityUtils.toBytes(assetsPrayerContent),
                    StandardCharsets.UTF_8);
            assetPrayers = JsonMapper.fromJson(
                    assetsPrayerContent,
                    ConfPrayerData.class);
            if (!isConfPrayerDataValid(assetPrayers)) {
                assetPrayers = null;
            }
        }
        // The bundled data is the required fallback, so an empty, unparsable or too-short asset
        // stops startup with an exception.
        if (assetPrayers == null) {
            throw new RuntimeException("ModelNightPrayer readLatestValidConfPrayer in assets");
        }

        ConfPrayerData filePrayers = null;
        String filePrayerContent = FileUtils.readFile(context, filePrayer);
        if (!TextUtils.isEmpty(filePrayerContent)) {
            filePrayerContent = new String(
                    ActivityUtils.toBytes(filePrayerContent),
                    StandardCharsets.UTF_8);
            filePrayers = JsonMapper.fromJson(
                    filePrayerContent,
                    ConfPrayerData.class);
            if (!isConfPrayerDataValid(filePrayers)) {
                FileUtils.deleteFile(context, filePrayer);
                filePrayers = null;
            }
        }

        if (filePrayers != null) {
            // A file with a higher vc than the asset is reported through b_2.b before it is
            // deleted; a file with a lower vc is deleted without a report.
            if (filePrayers.vc != assetPrayers.vc) {
                if (filePrayers.vc > assetPrayers.vc) {
                    String error = "ModelNightPrayer read impossible File Config vc = " + filePrayers.vc;
                    com.facebook.applinks.b_2.b(context, error);
                }
                FileUtils.deleteFile(context, filePrayer);
            } else {
                // An equal configVersion also falls through to deletion, since such a file adds
                // nothing over the asset.
                if (filePrayers.configVersion > assetPrayers.configVersion) {
                    return filePrayers;
                }
                FileUtils.deleteFile(context, filePrayer);
            }
        }

        return assetPrayers;
    }

    public static void onConfigDownloaded(LangConfig config, String content) {
        handleConfigDownloaded(config, content);
    }

    private static void handleConfigDownloaded(LangConfig config, String content) {
        tryParsePrayerData(content, config);
    }

    public static void tryParseConfig(LangConfig config) {
        if (config == null) {
            return;
        }

        // save remote config version
        BibleConfigState configState = BibleConfigStore.state;
        // Recorded even when no download follows, so the state shows what the server offered.
        configState.remoteVc = config.vc;
        configState.remoteConfigVersion = config.configVersion;

        // Request the latest prayer data file
        if (config.vc == confPrayerData.vc
                && config.configVersion > confPrayerData.configVersion
                && config.lang.equals(AppConfig.defaultLang)) {
            if (TextUtils.isEmpty(config.url)) {
                return;
            }
            // The download completes later through the callback, and nothing here waits for it.
            AdLoader2.load(config.url, content -> onConfigDownloaded(config, content));
        }
    }

    private static void tryParsePrayerData(String originData, LangConfig config) {
        String decodedData = new String(
                ActivityUtils.toBytes(originData),
                StandardCharsets.UTF_8);
        ConfPrayerData exloghomeData = JsonMapper.fromJson(decodedData,
                ConfPrayerData.class);

        // save parsed config version
        BibleConfigState configState = BibleConfigStore.state;
        // Stored before validation, so the state shows what was received even when it is rejected.
        configState.parsedVc = exloghomeData.vc;
        configState.parsedConfigVersion = exloghomeData.configVersion;

        // The parsed data must match the announced vc and configVersion exactly and use the
        // default language; being newer is not enough.
        if (exloghomeData.vc == config.vc
                && exloghomeData.configVersion == config.configVersion
                && exloghomeData.lang.equals(AppConfig.defaultLang)
                && isConfPrayerDataValid(exloghomeData)) {
            boolean isHuman = false;
            boolean isDevConf = false;
            // The raw content is written, and readLatestValidConfPrayer applies the toBytes step
            // again when it reads the file.
            String assetPrayer = AdUtils.getPrayerAsset(isHuman, isDevConf);
            // the file keeps the undecoded content
            FileUtils.writeFile(context, assetPrayer, originData);
        }
    }

    public static ConfPrayerItem getPrayerItem(String key) {
        return prayerItemMap.get(key);
    }

    public static ConfPrayerItem getPrayerItem(CalendarDate calendar) {
        // Finds an item only when AppHelper.formatDate produces the same unpadded year_month_day
        // form that the map uses as keys.
        String key = AppHelper.formatDate(calendar);
        return getPrayerItem(key);
    }

    public static ConfPrayerItem getPrayerItem(int year, int month, int day) {
        String key = year + "_" + month + "_" + day;
        return getPrayerItem(key);
    }

    public static ConfPrayerItem getPrayerItem(int position) {
        ConfPrayerItem result = null;
        Iterator<ConfPrayerItem> it = prayerItemMap.values().iterator();
        // An empty map throws ArithmeticException. Positions count from 1 round the list: with
        // 365 items, 365 returns the last item and 366 the first. Zero or less returns null.
        int index = (position - 1) % prayerItemMap.size() + 1;
        // Steps through the items in insertion order index times and returns the last item
        // reached.
        for (int i = 0; i < index && it.hasNext(); i++) {
            result = it.next();
        }
        return result;
    }
}
