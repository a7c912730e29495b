/*
 * Requests the app's base remote config and hands each section to its feature model.
 * checkRequestLatestServerData checks that the app instance exists, is initialized, has ads
 * enabled and passes the throttle. requestBaseConfig then posts device parameters plus env and
 * lang, and the response text goes to tryParseConfig. tryParseConfig records the response time,
 * parses a ServiceBaseConfig, and calls each model's tryParseConfig inside its own try block, so
 * one failing model does not stop the rest. Throttling uses two clocks: a stored time of the last
 * response and an in-memory time of the last request.
 */
package com.code.bibleproject.remote;

import config.AppConfig;
import app.ads2.AdLoader2;
import app.ads2.AdUtils;

import android.content.Context;
import android.text.TextUtils;

import com.code.bibleproject.app.MainApplication;
import com.code.bibleproject.audio.ModelAudio;
import com.code.bibleproject.bible.ModelBible;
import com.code.bibleproject.chat.guide_msg.ModelGuideMsg;
import com.code.bibleproject.daily_img.basic.ModelDailyImage;
import com.code.bibleproject.dailydevotion.ModelDevotion;
import com.code.bibleproject.morning_night_prayer.ModelMorningPrayer;
import com.code.bibleproject.morning_night_prayer.ModelNightPrayer;
import com.code.bibleproject.notification.notify_image.ModelNotifyImage;
import com.code.bibleproject.quiz.ModelQuiz;
import com.code.bibleproject.quiz.ModelQuizBg;
import com.code.bibleproject.quiz.TFQuiz.ModelTFQuiz;
import com.code.bibleproject.quiz.jigsaw.ModelJigsawBg;
import com.facebook.applinks.b_2;
import com.google.gson.JsonObject;

import json.JsonMapper;

import app.util3.StringUtils;

import plan.ModelPlan;

import prefs.PrefStore;

public class MgrConfig {
    /**
     * Online sends env 0 and Test sends env 1. Only Online is requested in this class.
     */
    public enum Mode {
        Online, Test
    }

    /**
     * Receives the response text through the method reference passed to AdLoader2.fetchWithParams.
     */
    public static void onConfigResponse(String config) {
        tryParseConfig(config);
    }

    public static void checkRequestLatestServerData() {
        MainApplication ctx = MainApplication.instance;
        if (ctx == null) return;
        if (!MainApplication.isInitialized) return;
        if (!AdUtils.isAdEnabled(ctx)) return;
        if (!isTimeToRequest(ctx)) return;
        requestBaseConfig(Mode.Online);
    }

    /**
     * Both gaps must exceed their intervals. With 3600 s and 60 s, a response 2 hours ago and a
     * request 30 s ago gives false. Math.abs makes a clock moved backwards count as elapsed time.
     */
    public static boolean isTimeToRequest(Context ctx) {
        long curTime = System.currentTimeMillis();
        // The default of 0L makes the first gap roughly the current epoch time, so a fresh install
        // passes this test.
        long timeGap = curTime - ((Long) PrefStore.get(ctx, "f_r_c_r", "k_r_c_r_s_t", 0L));
        return Math.abs(timeGap) > PrefRemoteConfig.getConfigRequestIntervalSeconds(ctx) * 1000L
                &&
                Math.abs(curTime - latestRequestTime) > PrefRemoteConfig.getConfigRequestFailedIntervalSeconds(ctx) * 1000L;
    }

    /**
     * Kept in memory only, so it is 0 after a process start and the failed-interval check passes
     * on the first attempt.
     */
    static long latestRequestTime;

    private static void requestBaseConfig(Mode mode) {
        // Set before sending, so a request that never answers still blocks retries until the
        // failed interval passes.
        latestRequestTime = System.currentTimeMillis();

        JsonObject params = AdUtils.getRequestParams(MainApplication.instance);
        params.addProperty("env", mode == Mode.Online ? 0 : 1);
        // The server receives the current language code, and the models compare each section's
        // lang against it.
        params.addProperty("lang", AppConfig.langCode);

        AdLoader2.fetchWithParams("https://api.sample-host.example/req/conf", params, MgrConfig::onConfigResponse);
    }


