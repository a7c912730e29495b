// Stand-in for the AppLovin SDK's internal code (minified name AppLovinAdapterAdViewListener): only lets the copy of it that
// task/TaskRunnable.kt carries merged in compile; the app never runs that branch.
package com.applovin.mediation.adapters;

import com.applovin.sdk.AppLovinAd;

public class AppLovinAdapterAdViewListener {
    public static void a(AppLovinAdapterAdViewListener listener, AppLovinAd ad) {
    }
}
