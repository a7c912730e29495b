/*
 * Animation entry. The zip at url is unpacked into a folder named by configVersion, and type 1
 * skips the download.
 */
package com.code.bibleproject.recommend_nad;

public class ConfigRecommendNADLottie {

    public int type;
    public String url;
    public int width;
    public int height;
    public int configVersion;
}
