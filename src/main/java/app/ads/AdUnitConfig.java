/*
 * Keeps ad unit IDs for app-open, native, interstitial and rewarded ads in static lists, each
 * paired with an index that starts at -1. reloadUnits picks a list by format code and refills it
 * through splitUnits, reading either the AdMob or the MAX remote config strings depending on
 * useAdMob. trackAdRevenue sends one AdMob paid event to both AppsFlyer and Adjust.
 */
package app.ads;

import android.text.TextUtils;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.appsflyer.adrevenue.AppsFlyerAdRevenue;
import com.appsflyer.adrevenue.adnetworks.generic.MediationNetwork;
import com.code.bibleproject.app.MainApplication;
import com.code.bibleproject.remote.PrefRemoteConfig;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.ResponseInfo;

import java.util.ArrayList;
import java.util.Currency;
import java.util.HashMap;

import app.adformat.AdFormat;

public abstract class AdUnitConfig {
    /**
     * Chooses which remote config getters reloadUnits reads; a reload called with a different flag
     * does nothing.
     */
    public static boolean useAdMob;
    public static final ArrayList interstitialUnits = new ArrayList();
    public static int interstitialIndex = -1;
    public static final ArrayList rewardedUnits = new ArrayList();
    public static int rewardedIndex = -1;
    public static final ArrayList nativeUnits = new ArrayList();
    public static int nativeIndex = -1;
    public static final ArrayList openAdUnits = new ArrayList();
    public static int openIndex = -1;
    /**
     * Passed as the extra parameter map with every AppsFlyer revenue log.
     */
    public static final HashMap revenueParams = new HashMap();
    // Replaces the list contents with the non-empty parts of a "!"-separated string
    public static void splitUnits(String input, ArrayList target) {
        // A null or empty string returns before clear, so the previous units stay in place; for
        // example "a!!b" yields [a, b] because the empty middle part is skipped.
        if (TextUtils.isEmpty(input)) {
            return;
        }
        target.clear();
        for (String part : input.split("!")) {
            if (!TextUtils.isEmpty(part)) {
                target.add(part);
            }
        }
    }
    public static void reloadUnits(int adType, boolean useAdMobFlag) {
        if (useAdMobFlag != useAdMob) {
            return;
        }
        MainApplication app = MainApplication.instance;
        // Codes 0, 2, 3 and 4 select the open, native, interstitial and rewarded lists; any other
        // code changes nothing.
        int formatCode = AdFormat.ordinalOf(adType);
        if (formatCode == 0) {
            // Each branch sets its index back to -1 before refilling, so no old position points
            // into the new list.
            openIndex = -1;
            splitUnits(useAdMob ? PrefRemoteConfig.getAdMobOADUnitArray(app) : PrefRemoteConfig.getMaxOADUnitArray(app), openAdUnits);
        } else if (formatCode == 2) {
            nativeIndex = -1;
            splitUnits(useAdMob ? PrefRemoteConfig.getAdMobNADUnitArray(app) : PrefRemoteConfig.getMaxNADUnitArray(app), nativeUnits);
        } else if (formatCode == 3) {
            interstitialIndex = -1;
            splitUnits(useAdMob ? PrefRemoteConfig.getAdMobIADUnitArray(app) : PrefRemoteConfig.getMaxIADUnitArray(app), interstitialUnits);
        } else if (formatCode == 4) {
            rewardedIndex = -1;
            splitUnits(useAdMob ? PrefRemoteConfig.getAdMobRADUnitArray(app) : PrefRemoteConfig.getMaxRADUnitArray(app), rewardedUnits);
        }
    }
    public static void trackAdRevenue(ResponseInfo googleResponseInfo, AdValue revenueData) {
        try {
            // Any exception here, such as a null adapter response or a code Currency.getInstance
            // rejects, skips only the AppsFlyer log; the Adjust block below still runs.
            String partnerName = googleResponseInfo.getLoadedAdapterResponseInfo().getAdSourceName();
            Currency currency = Currency.getInstance(revenueData.getCurrencyCode());
            // Micros are divided by 1,000,000, so 2,500,000 micros becomes 2.5 in the ad's
            // currency.
            AppsFlyerAdRevenue.logAdRevenue(partnerName, MediationNetwork.googleadmob, currency, revenueData.getValueMicros() / 1000000.0d, revenueParams);
        } catch (Exception ignored) {}
        try {
            AdapterResponseInfo adapterResponse = googleResponseInfo.getLoadedAdapterResponseInfo();
            AdjustAdRevenue adjustAdRevenue = new AdjustAdRevenue("admob_sdk");
            adjustAdRevenue.setRevenue(revenueData.getValueMicros() / 1000000.0d, revenueData.getCurrencyCode());
            adjustAdRevenue.setAdRevenueNetwork(adapterResponse.getAdSourceName());
            Adjust.trackAdRevenue(adjustAdRevenue);
        } catch (Exception ignored2) {}
    }
}
