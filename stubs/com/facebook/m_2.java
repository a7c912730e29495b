// Stand-in for the Facebook SDK's FacebookSdk statics (minified name com.facebook.m_2): the context,
// app id, graph domain and data-processing options; nothing is sent.
package com.facebook;

import android.content.Context;

public final class m_2 {
    public static Context a;
    // debug / auto-log flag set by the ad setup
    public static boolean s;
    public static String[] dataProcessingOptions = new String[0];

    // the SDK's own init provider hands it the application before Application.onCreate; the
    // stand-in takes the running application the first time it is asked
    public static Context a() {
        if (a == null) {
            a = android.app.ActivityThread.currentApplication();
        }
        return a;
    }

    // the Facebook app id ("" without the SDK)
    public static String b() {
        return "";
    }

    public static String d() {
        return "facebook.com";
    }

    public static void l(String[] options, int country, int state) {
        dataProcessingOptions = options;
    }
}
