package bibleconfig;

import configstate.BibleConfigState;

// Config version states of the content kinds (set up at start by MainApplication) and the text
// buffers of the config log.
public final class BibleConfigStore {
    public static final StringBuilder textBuffer = new StringBuilder();
    public static final StringBuilder extraBuffer = new StringBuilder();
    // the Bible text database's config (ModelBible)
    public static BibleConfigState state = new BibleConfigState("Bible");

    public static BibleConfigState AUDIO_LANG;
    public static BibleConfigState IMAGE_LANG;
    public static BibleConfigState PLAN_LANG;
    public static BibleConfigState QUIZ_LANG;
    public static BibleConfigState IMAGE_QUIZ_LANG;
    public static BibleConfigState PUZZLE_LANG;
    public static BibleConfigState CHAT_GUIDE_LANG;
    public static BibleConfigState TF_QUIZ_LANG;
    public static BibleConfigState MORNING_PRAYER_LANG;
    public static BibleConfigState NIGHT_PRAYER_LANG;
    public static BibleConfigState DEVOTION_LANG;
    public static BibleConfigState BIBLE_LANG;

    private BibleConfigStore() {
    }
}
