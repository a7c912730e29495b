/*
 * Decides when to fetch the recommendation ad configuration, sends the request, and applies a
 * returned configuration string to three model parsers. checkRequestLatestServerNADData requires a
 * live, initialized app with ads enabled and a passing isTimeToRequest before requestBaseConfig
 * posts. Throttling uses two clocks: the last attempt, held only in the static latestRequestTime,
 * and the last success, persisted in PrefStore by tryParseConfig. applyConfig records that success
 * time and then hands one LangConfig section to each of three parsers.
 */
package com.code.bibleproject.remote;

import app.ads2.AdLoader2;
import app.ads2.AdUtils;
import app.util3.StringUtils;
import config.AppConfig;
import json.JsonMapper;
import prefs.PrefStore;
import app.ads.util.CallbackDispatcher;

import android.content.Context;
import android.text.TextUtils;

import com.code.bibleproject.app.MainApplication;
import com.code.bibleproject.recommend_nad.ModelRecommendGameNAD;
import com.code.bibleproject.recommend_nad.ModelRecommendNAD;
import com.code.bibleproject.recommend_nad_remote_logic.ModelRecommendNADLogic;
import com.facebook.applinks.b_2;
import com.google.gson.JsonObject;

public class MgrRecommendNADConfig {

    /**
     * Written only by requestBaseConfig and kept only in memory, so it is 0 after a process start.
     * The attempt interval then passes at once, and only the persisted success time holds requests
     * back.
     */
    static long latestRequestTime;

    /**
     * Each guard returns silently, so a call made before MainApplication.instance exists or before
     * initialization just waits for a later call. That call always uses Mode.Online.
     */
    public static void checkRequestLatestServerNADData() {
        MainApplication mainAppInstance = MainApplication.instance;
        if (mainAppInstance == null) return;
        if (!MainApplication.isInitialized) return;
        if (!AdUtils.isAdEnabled(mainAppInstance)) return;
        if (!isTimeToRequest(mainAppInstance)) {
            return;
        }
        requestBaseConfig(Mode.Online);
    }

    public static void applyConfig(String config) {
        tryParseConfig(config);
    }

    public enum Mode {
        Online,
        Test
    }

    // Requests only when both the last success and the last attempt are older than their intervals.
    public static boolean isTimeToRequest(Context context) {

        long now = System.currentTimeMillis();

        long lastSuccessTime = (long) PrefStore.getValue(context,
                "f_r_c_r",
                "k_r_nad_c_r_s_t", 0L);
        // Math.abs turns a stored time in the future into a positive gap, so a clock moved
        // backwards still produces a finite wait. Example: an interval of 3600 seconds becomes
        // 3,600,000 ms, and a success two hours old (7,200,000 ms) passes this check.
        long successTimeDiff = Math.abs(now - lastSuccessTime);
        // Multiplying by the long literal 1000L keeps the millisecond product in long arithmetic,
        // so a large seconds value does not overflow int.
        if (successTimeDiff > PrefRemoteConfig.getConfigRequestIntervalSeconds(context) * 1000L) {
            long lastRequestTime = latestRequestTime;
            long diffTime = Math.abs(now - lastRequestTime);
            // The second interval is measured from the last attempt. It stops a run of failed
            // requests from retrying on every call while the success interval has already run out.
            if (diffTime > PrefRemoteConfig.getConfigRequestFailedIntervalSeconds(context) * 1000L) {
                return true;
            }
        }
        return false;

    }

    private static void requestBaseConfig(Mode mode) {
        // The attempt is stamped before posting, so a request that never succeeds still delays the
        // next one by the failed-request interval.
        latestRequestTime = System.currentTimeMillis();
        Context context = MainApplication.instance;
        JsonObject params = AdUtils.getRequestParams(context);
        // Online sends env 0 and Test sends 1. This class only ever passes Online.
        params.addProperty("env", mode == Mode.Online ? 0 : 1);
        params.addProperty("lang", AppConfig.languageTag);

        AdLoader2.postJson("https://api.service.example/req/native",
                params, new CallbackDispatcher(17));
    }

    private static void tryParseConfig(String config) {
        MainApplication appInstance = MainApplication.instance;
        // The success time is stored before the string is checked. An empty or unparsable config
        // therefore still postpones the next request for the full success interval.
        PrefStore.putValue(appInstance, "f_r_c_r", "k_r_nad_c_r_s_t",
                System.currentTimeMillis(), System.currentTimeMillis());

        if (TextUtils.isEmpty(config)) {
            b_2.b(MainApplication.instance,
                    "Error in MgrRecommendNADConfig: Empty");
            return;
        }

        ServiceBaseNADConfig baseConfig = null;
        try {
            // Any mapping exception is swallowed here. The null check below then covers both a
            // thrown error and a null result.
            baseConfig = (ServiceBaseNADConfig) JsonMapper.fromJson(config, ServiceBaseNADConfig.class);
        } catch (Exception e) {
        }
        if (baseConfig == null) {
            b_2.b(MainApplication.instance,
                    "Error in MgrRecommendNADConfig Parse: " + config);
            return;
        }

        // Each section is parsed in its own try block and errors are only logged. A bad section
        // therefore does not stop the sections after it from being applied.
        try {
            ModelRecommendNAD.tryParseConfig(baseConfig.StyleLang);
        } catch (Exception e) {
            StringUtils.logError("MgrRecommendNADConfig.tryParseConfig Error:", e, MainApplication.instance);
        }
        try {
            ModelRecommendNADLogic.tryParseConfig(baseConfig.NativeLang);
        } catch (Exception e) {
            StringUtils.logError("ModelRecommendNADRemoteLogic.tryParseConfig Error:", e, MainApplication.instance);
        }
        try {
            ModelRecommendGameNAD.tryParseConfig(baseConfig.GameStyleLang);
        } catch (Exception e) {
            StringUtils.logError("ModelRecommendGameNAD.tryParseConfig Error:", e, MainApplication.instance);
        }

    }

    /**
     * The private no-arg constructor means outside code gets instances only through reflection, as
     * JsonMapper.fromJson does here.
     */
    public static class ServiceBaseNADConfig {
        LangConfig StyleLang;
        LangConfig NativeLang;
        LangConfig GameStyleLang;

        private ServiceBaseNADConfig() {
        }
    }
}
