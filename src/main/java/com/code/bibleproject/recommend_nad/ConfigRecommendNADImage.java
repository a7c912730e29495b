/*
 * Icon entry of the style. Validation checks only url, which must be non-empty.
 */
package com.code.bibleproject.recommend_nad;

public class ConfigRecommendNADImage {

    public int type;
    public String url;
    public int configVersion;
}
