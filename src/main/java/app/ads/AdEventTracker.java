/*
 * Reports ad events to analytics for one ad kind, picked by the integer code given at
 * construction. reportAdEvent logs load timing, show counts or clicks. It reads the current load
 * slot, placement and ad id from static state in InterstitialAdManager, AppUtils and a_2. After a
 * timed load it resets the matching AdUnitConfig index. reportAdRevenue passes nonzero eCPM values
 * to AdRevenueTracker under a format label. invoke, the VoidCallback entry, logs the time since
 * the request and may start another load, so the static slots it reads must already hold the
 * current load.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;

import analytics.Analytics;
import app.revenue.AdRevenueTracker;
import app.revenue.AdTracker;
import prefs.PrefStore;
import app.ads2.AdUtils;
import app.ads2.InterstitialAdManager;
import app.util2.AppUtils;

public final class AdEventTracker implements VoidCallback {

    /**
     * All three methods switch on this one code, so it decides every branch. For example, code 4
     * sends reportAdRevenue to its Inter label, while reportAdEvent and invoke both fall into
     * their default branches.
     */
    private final int adType;
    private final Activity activity;

    public AdEventTracker(Activity activity, int adType) {
        this.adType = adType;
        this.activity = activity;
    }

    /**
     * Cases 1, 8 and 10 store placementName as the current ad id. Later show and click reports
     * read that stored id back, and the other cases ignore the argument.
     */
    public void reportAdEvent(String placementName) {
        switch (adType) {
            case 1: {
                Activity act = activity;
                Bundle params = new Bundle();
                AppOpenAdSlot l = InterstitialAdManager.currentLoad;
                // Time from request to load in milliseconds: requested at 1000 and loaded at 1350
                // gives 350. currentLoad must already hold the finished load.
                long elapsed = l.loadedTime - l.requestTime;
                params.putLong("lt", elapsed);

                String adUnit = InterstitialAdManager.currentLoad.adUnitId;
                // Only the last five characters of the unit id are logged, so an id ending in
                // 12345 logs "12345"; the id must be at least five characters long.
                String shortId = adUnit.substring(adUnit.length() - 5);
                params.putString("au", shortId);
                Analytics.logEvent(act, "II_R_S", params);
                // With the index at -1, the check in invoke computes -1 % size, which is -1 in
                // Java and never equals size - 1 for a nonempty list. So a failure after this
                // point can retry until the index changes.
                AdUnitConfig.interstitialIndex = -1;
                // Case 2 and case 3 read this stored id for their "nm" parameter, so a show or
                // click is reported against the last timed load.
                InterstitialAdManager.adId = placementName;
                com.facebook.appevents.j_2.h(act, placementName);
                break;
            }

            case 2: {
                Context common = activity;
                Integer zero = 0;
                String store = "fl_it_nm";
                String key = "ky_al_it_nm";
                // Reads the persisted count with 0 as the fallback, adds one and writes it back,
                // so the third show stores 3. The event is logged only when j_2.y accepts the
                // count, and the count becomes part of the name, as in II_AP_3.
                int total = ((int) PrefStore.get(common, store, key, zero)) + 1;
                PrefStore.put(common, store, key, total, zero);
                if (com.facebook.appevents.j_2.y(total)) {
                    Analytics.logEvent(common, "II_AP_" + total, null);
                }

                String mainStore = "FILE_NAME_APP";
                String mtKey = "KEY_NAME_MT_USER";
                // This flag defaults to false. Only when it is true does a second counter advance,
                // kept under its own key in the same store and checked the same way.
                boolean isMt = (boolean) PrefStore.get(common, mainStore, mtKey, Boolean.FALSE);
                if (isMt) {
                    key = "ky_mu_it_nm";
                    int mtAdd = ((int) PrefStore.get(common, store, key, zero)) + 1;
                    PrefStore.put(common, store, key, mtAdd, zero);
                    if (com.facebook.appevents.j_2.y(mtAdd)) {
                        Analytics.logEvent(common, "II_MP_" + mtAdd, null);
                    }
                }
                Activity act = activity;
                Bundle params = new Bundle();
                params.putString("ps", InterstitialAdManager.placementId);
                params.putString("nm", com.facebook.appevents.j_2.n(InterstitialAdManager.adId));
                Analytics.logEvent(act, "II_S", params);

                // The static field d gets the application context, not the activity. It is set
                // only while still null, so the first show sets it and later ones leave it as is.
                if (com.facebook.login.j_2.d == null && common != null) {
                    com.facebook.login.j_2.d = common.getApplicationContext();
                }
                // Interstitial shows are counted under the "Inter" label; case 11 counts rewarded
                // shows under "REW".
                AdTracker.instance.track("Inter");
                break;
            }
            case 3: {
                Activity act = activity;
                Bundle params = new Bundle();
                params.putString("ps", InterstitialAdManager.placementId);
                params.putString("nm", com.facebook.appevents.j_2.n(InterstitialAdManager.adId));
                Analytics.logEvent(act, "II_C", params);
                break;
            }

            case 8: {
                Activity act = activity;
                Bundle params = new Bundle();
                AppOpenAdSlot l = AppUtils.interstitialAd;
                long elapsed = l.loadedTime - l.requestTime;
                params.putLong("lt", elapsed);

                String adUnit = AppUtils.interstitialAd.adUnitId;
                String shortId = adUnit.substring(adUnit.length() - 5);
                params.putString("au", shortId);
                Analytics.logEvent(act, "OO_R_S", params);
                AdUnitConfig.openIndex = -1;
                AppUtils.pendingAdId = placementName;
                break;
            }

            case 10: {
                Activity act = activity;
                Bundle params = new Bundle();
                // Same timing flow as case 1, but for the slot held in a_2.a; it resets the
                // rewarded index and stores the id in a_2.b.
                AdStats l = android.support.v4.media.session.a_2.a;

                long elapsed = l.loadedTime - l.requestTime;
                params.putLong("lt", elapsed);

                String adUnit = android.support.v4.media.session.a_2.a.adUnitId;
                String shortId = adUnit.substring(adUnit.length() - 5);
                params.putString("au", shortId);
                Analytics.logEvent(act, "RR_R_S", params);
                AdUnitConfig.rewardedIndex = -1;
                android.support.v4.media.session.a_2.b = placementName;
                com.facebook.appevents.j_2.h(act, placementName);
                break;
            }
            // Mirrors case 2 with its own store and keys, uses n_2.q as the threshold check, and
            // takes the placement and id from a_2.
            case 11: {
                Context common = activity;
                Integer zero = 0;
                String store = "fl_rew_nm";
                String key = "ky_al_rew_nm";
                int total = ((int) PrefStore.get(common, store, key, zero)) + 1;
                PrefStore.put(common, store, key, total, zero);
                if (com.facebook.appevents.n_2.q(total)) {
                    Analytics.logEvent(common, "RR_AP_" + total, null);
                }
                String mainStore = "FILE_NAME_APP";
                String mtKey = "KEY_NAME_MT_USER";
                boolean isMt = (boolean) PrefStore.get(common, mainStore, mtKey, Boolean.FALSE);
                if (isMt) {
                    key = "ky_mu_rew_nm";
                    int mtAdd = ((int) PrefStore.get(common, store, key, zero)) + 1;
                    PrefStore.put(common, store, key, mtAdd, zero);
                    if (com.facebook.appevents.n_2.q(mtAdd)) {
                        Analytics.logEvent(common, "RR_MP_" + mtAdd, null);
                    }
                }
                Activity act = activity;
                Bundle params = new Bundle();
                params.putString("ps", android.support.v4.media.session.a_2.c);
                params.putString("nm", com.facebook.appevents.j_2.n(android.support.v4.media.session.a_2.b));
                Analytics.logEvent(act, "RR_S", params);

                if (com.facebook.login.j_2.d == null && common != null) {
                    com.facebook.login.j_2.d = common.getApplicationContext();
                }
                AdTracker.instance.track("REW");
                break;
            }
            // Every code without its own case, including 0, 4 to 7 and 9, logs this click event
            // with the placement and id kept in a_2.
            default: {
                Activity act = activity;
                Bundle params = new Bundle();
                params.putString("ps", android.support.v4.media.session.a_2.c);
                params.putString("nm", com.facebook.appevents.j_2.n(android.support.v4.media.session.a_2.b));
                Analytics.logEvent(act, "RR_C", params);
                break;
            }
        }
    }
    /**
     * The adType parameter is the network's type string and is passed through unchanged. The field
     * this.adType picks the label: 4 gives Inter, 5 gives Native, and any other code gives REW. A
     * zero eCPM logs nothing.
     */
    public void reportAdRevenue(float ecpm, String adUnit, String adType, String adPlatform, String countryCode, String currencyCode, String adSize) {

        switch (this.adType) {
            case 4: {
                if (ecpm != 0.0f) {
                    AdRevenueTracker.getInstance(this.activity).logRevenue("Inter", adPlatform, countryCode, currencyCode, ecpm, adUnit, adType, adSize);
                }
                return;
            }
            case 5: {
                if (ecpm != 0.0f) {
                    AdRevenueTracker.getInstance(this.activity).logRevenue("Native", adPlatform, countryCode, currencyCode, ecpm, adUnit, adType, adSize);
                }
                return;
            }
            default: {
                if (ecpm != 0.0f) {
                    AdRevenueTracker.getInstance(this.activity).logRevenue("REW", adPlatform, countryCode, currencyCode, ecpm, adUnit, adType, adSize);
                }
            }
        }
    }

    // On a load failure, retry with the next ad unit unless the last one in the list was used.
    @Override
    public void invoke() {
        // Each branch measures elapsed time from now back to the request time, since no load time
        // exists after a failure.
        switch (adType) {
            case 0:{
                Activity act = activity;
                Bundle params = new Bundle();
                AppOpenAdSlot l = InterstitialAdManager.currentLoad;

                long ll = System.currentTimeMillis() - l.requestTime;
                params.putLong("lt", ll);
                String adUnit = InterstitialAdManager.currentLoad.adUnitId;
                String shortId = adUnit.substring(adUnit.length() - 5);
                params.putString("au", shortId);
                Analytics.logEvent(act, "II_R_F", params);
                int used_id = AdUnitConfig.interstitialIndex;
                ArrayList goc = AdUnitConfig.interstitialUnits;
                // With 3 units and index 2, 2 % 3 = 2 equals 3 - 1, so no reload happens; with
                // index 1 the load runs again.
                if (used_id % goc.size() != goc.size() - 1) InterstitialAdManager.loadAd(act);
                break;
            }
            case 6: {
                Activity act = activity;
                Bundle params = new Bundle();

                // Native loads keep their start time in loadStartTime on AdUtils.currentAd, not in
                // an AppOpenAdSlot.
                long ll = System.currentTimeMillis() - AdUtils.currentAd.loadStartTime;
                params.putLong("lt", ll);
                String adUnit = AdUtils.currentAd.adUnitId;
                String shortId = adUnit.substring(adUnit.length() - 5);
                params.putString("au", shortId);
                Analytics.logEvent(act, "NN_R_F", params);
                int used_id = AdUnitConfig.nativeIndex;
                ArrayList goc = AdUnitConfig.nativeUnits;
                if (used_id % goc.size() != goc.size() - 1) AdUtils.preloadAd(act);
                break;
            }
            case 7: {
                Activity act = activity;
                Bundle params = new Bundle();
                AppOpenAdSlot l = AppUtils.interstitialAd;

                long ll = System.currentTimeMillis() - l.requestTime;
                params.putLong("lt", ll);
                String adUnit = AppUtils.interstitialAd.adUnitId;
                String shortId = adUnit.substring(adUnit.length() - 5);
                params.putString("au", shortId);
                Analytics.logEvent(act, "OO_R_F", params);

                int used_id = AdUnitConfig.openIndex;
                ArrayList goc = AdUnitConfig.openAdUnits;
                // For this code the retry is the call to AppUtils.maybeShowInterstitial rather
                // than a plain load call.
                if (used_id % goc.size() != goc.size() - 1) AppUtils.maybeShowInterstitial(act);
                break;
            }
            // Every code other than 0, 6 and 7 lands here, and the retry goes through a_2.t.
            default: {
                Activity act = activity;

                Bundle params = new Bundle();
                AdStats l = android.support.v4.media.session.a_2.a;

                long ll = System.currentTimeMillis() - l.requestTime;
                params.putLong("lt", ll);
                String adUnit = android.support.v4.media.session.a_2.a.adUnitId;
                String shortId = adUnit.substring(adUnit.length() - 5);
                params.putString("au", shortId);
                Analytics.logEvent(act, "RR_R_F", params);
                int used_id = AdUnitConfig.rewardedIndex;
                ArrayList goc = AdUnitConfig.rewardedUnits;
                if (used_id % goc.size() != goc.size() - 1) android.support.v4.media.session.a_2.t(act);
                break;
            }
        }
    }
}
