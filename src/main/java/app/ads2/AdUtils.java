package app.ads2;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdError;
import com.google.gson.JsonObject;

import java.util.Locale;

import app.ads.AdUnitConfig;
import app.ads.MaxNativeAdSlot;
import app.ads.NativeAdHolder;
import app.ads.NativeAdSlot;
import app.ads.RecommendNadView;
import com.code.bibleproject.recommend_nad.ModelRecommendNAD;
import com.facebook.appevents.j_2;
import config.AppConfig;
import eligibility.AdEligibility;
import language.LanguageCode;
import prefs.PrefStore;

// Ad gates and helpers: whether ads may run (after the privacy agreement), the preloaded native
// ad and where it is shown, the parameters sent with each server request, asset names.
public final class AdUtils {
    // the native ad loaded in advance; loadNativeAd shows it and starts the next one
    public static NativeAdSlot currentAd;
    // request parameters built once per process
    private static JsonObject requestParams;

    private AdUtils() {
    }

    // ads (and the requests that serve them) start once the user accepted the privacy agreement
    public static boolean isAdEnabled(Context context) {
        return (Boolean) PrefStore.get(context, "f_r_a_p_a_p", "k_a_p_a_p", Boolean.FALSE);
    }

    public static boolean isCurrentAdValid() {
        return currentAd != null && currentAd.isReady();
    }

    public static boolean canShowAd() {
        return isCurrentAdValid();
    }

    // starts loading the next native ad when none is loaded or loading
    public static void preloadAd(Activity activity) {
        if (activity == null || !isAdEnabled(activity) || !AdEligibility.isEligible(activity)) {
            return;
        }
        if (currentAd != null && (currentAd.isReady() || currentAd.state == 2)) {
            return;
        }
        currentAd = AdUnitConfig.useAdMob ? new NativeAdHolder() : new MaxNativeAdSlot();
        currentAd.loadAd(activity);
    }

    // shows the loaded native ad in the container, else the app's own recommendation card when
    // its config is ready; null when neither can be shown
    public static NativeAdSlot loadNativeAd(ViewGroup container, String placement, Activity activity) {
        if (container == null || activity == null || !isAdEnabled(activity)) {
            return null;
        }
        NativeAdSlot slot;
        if (isCurrentAdValid()) {
            slot = currentAd;
            currentAd = null;
        } else if (ModelRecommendNAD.recommendNADIsReady()) {
            slot = new RecommendNadView();
        } else {
            preloadAd(activity);
            return null;
        }
        slot.request(container, activity, placement, !com.facebook.appevents.h_2.y(activity), null, null, null, null);
        preloadAd(activity);
        return slot;
    }

    public static NativeAdSlot preloadAd(ViewGroup container, String placement, Activity activity) {
        return loadNativeAd(container, placement, activity);
    }

    // device and app facts sent with each request
    public static JsonObject getRequestParams(Context context) {
        if (requestParams == null) {
            JsonObject params = new JsonObject();
            params.addProperty("pkg", context.getPackageName());
            params.addProperty("vc", j_2.r(context));
            params.addProperty("os", Build.VERSION.SDK_INT);
            params.addProperty("model", Build.MODEL);
            params.addProperty("country", Locale.getDefault().getCountry());
            params.addProperty("adid", j_2.b);
            requestParams = params;
        }
        JsonObject params = requestParams.deepCopy();
        params.addProperty("lang", AppConfig.langCode);
        return params;
    }

    public static void clearParams() {
        requestParams = null;
    }

    // attribution values kept by the ad setup
    public static String getStringPref(Context context, String key) {
        return (String) PrefStore.get(context, "aff_fl", key, "");
    }

    // the morning (or night) prayers: bundled under prayer/ in assets, the download in files
    public static String getPrayerAsset(boolean morning, boolean inAssets) {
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
        String name = (morning ? "morning_prayer_" : "night_prayer_") + lang + ".json";
        return inAssets ? "prayer/" + name : name;
    }

    // error of the Mintegral adapter
    public static AdError createMintegralError(int code, String message) {
        return new AdError(code, message, "com.mbridge.msdk");
    }
}
