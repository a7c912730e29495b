// Stand-in for the AppLovin SDK's internal code (minified name b_2): only lets the copy of it that
// task/TaskRunnable.kt carries merged in compile; the app never runs that branch.
package com.applovin.impl.sdk.nativeAd;

public class b_2 {
    public static void e(b_2 controller, AppLovinNativeAdImpl ad) {
    }
}
