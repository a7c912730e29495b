/*
 * Requests the psychological-test remote config and passes its single section to
 * ModelPsychologicalTest. It follows the same gate, throttle, request and parse flow as the base
 * config. Its throttle is separate: it has its own stored key in the shared "f_r_c_r" store, its
 * own in-memory request time, and its own interval settings from PrefRemoteConfig. The two
 * managers therefore never block each other's requests.
 */
package com.code.bibleproject.remote;

import config.AppConfig;
import app.ads2.AdLoader2;
import app.ads2.AdUtils;

import android.content.Context;
import android.text.TextUtils;

import com.code.bibleproject.app.MainApplication;
import com.code.bibleproject.psychologic.data.ModelPsychologicalTest;
import com.facebook.applinks.b_2;
import com.google.gson.JsonObject;

import json.JsonMapper;

import app.util3.StringUtils;

import prefs.PrefStore;

public class MgrPsychoTestConfig {
    public enum Mode {
        Online, Test
    }

    public static void onPsychoTestConfigResponse(String config) {
        tryParseConfig(config);
    }

    public static void checkRequestLatestPsychoTestData () {
        MainApplication ctx = MainApplication.instance;
        if (ctx == null) return;
        if (!MainApplication.isInitialized) return;
        if (!AdUtils.isAdEnabled(ctx)) return;
        if (!isTimeToRequest(ctx)) return;
        requestBaseConfig(Mode.Online);
    }

    /**
     * True only when the last response and the last request are both older than their intervals.
     * The stored default of 0L lets the first request through.
     */
    public static boolean isTimeToRequest(Context ctx) {
        long curTime = System.currentTimeMillis();
        long timeGap = curTime - (Long) PrefStore.get(ctx, "f_r_c_r", "k_r_psy_c_r_s_t", 0L);
        return Math.abs(timeGap) > PrefRemoteConfig.getPsychoTestConfigRequestIntervalSeconds(ctx) * 1000L
                &&
                Math.abs(curTime - latestRequestTime) > PrefRemoteConfig.getPsychoTestConfigRequestFailedIntervalSeconds(ctx) * 1000L;
    }

    /**
     * Separate from MgrConfig.latestRequestTime, and reset to 0 whenever the process restarts.
     */
    static long latestRequestTime;

    /**
     * Posts the shared device parameters plus env (0 online, 1 test) and the current lang code to
     * the psyche endpoint.
     */
    private static void requestBaseConfig(Mode mode) {
        latestRequestTime = System.currentTimeMillis();

        JsonObject params = AdUtils.getRequestParams(MainApplication.instance);
        params.addProperty("env", mode == Mode.Online ? 0 : 1);
        params.addProperty("lang", AppConfig.langCode);

        AdLoader2.fetchWithParams("https://api.sample-host.example/req/psyche", params, MgrPsychoTestConfig::onPsychoTestConfigResponse);
    }

    private static void tryParseConfig(String config) {
        // Recorded before validation, so a failed or empty response also waits out the full
        // interval.
        PrefStore.put(MainApplication.instance, "f_r_c_r", "k_r_psy_c_r_s_t", System.currentTimeMillis(), System.currentTimeMillis());

        if (TextUtils.isEmpty(config)) {
            b_2.b(MainApplication.instance, "Error in MgrPsychoTestConfig: Empty");
            return;
        }
        PschoTestConfig pschoTestConfig = null;
        // A parse exception leaves pschoTestConfig null and is reported below together with the
        // other parse failures.
        try {
            pschoTestConfig = (PschoTestConfig) JsonMapper.fromJson(config, PschoTestConfig.class);
        } catch (Exception ignored) {
        }

        if (pschoTestConfig == null) {
            b_2.b(MainApplication.instance, "Error in MgrPsychoTestConfig Parse: " + config);
            return;
        }

        // An exception thrown by the model is logged and does not propagate to the fetch callback.
        try {
            ModelPsychologicalTest.tryParseConfig(pschoTestConfig.PsychologyLang);
        } catch (Exception e) {
            StringUtils.logError("MgrPsychoTestConfig.tryParseConfig Error:", e, MainApplication.instance);
        }
    }

    /**
     * The private constructor limits creation to JsonMapper.fromJson.
     */
    public static class PschoTestConfig {
        LangConfig PsychologyLang;

        private PschoTestConfig() {}
    }
}
