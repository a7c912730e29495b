// Stand-in for the AppLovin SDK's internal code (minified name AppLovinFullscreenActivity): only lets the copy of it that
// task/TaskRunnable.kt carries merged in compile; the app never runs that branch.
package com.applovin.adview;

public class AppLovinFullscreenActivity {
    public static void b(AppLovinFullscreenActivity activity, Long delay) {
    }
}
