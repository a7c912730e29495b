package com.code.bibleproject.dailydevotion.bean;

import java.util.List;

/**
 * The devotion config: version pair, language and one devotion per date.
 */
public class ConfDevotionData {
    public int vc;
    public int configVersion;
    public String lang;
    public List<ConfDevotionItem> devotions;
}
