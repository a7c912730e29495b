/*
 * Sends the app's HTTP requests on a small background pool, rewriting each address through resolve
 * first, and routes interstitial, native and app-open ad loading through one gate that needs an
 * activity, the privacy agreement and eligibility. The many same-bodied entry points are aliases
 * that share one path, so a change to request or loadAd reaches them all. The ad gate counters
 * read install time and launch counts from PrefStore, and the Room helpers all drop the FTS sync
 * triggers.
 */
package app.ads2;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.code.bibleproject.remote.PrefRemoteConfig;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.ads.AppOpenAdSlot;
import app.ads.AdUnitConfig;
import app.ads.InterstitialAdHolder;
import app.ads.VoidCallback;
import app.advert.AdPresenter;
import app.net.ResultListener;
import callback.ResultCallback;
import config.AppConfig;
import eligibility.AdEligibility;
import language.LanguageCode;
import prefs.PrefStore;

// Server requests (config downloads, sign-up and remote-config posts, feedback), interstitial and
// app-open ad loading and showing, the counters the ad gates use, and Room's migration step.
// Requests go to the address the code names; the system property bible.server.url replaces its
// scheme and host (the stand-in server of the tests).
public final class AdLoader2 {
    public static final String SERVER_PROPERTY = "bible.server.url";
    private static final String TAG = "AdLoader2";
    /**
     * Two daemon threads, so at most two requests run at once and the rest queue; daemon threads
     * do not keep the process alive.
     */
    private static final ExecutorService NETWORK = Executors.newFixedThreadPool(2, r -> {
        Thread t = new Thread(r, "network");
        t.setDaemon(true);
        return t;
    });

    // the app-open ad kept for the quiz and the splash
    public static AppOpenAdSlot appOpenSlot;

    private AdLoader2() {
    }

    // ---- requests ----

