package com.facebook.appevents;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

// Ad id state and small helpers of the ad events (app code that sits under a library package name).
public final class j_2 {
    // advertising id and its status, read from FILE_NAME_APP at start
    public static String b = "";
    public static Integer c = 0;
    // placement of the last ad that loaded
    public static String lastPlacement = "";

    private j_2() {
    }

    public static void h(Context context, String placement) {
        lastPlacement = placement;
    }

    // the ad name logged with an event ("" when unknown)
    public static String n(String name) {
        return name == null ? "" : name;
    }

    // counts worth an event of their own: 1 to 10, then every 10th
    public static boolean y(int count) {
        return count <= 10 || count % 10 == 0;
    }

    // Facebook SDK internal (persisting queued events) that task/TaskRunnable.kt calls: stand-in,
    // nothing is stored
    public static void z(b_2 accessTokenAppId, s_2 appEvents) {
    }

    // okhttp task runner log line: task, its queue and what happened (library code merged in)
    public static void b(Object task, Object queue, String message) {
        java.util.logging.Logger.getLogger("okhttp3.internal.concurrent.TaskRunner").fine(queue + " " + message + ": " + task);
    }

    // a duration in nanoseconds as milliseconds text
    public static String l(long nanos) {
        return (nanos / 1000000L) + " ms";
    }

    // version code of the installed app
    public static int r(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return Build.VERSION.SDK_INT >= 28 ? (int) info.getLongVersionCode() : info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
