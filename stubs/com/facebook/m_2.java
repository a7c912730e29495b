// Stand-in for the Facebook SDK's FacebookSdk statics (minified name com.facebook.m_2): the context,
// app id, graph domain and data-processing options; nothing is sent.
package com.facebook;

import android.content.Context;

public final class m_2 {
    public static Context a;
    // debug / auto-log flag set by the ad setup
    public static boolean s;
    public static String[] dataProcessingOptions = new String[0];

    public static Context a() {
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
