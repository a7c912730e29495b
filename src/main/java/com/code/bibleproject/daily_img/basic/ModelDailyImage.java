/*
 * Keeps the daily image configuration in static state. init picks between the bundled asset JSON
 * and a cached daily_image.json, then rebuilds four maps of DailyImage keyed by file name, and the
 * getters read those maps. tryParseConfig compares a remote BaseConfig with the loaded data and
 * fetches it when it is newer. The reply reaches applyConfig through ConfigCallback type 0 and is
 * only written to daily_image.json, so it takes effect on a later init. init has to run before
 * tryParseConfig, because that method reads confDailyImageData.
 */
package com.code.bibleproject.daily_img.basic;

import config.BibleConfigStore;

import json.JsonMapper;

import app.ads2.AdLoader2;

import android.content.Context;
import android.text.TextUtils;

import com.code.bibleproject.remote.BaseConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import storage.FileUtils;

public class ModelDailyImage {

    private static final String TAG = "rrr";
    private static Context context;

    private static ConfDailyImageData confDailyImageData;
    private static HashMap<String, DailyImage> morningImgMap = new HashMap<>();
    private static HashMap<String, DailyImage> nightImgMap = new HashMap<>();
    private static HashMap<String, DailyImage> shareImgMap = new HashMap<>();
    private static HashMap<String, DailyImage> dailyDevotionImgMap = new HashMap<>();

    // 远端配置拉取成功后的回调入口
    public static void applyConfig(BaseConfig baseConfig, String jsonStr) {
        handleFetchedConfig(baseConfig, jsonStr);
    }

    /**
     * Rebuilds every map from confDailyImageData. If a fileName repeats within one list, the later
     * entry replaces the earlier one.
     */
    private static void fillConfJigsawBgMap() {
        morningImgMap.clear();
        nightImgMap.clear();
        shareImgMap.clear();
        dailyDevotionImgMap.clear();
        for (ConfDailyImg confDailyImg : confDailyImageData.images.imageDailyMorning) {
            morningImgMap.put(confDailyImg.fileName, new DailyImage(confDailyImg));
        }
        for (ConfDailyImg confDailyImg : confDailyImageData.images.imageDailyEvening) {
            nightImgMap.put(confDailyImg.fileName, new DailyImage(confDailyImg));
        }
        for (ConfDailyImg confDailyImg : confDailyImageData.images.share) {
            shareImgMap.put(confDailyImg.fileName, new DailyImage(confDailyImg));
        }
        for (ConfDailyImg confDailyImg : confDailyImageData.images.dailyDevotion) {
            dailyDevotionImgMap.put(confDailyImg.fileName, new DailyImage(confDailyImg));
        }
    }

    public static DailyImage getDailyDevotionImg(String filedName) {
        if (TextUtils.isEmpty(filedName)) return null;
        return dailyDevotionImgMap.get(filedName);
    }

    /**
     * Keys are config file names such as "1.jpg". An empty name or an unknown key returns null.
     */
    public static DailyImage getDailyImg(String filedName, boolean isMorning) {
        if (TextUtils.isEmpty(filedName)) return null;
        return isMorning ? morningImgMap.get(filedName): nightImgMap.get(filedName);
    }

    public static List<String> getShareImgUrls() {
        ArrayList<String> urls = new ArrayList<>();
        // The list is built from the HashMap's values, so the URLs come in map order, not config
        // order.
        List<DailyImage> buttonRectangleList = new ArrayList<>(shareImgMap.values());
        for (DailyImage dailyImage : buttonRectangleList) {
            urls.add(dailyImage.httpUrl);
        }
        return urls;
    }

    public static void init(Context ct) {
        context = ct;
        // This throws a RuntimeException when the bundled asset is missing or fails validation, so
        // init cannot finish with a bad asset.
        confDailyImageData = readLatestValidConfDailyImage();
        // Records the versions actually loaded, next to the remote and fetched versions stored by
        // the methods below.
        BibleConfigStore.dailyImage.localVc = confDailyImageData.vc;
        BibleConfigStore.dailyImage.localConfigVersion = confDailyImageData.configVersion;
        fillConfJigsawBgMap();
    }

