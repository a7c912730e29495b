// Stand-in for the AppLovin SDK's internal code (minified name AppLovinNativeAdImpl): only lets the copy of it that
// task/TaskRunnable.kt carries merged in compile; the app never runs that branch.
package com.applovin.impl.sdk.nativeAd;

public class AppLovinNativeAdImpl {
}