    static String resolve(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.isEmpty() || url == null) {
            return url;
        }
        int scheme = url.indexOf("://");
        // A url without "://" or without a path after the host keeps only "/", so it is sent to
        // the server root; a query string stays, since it lies inside the substring.
        int path = scheme < 0 ? -1 : url.indexOf('/', scheme + 3);
        String rest = path < 0 ? "/" : url.substring(path);
        return (server.endsWith("/") ? server.substring(0, server.length() - 1) : server) + rest;
    }

    // runs the request on a network thread; the callbacks are called there
    private static void request(String url, String body, ResultCallback onSuccess, ResultListener onFail) {
        NETWORK.execute(() -> {
            HttpURLConnection conn = null;
            try {
                // The url as passed is logged on failure, not the resolved one.
                conn = (HttpURLConnection) new URL(resolve(url)).openConnection();
                conn.setConnectTimeout(15000);
                conn.setReadTimeout(30000);
                // A null body leaves the default GET method; any body makes the request a UTF-8
                // JSON POST.
                if (body != null) {
                    conn.setRequestMethod("POST");
                    conn.setDoOutput(true);
                    conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                    try (OutputStream out = conn.getOutputStream()) {
                        out.write(body.getBytes(StandardCharsets.UTF_8));
                    }
                }
                int code = conn.getResponseCode();
                // A non-2xx status is turned into an exception so it takes the same failure path
                // as a network error.
                if (code < 200 || code >= 300) {
                    throw new IOException("HTTP " + code);
                }
                String text;
                try (InputStream in = conn.getInputStream()) {
                    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                    byte[] chunk = new byte[8192];
                    int n;
                    while ((n = in.read(chunk)) != -1) {
                        buffer.write(chunk, 0, n);
                    }
                    text = new String(buffer.toByteArray(), StandardCharsets.UTF_8);
                }
                // onSuccess runs inside the try, so an exception it throws is caught and onFail is
                // called as well; both callbacks run on the network thread, so screen work must be
                // handed back to the main thread.
                if (onSuccess != null) {
                    onSuccess.onSuccess(text);
                }
            } catch (Exception e) {
                Log.w(TAG, "request " + url + " failed: " + e);
                if (onFail != null) {
                    onFail.onFail();
                }
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }
        });
    }

    /**
     * These GET aliases pass no failure listener, so a failed request is only logged and the
     * caller hears nothing.
     */
    public static void fetch(String url, ResultCallback callback) {
        request(url, null, callback, null);
    }

    public static void fetchString(String url, ResultCallback callback) {
        request(url, null, callback, null);
    }

    public static void load(String url, ResultCallback callback) {
        request(url, null, callback, null);
    }

    public static void loadConfig(String url, ResultCallback callback) {
        request(url, null, callback, null);
    }

    public static void downloadFile(String url, ResultCallback callback) {
        request(url, null, callback, null);
    }

    public static void downloadFile(String url, ResultCallback callback, ResultListener onFail) {
        request(url, null, callback, onFail);
    }

    public static void loadFile(String url, ResultCallback callback, ResultListener onFail) {
        request(url, null, callback, onFail);
    }

    public static void fetchWithParams(String url, JsonObject params, ResultCallback callback) {
        // The params object is serialized as the whole POST body.
        request(url, params.toString(), callback, null);
    }

    public static void postJson(String url, JsonObject params, ResultCallback callback) {
        request(url, params.toString(), callback, null);
    }

    // the feedback form
    public static void sendRequest(JsonObject params, ResultCallback onSuccess, ResultListener onFail) {
        request("https://api.service.example/req/feedback", params.toString(), onSuccess, onFail);
    }

    // the user-rights (data deletion) request
    public static void postRequest(JsonObject params, ResultCallback onSuccess, ResultListener onFail) {
        request("https://api.service.example/req/userrights", params.toString(), onSuccess, onFail);
    }

    // the reading plans: bundled under plan/ in assets, the download in files
    public static String getPlanConfigName(boolean inAssets) {
        // Spanish, Portuguese and French have their own files and any other language falls back to
        // English; for Spanish with inAssets true this gives "plan/plan_data_es.json".
        String lang;
        if (AppConfig.language == LanguageCode.ES) {
            lang = "es";
        } else if (AppConfig.language == LanguageCode.PT) {
            lang = "pt";
        } else if (AppConfig.language == LanguageCode.FR) {
            lang = "fr";
        } else {
            lang = "en";
        }
        String name = "plan_data_" + lang + ".json";
        return inAssets ? "plan/" + name : name;
    }

    // ---- ads ----

    private static boolean adsAllowed(Activity activity) {
        // Short-circuits, so a null activity returns false before any pref is read.
        return activity != null && AdUtils.isAdEnabled(activity) && AdEligibility.isEligible(activity);
    }

    // starts loading the interstitial (and the native ad) for the screen
    public static void loadAd(Activity activity) {
        // One gate covers both the interstitial and the native preload, so neither starts before
        // the privacy agreement.
        if (adsAllowed(activity)) {
            InterstitialAdManager.loadAd(activity);
            AdUtils.preloadAd(activity);
        }
    }

    public static void load(Activity activity) {
        loadAd(activity);
    }

    public static void loadAds(Activity activity) {
        loadAd(activity);
    }

    public static void preload(Activity activity) {
        loadAd(activity);
    }

    public static void prepare(Activity activity) {
        loadAd(activity);
    }

    public static void prepareActivity(Activity activity) {
        loadAd(activity);
    }

    public static void onActivityResumed(Activity activity) {
        loadAd(activity);
    }

    // the app-open ad of the launch is loaded and can be shown
    public static boolean isLaunchAdReady(Context context) {
        return appOpenSlot != null && appOpenSlot.isReady();
    }

    public static void loadAppOpen(Activity activity) {
        if (!adsAllowed(activity)) {
            return;
        }
        // The slot is made once per process, AdMob-backed (0) when useAdMob is set, else kind 1,
        // and reused after that.
        if (appOpenSlot == null) {
            appOpenSlot = new InterstitialAdHolder(AdUnitConfig.useAdMob ? 0 : 1);
        }
        // Only state 1, the idle state that InterstitialAdManager.loadAd also waits for, starts a
        // load, so repeated calls while one is loading or loaded do nothing.
        if (appOpenSlot.state == 1) {
            appOpenSlot.loadAd(activity);
        }
    }

    // shows the interstitial of the placement; onClosed runs after it, onNotShown when none
    // could be shown (onClosed when onNotShown is null)
    public static void showInterstitial(Activity activity, String placement, VoidCallback onClosed, VoidCallback onNotShown) {
        // AdPresenter.show takes onNotShown before onClosed, so the two callbacks swap places
        // here; keep that order when changing either signature.
        AdPresenter.show(activity, placement, onNotShown, onClosed);
    }

    public static void showAd(Activity activity, String placement, VoidCallback onClosed, VoidCallback onNotShown) {
        showInterstitial(activity, placement, onClosed, onNotShown);
    }

    // ---- counters of the ad gates ----

    public static long getInstallTime(Context context) {
        // The default is a boxed Long, so the stored value must be a Long for this cast to hold.
        return (Long) PrefStore.get(context, "FILE_NAME_RATE", "KEY_NAME_INSTALL_TME", 0L);
    }

    // seconds since the install
    public static long getPassedSeconds(Context context) {
        long install = getInstallTime(context);
        // An install time never stored (0) counts as zero seconds passed; an install 90,000 ms ago
        // gives 90.
        return install == 0 ? 0 : (System.currentTimeMillis() - install) / 1000L;
    }

    public static long getElapsedSeconds(Context context) {
        return getPassedSeconds(context);
    }

    // launches of the app so far
    public static long getOpenCount(Context context) {
        return (Long) PrefStore.get(context, "fn_glb", "k_r_l_t", 0L);
    }

    public static int getShowCount(Context context) {
        // Narrows the long launch count to int.
        return (int) getOpenCount(context);
    }

    // interstitials wait the remote number of hours after the install
    public static boolean isBlocked(Context context) {
        // Example: with 2 remote hours, interstitials stay blocked until 7200 seconds after the
        // install; with no stored install time the passed time is 0, so any positive hour count
        // blocks.
        return getPassedSeconds(context) < PrefRemoteConfig.getIgnoreIADLoadingHours(context) * 3600L;
    }

    // the free prayer's progress runs fast once the user has prayed before
    public static boolean isQuickMode(Context context) {
        // Any stored free-prayer count above zero switches the fast mode on.
        return (Integer) PrefStore.get(context, "FILE_NAME_PRAYER_COUNT", "KEY_NAME_FREE_PRAYER_COUNT", 0) > 0;
    }

    // ---- Room: before a migration the FTS sync triggers are dropped ----

    public static void prepareForMigration(SupportSQLiteDatabase db) {
        // All three migration helpers do the same call, so any of them may be used before the
        // migration's schema changes.
        DBUtil.dropFtsSyncTriggers(db);
    }

    public static void prepareMigration(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
    }

    public static void dropFtsSyncTriggers(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
    }
}
