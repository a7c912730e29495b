// Stand-in for the Google Mobile Ads SDK class ResponseInfo: every stand-in ad is served by the
// AdMob adapter itself.
package com.google.android.gms.ads;

public final class ResponseInfo {
    public static final ResponseInfo STAND_IN = new ResponseInfo(
            new AdapterResponseInfo("com.google.ads.mediation.admob.AdMobAdapter", "AdMob Network", "0"));

    private final AdapterResponseInfo loaded;

    public ResponseInfo(AdapterResponseInfo loaded) {
        this.loaded = loaded;
    }

    public String getMediationAdapterClassName() {
        return loaded == null ? null : loaded.getAdapterClassName();
    }

    public AdapterResponseInfo getLoadedAdapterResponseInfo() {
        return loaded;
    }

    public String getResponseId() {
        return null;
    }
}
