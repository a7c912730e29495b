/*
 * Keeps the active recommendation-logic config in a static field. init fills it from the bundled
 * asset, or from a previously downloaded copy when that copy is newer. tryParseConfig accepts a
 * remote descriptor only if its vc matches the active config, its configVersion is higher, its
 * lang matches AppConfig.langCode and its URL is non-empty. It then fetches the payload, checks
 * that the payload agrees with the descriptor, writes it to internal storage and reloads. init
 * must run first, because tryParseConfig reads confRecommendNADLogic.vc and the download path uses
 * the stored context.
 */
package com.code.bibleproject.recommend_nad_remote_logic;

import config.AppConfig;
import json.JsonMapper;

import app.ads2.AdLoader2;

import android.content.Context;
import android.text.TextUtils;

import com.code.bibleproject.remote.LangConfig;
import com.facebook.applinks.b_2;

import storage.FileUtils;

import java.nio.charset.StandardCharsets;

import utils.ActivityUtils;

public class ModelRecommendNADLogic {
    /**
     * Captured in init and reused later by the fetch callback to write and reread the downloaded
     * file.
     */
    private static Context context;

    /**
     * Null when the bundled asset is missing or does not parse.
     */
    public static ConfRecommendNADLogic confRecommendNADLogic;

    public static void init(Context ctx) {
        context = ctx;
        confRecommendNADLogic = readLatestValidConfRecommendNADLogicData(context);
    }

    public static void tryParseConfig(LangConfig config) {
        if (config == null) return;
        // A different vc means the remote config targets another build, so it is ignored.
        if (config.vc != confRecommendNADLogic.vc) return;
        // Only a strictly newer version is fetched. With an active configVersion of 3, a
        // descriptor with 4 proceeds and one with 3 stops here.
        if (config.configVersion <= confRecommendNADLogic.configVersion) return;
        if (!config.lang.equals(AppConfig.langCode)) return;
        if (TextUtils.isEmpty(config.url)) return;

        // The descriptor travels with the fetched text so the payload can be checked against what
        // was advertised.
        AdLoader2.fetch(config.url, (String s) -> tryParseRecommendNADLogicData(s, config));
    }

    private static void tryParseRecommendNADLogicData(String configData, LangConfig config) {
        // The payload goes through the same ActivityUtils.toBytes and UTF-8 decoding used when
        // reading from disk.
        ConfRecommendNADLogic confRecommendNADLogicRemote = (ConfRecommendNADLogic) JsonMapper.fromJson(new String(ActivityUtils.toBytes(configData), StandardCharsets.UTF_8), ConfRecommendNADLogic.class);
        // A payload whose own vc, configVersion or lang disagrees with the descriptor is dropped
        // and nothing is written.
        if (
                confRecommendNADLogicRemote.vc != config.vc
                        ||
                confRecommendNADLogicRemote.configVersion != config.configVersion
                        ||
                !confRecommendNADLogicRemote.lang.equals(AppConfig.langCode)
        ) return;

        // The raw text is stored undecoded, because readLatestValidConfRecommendNADLogicData
        // applies toBytes again when it reads the file.
        FileUtils.writeFile(context, RecommendNADLogicConst.getLocaleFileNameRecommendNADLogic(false), configData);
        // Reloading through the asset comparison means the new file is used only if it still
        // outranks the bundled asset.
        confRecommendNADLogic = readLatestValidConfRecommendNADLogicData(context);
    }

    // The downloaded file wins only when it has the asset's vc and a newer configVersion; otherwise it is deleted.
    private static ConfRecommendNADLogic readLatestValidConfRecommendNADLogicData(Context ctx) {
        final String dataAssetFileName = RecommendNADLogicConst.getLocaleFileNameRecommendNADLogic(true);
        final String dataFileName = RecommendNADLogicConst.getLocaleFileNameRecommendNADLogic(false);


        String dataAsset = FileUtils.readAssetFile(ctx, dataAssetFileName);
        ConfRecommendNADLogic confRecommendNADLogicAsset = null;
        if (!TextUtils.isEmpty(dataAsset)) {
            dataAsset = new String(ActivityUtils.toBytes(dataAsset), StandardCharsets.UTF_8);
            confRecommendNADLogicAsset = (ConfRecommendNADLogic) JsonMapper.fromJson(dataAsset, ConfRecommendNADLogic.class);
        }

        // Without a usable asset the method returns null and never consults the downloaded file.
        if (confRecommendNADLogicAsset == null) {
            b_2.b(ctx, "ModelRecommendNADLogic read asset data is error:" + dataAsset);
            return null;
        }

        ConfRecommendNADLogic confRecommendNADLogic = null;
        String dataFile = FileUtils.readInnerFile(ctx, dataFileName);
        if (!TextUtils.isEmpty(dataFile)) {
            confRecommendNADLogic = (ConfRecommendNADLogic) JsonMapper.fromJson(new String(ActivityUtils.toBytes(dataFile), StandardCharsets.UTF_8), ConfRecommendNADLogic.class);
            // A downloaded file that exists but does not parse is removed so it is not reread on
            // the next start.
            if (confRecommendNADLogic == null) {
                FileUtils.deleteFile(ctx, dataFileName);
            }
        }

        if (
                confRecommendNADLogic != null
                        &&
                        confRecommendNADLogic.vc != confRecommendNADLogicAsset.vc
        ) {
            // A file vc above the asset's is only logged. With an asset vc of 10, a file vc of
            // either 9 or 11 is deleted and the asset is returned.
            if (confRecommendNADLogic.vc > confRecommendNADLogicAsset.vc) {
                b_2.b(ctx, "ModelRecommendNADLogic read impossible File Config vc = " + confRecommendNADLogic.vc);
            }
            FileUtils.deleteFile(ctx, dataFileName);
        } else if (
                confRecommendNADLogic != null
                        &&
                confRecommendNADLogic.configVersion > confRecommendNADLogicAsset.configVersion
        ) {
            return confRecommendNADLogic;
        } else if (confRecommendNADLogic != null) {
            FileUtils.deleteFile(ctx, dataFileName);
        }

        return confRecommendNADLogicAsset;
    }
}
