package settings;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Registry of the reader fonts: index (1 to 7) to name and font resource. ModelBible fills the
 * maps on start; index 1 is the default.
 */
public class FontSettings {
    public static final int DEFAULT_FONT = 1;

    public static int karmaRegularRes;
    public static int inriaSerifRes;
    public static int gentiumRes;
    public static int honorSansRes;
    public static int emberRegularRes;
    public static int segoeUiRes;
    public static int timesRes;

    public static final Map<String, Integer> fontIndexByName = new HashMap<>();
    public static final Map<Integer, Integer> fontResByIndex = new HashMap<>();

    public static int selectedFont = DEFAULT_FONT;

    public static void init(Context context) {
        if (!fontResByIndex.containsKey(selectedFont)) {
            selectedFont = DEFAULT_FONT;
        }
    }

    /**
     * The font resource of index; an unknown index gives the default font.
     */
    public static int getFont(int index) {
        Integer res = fontResByIndex.get(index);
        if (res == null) {
            res = fontResByIndex.get(DEFAULT_FONT);
        }
        return res == null ? 0 : res;
    }

    /**
     * The name of index; an unknown index gives the default font's name.
     */
    public static CharSequence getDisplayName(int index) {
        String defaultName = "";
        for (Map.Entry<String, Integer> entry : fontIndexByName.entrySet()) {
            if (entry.getValue() == index) {
                return entry.getKey();
            }
            if (entry.getValue() == DEFAULT_FONT) {
                defaultName = entry.getKey();
            }
        }
        return defaultName;
    }

    /**
     * Back to the default font after a font failed to load.
     */
    public static void reset(Activity activity) {
        selectedFont = DEFAULT_FONT;
        init(activity);
    }
}
