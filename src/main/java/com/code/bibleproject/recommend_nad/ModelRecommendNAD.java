/*
 * Holds the general recommendation config in memory and in app storage, fetches newer remote
 * versions with their animation, and opens the config's recommend_url in a browser. init picks the
 * bundled config or a newer cached copy and publishes it in confRecommendNAD. tryParseConfig
 * starts a download for a higher configVersion with the same vc and language. onConfigDownloaded
 * validates the result and either stores it at once or fetches the lottie zip on
 * BackgroundExecutor, and saveRecommendNAD unpacks that zip before the config is stored. init must
 * run first, because the other methods rely on its context or config.
 */
package com.code.bibleproject.recommend_nad;

import utils.ActivityUtils;

import app.ads2.AdLoader2;

import com.code.bibleproject.daily_img.basic.ConfigCallback;

import config.AppConfig;

import app.executor.BackgroundExecutor;

import storage.FileUtils;

import text.StringFormatter;

import json.JsonMapper;

import app.util.AppHelper;

import app.util3.StringUtils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.code.bibleproject.app.MainApplication;
import com.code.bibleproject.remote.LangConfig;

import task.ConfigTask;

import task.TaskRunnable;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class ModelRecommendNAD {

    private static Context context;
    /**
     * Each readLatestValidConfRecommendNADData call replaces the whole object, and volatile lets
     * other threads see the newest one. It is null when the bundled config is invalid.
     */
    public static volatile ConfRecommendNAD confRecommendNAD;

    /**
     * False only when the bundled config fails to load or validate; returned by
     * recommendNADIsReady.
     */
    private static volatile boolean isConfigDateValid;

    /**
     * Gets the body of an HTTP 200 response, which is closed once onSuccess returns.
     */
    public static interface Callback {
        void onSuccess(InputStream in);
    }

    /**
     * Unzips the animation first, and stores confJson only if that succeeds.
     */
    public static void saveRecommendNAD(ConfRecommendNAD conf, String confJson, InputStream in) {
        saveRecommendNADData(conf, confJson, in);
    }

    public static void addRecommendNADJumpToBrowser() {
        try {
            // Any failure, such as a missing config or URL, or no app able to handle the intent,
            // lands in the catch and is logged through StringUtils.logError.
            Uri uri = Uri.parse(confRecommendNAD.style.recommend_url);
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            // NEW_TASK is required because the activity is started from the application object
            // rather than from an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(uri);
            MainApplication.instance.startActivity(intent);
        } catch (Exception e) {
            StringUtils.logError("jump to browser failed : ", e, MainApplication.instance);
        }
    }

    /**
     * Nothing is stored unless the content matches the announcing LangConfig and passes
     * validation.
     */
    public static void onConfigDownloaded(LangConfig remoteConfig, String remoteConfigContent) {
        parseConfig(remoteConfig, remoteConfigContent);
    }

    public static void doGetRequest(HttpURLConnection conn, ModelRecommendNAD.Callback callback) {
        executeGetRequest(conn, callback);
    }

    /**
     * 检测和下载动画
     */
    private static void checkDownloadAnimation(ConfRecommendNAD conf, Callback callback) {
        // Returns early when there is no URL, or when data.json already exists for this
        // configVersion.
        if (TextUtils.isEmpty(conf.style.lottie.url)) {
            return;
        }
        StringBuilder path = new StringBuilder().append(RecommendNADConst.getInnerFileNameRecommendNADFolder(context)).append("/");
        // This is the folder saveRecommendNADData unzips into, so data.json there means the
        // version is already unpacked.
        if (new File(StringFormatter.buildPathWithVersion(path, conf.style.lottie.configVersion, "/data.json")).exists()) {
            return;
        }

        // 下载动画
        HttpURLConnection conn = null;
        try {
            URL url = new URL(conf.style.lottie.url);
            conn = (HttpURLConnection) url.openConnection();
            if (conn == null) {
                return;
            }
        } catch (Exception ignored) {
            return;
        }
        // Failures while opening the connection return silently above; this hands the request to a
        // background thread.
        sendGetRequest(conn, callback);
    }

    /**
     * Stores the context used for all file paths and loads the starting config, so it must come
     * first.
     */
    public static void init(Context appContext) {
        context = appContext;
        confRecommendNAD = readLatestValidConfRecommendNADData(appContext);
    }

    /**
     * Example: a config with an empty text list, or an icon whose url is empty, returns false.
     */
    private static boolean isConfRecommendNADDataValid(ConfRecommendNAD conf) {
        if (conf != null && conf.style != null) {
            if (conf.style.nadTextList == null || conf.style.nadTextList.isEmpty()) {
                return false;
            }
            for (ConfRecommendNADText text : conf.style.nadTextList) {
                if (TextUtils.isEmpty(text.title) || TextUtils.isEmpty(text.description) || TextUtils.isEmpty(text.btnText)) {
                    return false;
                }
            }

            if (conf.style.icon == null || TextUtils.isEmpty(conf.style.icon.url)) {
                return false;
            }

            if (conf.style.lottie == null || TextUtils.isEmpty(conf.style.lottie.url)) {
                return false;
            }

            return true;
        }
        return false;
    }

    /**
     * 此方法必须在子线程调用
     */
    private static void executeGetRequest(HttpURLConnection conn, ModelRecommendNAD.Callback callback) {
        InputStream in = null;
        try {

            // 8000 ms timeouts; a timeout or any other exception ends the request without calling
            // the callback.
            conn.setRequestMethod("GET");
            conn.setConnectTimeout(8000);
            conn.setReadTimeout(8000);
            conn.setDoInput(true);

            int code = conn.getResponseCode();
            // Only HTTP 200 reaches the callback.
            if (code == HttpURLConnection.HTTP_OK) {
                in = conn.getInputStream();
                if (callback != null) {
                    callback.onSuccess(in); // 传递输入流
                }

            }
        } catch (Exception e) {

        } finally {
            // Closes the stream after onSuccess returns, then disconnects the connection.
            closeQuietly(in);
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private static void closeQuietly(InputStream in) {
        if (in != null) {
            try {
                in.close();
            } catch (Exception ignored) {
            }
        }
    }



    private static void parseConfig(LangConfig remoteConfig, String remoteConfigContent) {
        tryParseRecommendNADData(remoteConfigContent, remoteConfig);
    }


    private static void saveRecommendNADData(ConfRecommendNAD conf, String confJson, InputStream in) {
        String path = RecommendNADConst.getInnerFileNameRecommendNADFolder(context) + "/";

        // Unzips into the folder plus configVersion, e.g. F/7 for folder F and configVersion 7. On
        // failure nothing is written, so the download path stores a config only after its
        // animation is in place.
        if (!AppHelper.unzipToDirectory(in, path + conf.style.lottie.configVersion)) {
            return;
        }
        FileUtils.writeFile(context, RecommendNADConst.getLocaleFileNameRecommendNADData(false), confJson);

        // Reloading lets the bundled-versus-cached comparison decide which config goes live.
        confRecommendNAD = readLatestValidConfRecommendNADData(context);
    }

    private static ConfRecommendNAD readLatestValidConfRecommendNADData(Context context) {
        // The true name is read as the bundled config, and the false name is the cached copy this
        // class writes and deletes.
        String localeRemoteName = RecommendNADConst.getLocaleFileNameRecommendNADData(true);
        String filesRemoteName = RecommendNADConst.getLocaleFileNameRecommendNADData(false);

        // 获取assets的文件
        String data = FileUtils.readFile(context, localeRemoteName);


        ConfRecommendNAD localConf = null;
        String outputString = data;
        // Stored text goes through ActivityUtils.toBytes and is read as UTF-8 JSON, so downloads
        // are written unconverted.
        if (!TextUtils.isEmpty(data)) {
            byte[] decodeByte = ActivityUtils.toBytes(data);
            outputString = new String(decodeByte, StandardCharsets.UTF_8);
            localConf = (ConfRecommendNAD) JsonMapper.fromJson(outputString, ConfRecommendNAD.class);

            if (!isConfRecommendNADDataValid(localConf)) {
                localConf = null;
            }
        }
        // A valid cached copy is ignored when the bundled config is invalid.
        if (localConf == null) {
            isConfigDateValid = false;
            com.facebook.applinks.b_2.b(context, "ModelRecommendNAD read asset data is error:" + outputString);
            return null;
        }

        // 读取缓存文件
        ConfRecommendNAD remoteConf = null;
        // An invalid cached copy is deleted so it is not parsed again.
        data = FileUtils.readCachedFile(context, filesRemoteName);
        if (!TextUtils.isEmpty(data)) {
            byte[] decodeByte = ActivityUtils.toBytes(data);
            outputString = new String(decodeByte, StandardCharsets.UTF_8);
            ConfRecommendNAD cachedConf = (ConfRecommendNAD) JsonMapper.fromJson(outputString, ConfRecommendNAD.class);
            if (!isConfRecommendNADDataValid(cachedConf)) {
                FileUtils.deleteFile(context, filesRemoteName);
            } else {
                remoteConf = cachedConf;
            }
        }

        // 从本地和远端对比版本号，得到最近时间更新的有效的版本
        if (remoteConf != null) {
            // Example: bundled vc 10 with configVersion 3 against cached vc 10 with configVersion
            // 5 returns the cached copy. A cached configVersion of 3 or lower, or any cached vc
            // other than 10, deletes the cache and keeps the bundled config.
            if (remoteConf.vc != localConf.vc) {
                if (remoteConf.vc > localConf.vc) {
                    com.facebook.applinks.b_2.b(context, "ModelRecommendNAD read impossible File Config vc = " + ((ConfRecommendNAD) remoteConf).vc);
                }
                FileUtils.deleteFile(context, filesRemoteName);
            } else if (remoteConf.configVersion > localConf.configVersion) {
                isConfigDateValid = true;
                return (ConfRecommendNAD) remoteConf;
            } else {
                FileUtils.deleteFile(context, filesRemoteName);
            }
        }

        // Reached with the bundled config whenever no newer cached copy applies.
        isConfigDateValid = true;

        return localConf;
    }

    /**
     * False before init, or when the bundled config failed to load.
     */
    public static boolean recommendNADIsReady() {
        return isConfigDateValid;
    }


    private static void sendGetRequest(HttpURLConnection conn, ModelRecommendNAD.Callback callback) {
        // TaskRunnable gets 1 here, where ModelRecommendGameNAD passes 0.
        BackgroundExecutor.executor.execute(new TaskRunnable(1, conn, callback));

    }

    public static void tryParseConfig(LangConfig remoteConfig) {
        if (remoteConfig == null) {
            return;
        }

        int vc = remoteConfig.vc;
        int cv = remoteConfig.configVersion;

        // Example: with vc 10 and configVersion 3 loaded, only vc 10 with configVersion 4 or
        // higher starts a download. Requires init to have loaded confRecommendNAD.
        if (vc == confRecommendNAD.vc && cv > confRecommendNAD.configVersion) {
            String lang = remoteConfig.lang;
            if (!lang.equals(AppConfig.languageTag)) {
                return;
            }
            String url = remoteConfig.url;
            if (TextUtils.isEmpty(url)) {
                return;
            }
            // ConfigCallback is given 4 here, where ModelRecommendGameNAD passes 3.
            ConfigCallback downloadCallback = new ConfigCallback(remoteConfig, 4);
            AdLoader2.downloadFile(url, downloadCallback);
        }
    }

    private static void tryParseRecommendNADData(String data, LangConfig remoteConfig) {
        byte[] decodeByte = ActivityUtils.toBytes(data);
        String outputString = new String(decodeByte, StandardCharsets.UTF_8);
        ConfRecommendNAD remoteConf = (ConfRecommendNAD) JsonMapper.fromJson(outputString, ConfRecommendNAD.class);

        // The content must carry the same vc, configVersion and language as the LangConfig that
        // announced it.
        if (remoteConf.vc != remoteConfig.vc) {
            return;
        }
        if (remoteConf.configVersion != remoteConfig.configVersion) {
            return;
        }
        if (!remoteConf.lang.equals(AppConfig.languageTag)) {
            return;
        }

        if (!isConfRecommendNADDataValid(remoteConf)) {
            return;
        }

        if (remoteConf.style.lottie == null) {
            return;
        }

        // Type 1 needs no animation download, and neither does an animation whose folder already
        // holds data.json, so the config is stored and reloaded at once.
        if (remoteConf.style.lottie.type == 1 || new File(StringFormatter.buildPathWithVersion(new StringBuilder().append(RecommendNADConst.getInnerFileNameRecommendNADFolder(context)).append("/"), remoteConf.style.lottie.configVersion, "/data.json")).exists()) {
            // Writes data rather than outputString, because the reader converts the text again.
            FileUtils.writeFile(context, RecommendNADConst.getLocaleFileNameRecommendNADData(false), data);
            confRecommendNAD = readLatestValidConfRecommendNADData(context);
            return;
        }

        // 先检测本地有没有，没有去下载
        Callback callback = new ConfigTask(remoteConf, data, 1);

        // ConfigTask, created above with the parsed config, the unconverted data and 1, is the
        // callback for the animation request.
        checkDownloadAnimation(remoteConf, callback);
    }
}
