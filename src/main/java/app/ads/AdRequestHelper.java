/*
 * Builds ad requests with per-network extras and pulls the ad source id out of a load response.
 * buildAdRequest reads a stored flag to decide whether to add non-personalized extras. For type 3
 * only, it attaches contentUrl, a shared static that callers set before building.
 */
package app.ads;

import android.os.Bundle;
import android.text.TextUtils;

import com.ad4game.admobadapter.AdmobCustomEventManager;
import com.applovin.mediation.AppLovinExtras;
import com.applovin.mediation.ApplovinAdapter;
import com.code.bibleproject.app.MainApplication;
import com.code.bibleproject.remote.PrefRemoteConfig;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.ResponseInfo;
import com.reklamup.ads.admob.AdmobCustomEventBanner;
import com.reklamup.ads.admob.AdmobCustomEventInterstitial;
import com.reklamup.ads.admob.AdmobCustomEventRewarded;
import com.vungle.mediation.VungleAdapter;
import com.vungle.mediation.VungleInterstitialAdapter;

import prefs.PrefStore;

import net.premiumads.sdk.admob.PremiumBannerAd;
import net.premiumads.sdk.admob.PremiumInterstitialAd;
import net.premiumads.sdk.admob.PremiumRewardedAd;

public abstract class AdRequestHelper {

    /**
     * Stays empty until a caller sets it; buildAdRequest skips it while empty.
     */
    public static String contentUrl = "";

    /**
     * Returns the source instance id of the adapter that served the ad. It returns an empty string
     * when the response, the adapter info or the id is missing or empty, so the result is never
     * null.
     */
    public static String getAdSourceId(ResponseInfo response) {
        if (response == null) return "";
        AdapterResponseInfo adInfo = response.getLoadedAdapterResponseInfo();
        if (adInfo == null) return "";

        String networkId = adInfo.getAdSourceInstanceId();
        return !TextUtils.isEmpty(networkId) ? networkId : "";
    }


    public static AdRequest buildAdRequest(int type) {
        // The muted-audio and orientation extras are added to every request at the end, whatever
        // the type or flag.
        Bundle applovinExtras = new AppLovinExtras.Builder()
                .setMuteAudio(true)
                .build();
        Bundle vungleExtras = new Bundle();

        vungleExtras.putInt("adOrientation", 0);
        AdRequest.Builder builder = new AdRequest.Builder();

        try {
            // Any exception while reading the flag is swallowed, and the request is then built
            // without the npa extras.
            boolean limitAds = (boolean) PrefStore.get(MainApplication.instance, "f_r_a_p_a_p", "k_req_lmt", Boolean.FALSE);

            if (limitAds) {
                // request non-personalized ads from every network
                Bundle extras = new Bundle();
                extras.putString("npa", "1");

                builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
                builder.addNetworkExtrasBundle(AdmobCustomEventManager.class, extras);

                // Types 2, 4 and 5 also add the npa bundle to the banner, interstitial or rewarded
                // adapter classes. Any other type gets it only on the two adapters above.
                if (type == 2){
                    builder.addNetworkExtrasBundle(PremiumBannerAd.class, extras);
                    builder.addNetworkExtrasBundle(AdmobCustomEventBanner.class, extras);
                } else if (type == 4){
                    builder.addNetworkExtrasBundle(PremiumInterstitialAd.class, extras);
                    builder.addNetworkExtrasBundle(AdmobCustomEventInterstitial.class, extras);
                } else if (type == 5){
                    builder.addNetworkExtrasBundle(PremiumRewardedAd.class, extras);
                    builder.addNetworkExtrasBundle(AdmobCustomEventRewarded.class, extras);
                }
            }
        } catch (Exception ignore) {
        }

        try {
            if (type == 3){
                // Needs both a nonempty contentUrl and the remote-config switch; any exception
                // here just leaves the URL off.
                if (!TextUtils.isEmpty(contentUrl) && PrefRemoteConfig.getEnable_Content_Mapping_Native(MainApplication.instance)) {
                    builder.setContentUrl(contentUrl);
                }
            }
        }
        catch (Exception ignore){

        }

        return builder
                .addNetworkExtrasBundle(ApplovinAdapter.class, applovinExtras)
                .addNetworkExtrasBundle(VungleAdapter.class, vungleExtras)
                .addNetworkExtrasBundle(VungleInterstitialAdapter.class, vungleExtras)
                .build();
    }
}