    /**
     * A config passes only if all four lists exist and every entry has a non-empty httpUrl and
     * fileName. The morning, evening and devotion lists must also each name every file from
     * "1.jpg" to "90.jpg"; share entries need no particular names.
     */
    private static boolean isConfDailyImageValid(ConfDailyImageData conf) {
        if (conf == null || conf.images == null || conf.images.imageDailyMorning == null || conf.images.imageDailyEvening == null || conf.images.share == null || conf.images.dailyDevotion == null) {
            return false;
        }
        HashSet<String> imageDailyMorningHashSet = new HashSet<>();
        HashSet<String> imageDailyEveningHashSet = new HashSet<>();
        HashSet<String> imageDailyDevotionHashSet = new HashSet<>();
        for (ConfDailyImg confDailyImg : conf.images.imageDailyMorning) {
            imageDailyMorningHashSet.add(confDailyImg.fileName);
            if (TextUtils.isEmpty(confDailyImg.httpUrl) || TextUtils.isEmpty(confDailyImg.fileName)){
                return false;
            }
        }
        for (ConfDailyImg confDailyImg : conf.images.imageDailyEvening) {
            imageDailyEveningHashSet.add(confDailyImg.fileName);
            if (TextUtils.isEmpty(confDailyImg.httpUrl) || TextUtils.isEmpty(confDailyImg.fileName)){
                return false;
            }
        }
        for (ConfDailyImg confDailyImg : conf.images.share) {
            if (TextUtils.isEmpty(confDailyImg.httpUrl) || TextUtils.isEmpty(confDailyImg.fileName)){
                return false;
            }
        }
        for (ConfDailyImg confDailyImg : conf.images.dailyDevotion) {
            imageDailyDevotionHashSet.add(confDailyImg.fileName);
            if (TextUtils.isEmpty(confDailyImg.httpUrl) || TextUtils.isEmpty(confDailyImg.fileName)){
                return false;
            }
        }
        // For example, a morning list holding 1.jpg to 89.jpg fails at i = 90.
        for (int i = 1; i <= 90; i++) {
            String filename = i + ".jpg";
            if (!imageDailyMorningHashSet.contains(filename) ||!imageDailyEveningHashSet.contains(filename) || !imageDailyDevotionHashSet.contains(filename)) return false;
        }
        return true;
    }

    // 工厂发版内置配置和远端已经拉取且解析过的缓存配置，取版本高的使用
    private static ConfDailyImageData readLatestValidConfDailyImage() {
        String assetsConf = FileUtils.readAsset(context, "daily_image.json");
        ConfDailyImageData assetsData = null;
        if (!TextUtils.isEmpty(assetsConf)) {
            ConfDailyImageData data = JsonMapper.fromJson(assetsConf, ConfDailyImageData.class);
            if (isConfDailyImageValid(data)) {
                assetsData = data;
            }
        }
        // The asset is the fallback whenever the cache is absent or rejected, so it must parse and
        // validate.
        if (assetsData == null) {
            throw new RuntimeException("ModelDailyImage readLatestValidConfDailyImage, assets error");
        }

        ConfDailyImageData fileData = null;
        String fileConf = FileUtils.readFile(context, "daily_image.json");
        if (!TextUtils.isEmpty(fileConf)) {
            ConfDailyImageData data = JsonMapper.fromJson(fileConf, ConfDailyImageData.class);
            if (isConfDailyImageValid(data)) {
                fileData = data;
            } else {
                // An invalid cache is deleted so it is not parsed again on the next start.
                FileUtils.deleteFile(context, "daily_image.json");
            }
        }

        // Example with an asset of vc 5 and configVersion 3: a cache with vc 5 and configVersion 4
        // is returned. A cache with vc 5 and configVersion 3 or lower, or with any other vc, is
        // deleted and the asset is used.
        if (fileData != null) {
            if (fileData.vc != assetsData.vc) {
                // vc 不一致，清除缓存
                if (fileData.vc > assetsData.vc) {
                    com.facebook.applinks.b_2.b(context, "ModelDailyImage read impossible File Config vc = " + fileData.vc);
                }
                FileUtils.deleteFile(context, "daily_image.json");
            } else if (fileData.configVersion > assetsData.configVersion) {
                return fileData;
            } else {
                FileUtils.deleteFile(context, "daily_image.json");
            }
        }
        return assetsData;
    }

    public static void tryParseConfig(BaseConfig baseConfig) {
        if (baseConfig == null) return;
        // The remote versions are stored before any check, so they are recorded even when no fetch
        // follows.
        BibleConfigStore.dailyImage.remoteVc = baseConfig.vc;
        BibleConfigStore.dailyImage.remoteConfigVersion = baseConfig.configVersion;
        // A fetch happens only when the remote vc equals the loaded vc and its configVersion is
        // higher. With loaded vc 5 and configVersion 3, remote vc 5 with configVersion 4 fetches,
        // while remote configVersion 3 or vc 6 does not.
        if (baseConfig.vc != confDailyImageData.vc || baseConfig.configVersion <= confDailyImageData.configVersion) {
            return;
        }
        if (TextUtils.isEmpty(baseConfig.url)) return;

        AdLoader2.fetchString(baseConfig.url, new ConfigCallback(baseConfig, 0));
    }

    private static void tryParseJigsawBgData(String jsonStr, BaseConfig baseConfig) {
        ConfDailyImageData data = JsonMapper.fromJson(jsonStr, ConfDailyImageData.class);
        BibleConfigStore.dailyImage.fetchedVc = data.vc;
        BibleConfigStore.dailyImage.fetchedConfigVersion = data.configVersion;
        // The JSON is saved only if its own versions match those announced by baseConfig and it
        // passes validation. Otherwise nothing is stored, although the fetched versions above are
        // still recorded.
        if (data.vc == baseConfig.vc && data.configVersion == baseConfig.configVersion && isConfDailyImageValid(data)) {
            FileUtils.writeFile(context, "daily_image.json", jsonStr);
        }
    }

    private static void handleFetchedConfig(BaseConfig baseConfig, String jsonStr) {
        tryParseJigsawBgData(jsonStr, baseConfig);
    }
}
