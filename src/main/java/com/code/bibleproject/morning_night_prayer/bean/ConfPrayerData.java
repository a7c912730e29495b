package com.code.bibleproject.morning_night_prayer.bean;

import java.util.List;

/**
 * A morning or night prayer config: version pair, language and one prayer per date.
 */
public class ConfPrayerData {
    public int vc;
    public int configVersion;
    public String lang;
    public List<ConfPrayerItem> prayers;
}