    private static void tryParseConfig(String config) {
        // Stored before validation, so empty or unparsable responses also restart the normal
        // request interval.
        PrefStore.put(MainApplication.instance, "f_r_c_r", "k_r_c_r_s_t", System.currentTimeMillis(), System.currentTimeMillis());

        if (TextUtils.isEmpty(config)) {
            b_2.b(MainApplication.instance, "Error in MgrConfig: Empty");
            return;
        }
        ServiceBaseConfig serviceBaseConfig = null;
        // A parse exception is swallowed and then handled the same way as a null result below.
        try {
            serviceBaseConfig = (ServiceBaseConfig) JsonMapper.fromJson(config, ServiceBaseConfig.class);
        } catch (Exception ignored) {
        }

        if (serviceBaseConfig == null) {
            b_2.b(MainApplication.instance, "Error in MgrConfig Parse: " + config);
            return;
        }

        // Each section goes to its model in its own try block. An exception is logged and the
        // remaining sections still run. A section absent from the response is passed on as
        // whatever the parse left in that field.
        try {
            ModelAudio.tryParseConfig(serviceBaseConfig.AudioLang);
        } catch (Exception e) {
            StringUtils.logError("ModelAudio.tryParseConfig Error:", e, MainApplication.instance);
        }

        try {
            ModelDailyImage.tryParseConfig(serviceBaseConfig.Image);
        } catch (Exception e) {
            StringUtils.logError("ModelDailyImage.tryParseConfig Error:", e, MainApplication.instance);
        }

        try {
            ModelPlan.tryParseConfig(serviceBaseConfig.PlansLang);
        } catch (Exception e) {
            StringUtils.logError("ModelPlan.tryParseConfig Error:", e, MainApplication.instance);
        }

        try {
            ModelJigsawBg.tryParseConfig(serviceBaseConfig.PuzzleLang);
        } catch (Exception e) {
            StringUtils.logError("ModelJigsawBg.tryParseConfig Error:", e, MainApplication.instance);
        }

        try {
            ModelQuiz.tryParseConfig(serviceBaseConfig.QuizLang);
        } catch (Exception e) {
            StringUtils.logError("ModelQuiz.tryParseConfig Error:", e, MainApplication.instance);
        }

        try {
            ModelQuizBg.tryParseConfig(serviceBaseConfig.ImageQuiz);
        } catch (Exception e) {
            StringUtils.logError("ModelQuizBg.tryParseConfig Error:", e, MainApplication.instance);
        }

        try {
            ModelGuideMsg.tryParseConfig(serviceBaseConfig.ChatGuideLang);
        } catch (Exception e) {
            StringUtils.logError("ModelGuideMsg.tryParseConfig Error:", e, MainApplication.instance);
        }

        try {
            ModelTFQuiz.tryParseConfig(serviceBaseConfig.TFQuizLang);
        } catch (Exception e) {
            StringUtils.logError("ModelTFQuiz.tryParseConfig Error:", e, MainApplication.instance);
        }

        try {
            ModelMorningPrayer.tryParseConfig(serviceBaseConfig.MPrayerLang);
        } catch (Exception e) {
            StringUtils.logError("ModelMorningPrayer.tryParseConfig Error:", e, MainApplication.instance);
        }

        try {
            ModelNightPrayer.tryParseConfig(serviceBaseConfig.NPrayerLang);
        } catch (Exception e) {
            StringUtils.logError("ModelNightPrayer.tryParseConfig Error:", e, MainApplication.instance);
        }

        try {
            ModelDevotion.tryParseConfig(serviceBaseConfig.DevotionLang);
        } catch (Exception e) {
            StringUtils.logError("ModelDevotion.tryParseConfig Error:", e, MainApplication.instance);
        }

        try {
            ModelBible.tryParseConfig(serviceBaseConfig.BibleLang);
        } catch (Exception e) {
            StringUtils.logError("ModelBible.tryParseConfig Error:", e, MainApplication.instance);
        }

        try {
            ModelNotifyImage.tryParseConfig(serviceBaseConfig.NotifyImage);
        } catch (Exception e) {
            StringUtils.logError("ModelNotifyImage.tryParseConfig Error:", e, MainApplication.instance);
        }
    }

    /**
     * Image, NotifyImage and ImageQuiz are read as BaseConfig, and the other sections as
     * LangConfig.
     */
    public static class ServiceBaseConfig {
        BaseConfig Image;
        BaseConfig NotifyImage;
        LangConfig AudioLang;
        LangConfig PlansLang;
        LangConfig PuzzleLang;
        LangConfig QuizLang;
        BaseConfig ImageQuiz;
        LangConfig ChatGuideLang;
        LangConfig TFQuizLang;
        LangConfig MPrayerLang;
        LangConfig NPrayerLang;
        LangConfig BibleLang;
        LangConfig DevotionLang;

        /**
         * The private constructor stops other code from creating one, so instances come only from
         * JsonMapper.fromJson.
         */
        private ServiceBaseConfig() {}
    }
}
