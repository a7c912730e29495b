/*
 * Root of the recommend config that JsonMapper fills: vc, configVersion, lang and style.
 */
package com.code.bibleproject.recommend_nad;

public class ConfRecommendNAD {

    public int vc;
    public int configVersion;
    public String lang;
    public ConfRecommendNADStyle style;
}
