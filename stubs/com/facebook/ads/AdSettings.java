// Stand-in for the Facebook Audience Network class AdSettings: keeps the options given.
package com.facebook.ads;

public class AdSettings {
    public static String[] dataProcessingOptions = new String[0];

    public static void setDataProcessingOptions(String[] options) {
        dataProcessingOptions = options;
    }

    public static void setDataProcessingOptions(String[] options, int country, int state) {
        dataProcessingOptions = options;
    }
}
