package config;

import language.LanguageCode;

// The app's language and content-address settings (static), and a verse position (instance).
public class AppConfig {
    // content language; stays English unless the device language is one the app ships
    public static LanguageCode language = LanguageCode.EN;
    public static LanguageCode languageCode = LanguageCode.EN;
    // the language as the configs write it ("lang" of each config file)
    public static String langCode = "en";
    public static String currentLang = "en";
    public static String defaultLang = "en";
    public static String languageTag = "en";
    public static String languagePrefix = "";

    // parts of the content addresses passed with ad requests
    public static String domain = "";
    public static String baseUrl = "";
    public static String shareUrl = "";
    public static String label = "";
    public static String appName = "";
    public static String version = "";

    public int id;
    public int recordKey;
    public int book;
    public int chapter;
    public int verse;
}
