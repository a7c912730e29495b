package com.code.bibleproject.daily_img.basic;

import java.util.List;

/**
 * The daily image config: version pair and the picture lists per use.
 */
public class ConfDailyImageData {
    public int vc;
    public int configVersion;
    public Images images;

    public static class Images {
        public List<ConfDailyImg> imageDailyMorning;
        public List<ConfDailyImg> imageDailyEvening;
        public List<ConfDailyImg> dailyDevotion;
        public List<ConfDailyImg> share;
    }
}
