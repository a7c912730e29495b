package configstate;

/**
 * Config version states of the prayer, devotion and chat guide configs.
 */
public final class BibleConfigStore {
    public static final BibleConfigState state = new BibleConfigState("NPrayerLang");
    public static final BibleConfigState morningState = new BibleConfigState("MPrayerLang");
    public static final BibleConfigState devotionState = new BibleConfigState("DevotionLang");
    public static final BibleConfigState configState = new BibleConfigState("ChatGuideLang");

    private BibleConfigStore() {
    }
}
