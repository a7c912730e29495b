package locale;

import config.AppConfig;

/**
 * The content language as it goes into ad content addresses.
 */
public class LocaleConfig {
    public static String localeCode = AppConfig.languageTag;
}
