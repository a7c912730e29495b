/*
 * Collects debug text: appendLogs adds activity names to logBuilder, and buildConfigText snapshots
 * five config version states into configText.
 */
package config;

import android.app.Activity;

import configstate.BibleConfigState;

/**
 * Daily image config state and the text LogConfigActivity shows.
 */
public final class BibleConfigStore {
    public static final BibleConfigState dailyImage = new BibleConfigState("Image");
    public static final StringBuilder logBuilder = new StringBuilder();
    public static String configText = "";

    private BibleConfigStore() {
    }

    public static void appendLogs(Activity activity) {
        logBuilder.append(activity.getLocalClassName()).append("\r\n");
    }

    public static void buildConfigText() {
        // Each state prints through BibleConfigState.toString on its own CRLF line; the package
        // name tells apart the configstate class of the same name.
        configText = dailyImage + "\r\n" + configstate.BibleConfigStore.morningState + "\r\n"
                + configstate.BibleConfigStore.state + "\r\n" + configstate.BibleConfigStore.devotionState + "\r\n"
                + configstate.BibleConfigStore.configState;
    }
}
