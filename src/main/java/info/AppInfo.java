package info;

import config.AppConfig;

/**
 * The app's own web address, the base of the plan result content links.
 */
public final class AppInfo {
    public static String link = AppConfig.baseUrl;

    private AppInfo() {
    }
}
