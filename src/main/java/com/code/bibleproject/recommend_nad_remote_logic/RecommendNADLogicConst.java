/*
 * Maps the current AppConfig.languageCode to the recommendation-logic JSON name for Spanish,
 * Portuguese or English, with English as the fallback. It can prefix the name with "nad/logic/"
 * for assets.
 */
package com.code.bibleproject.recommend_nad_remote_logic;

import config.AppConfig;

import language.LanguageCode;

public class RecommendNADLogicConst {
    public static final String File_Name_Recommend_NAD_Logic_EN = "recommend_nad_logic_en.json";
    public static final String File_Name_Recommend_NAD_Logic_PT = "recommend_nad_logic_pt.json";
    public static final String File_Name_Recommend_NAD_Logic_ES = "recommend_nad_logic_es.json";

    public static final String Assets_RecommendNAD_Logic_Folder = "nad/logic/";

    /**
     * ModelRecommendNADLogic calls this with true to read the bundled asset and with false to name
     * the internal file it writes and reads.
     */
    public static String getLocaleFileNameRecommendNADLogic(boolean inAssets) {
        String res = File_Name_Recommend_NAD_Logic_EN;
        if (LanguageCode.ES == AppConfig.languageCode) {
            res = File_Name_Recommend_NAD_Logic_ES;
        } else if (LanguageCode.PT == AppConfig.languageCode) {
            res = File_Name_Recommend_NAD_Logic_PT;
        }

        if (inAssets) {
            res = Assets_RecommendNAD_Logic_Folder.concat(res);
        }

        return res;
    }
}
