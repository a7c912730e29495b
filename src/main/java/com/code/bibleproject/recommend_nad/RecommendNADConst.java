/*
 * Builds locale-specific paths for the general recommendation data, its animation archive and the
 * folder where that archive is unpacked. Every getter picks Spanish or Portuguese by comparing
 * AppConfig.languageCode when it is called, and falls back to English for any other code. Unlike
 * the game variant, each locale has its own archive. Assets paths are prefixed with
 * "nad/recommend/". Inner folders are resolved against Context.getFilesDir().
 */
package com.code.bibleproject.recommend_nad;

import config.AppConfig;

import android.content.Context;

import language.LanguageCode;

import text.StringFormatter;

public class RecommendNADConst {
    public static final String File_Name_Recommend_NAD_Data_EN = "recommend_nad_data_en.json";
    public static final String File_Name_Recommend_NAD_Data_PT = "recommend_nad_data_pt.json";
    public static final String File_Name_Recommend_NAD_Data_ES = "recommend_nad_data_es.json";

    public static final String File_Name_Recommend_NAD_Lottie_EN = "recommend_nad_en.zip";
    public static final String File_Name_Recommend_NAD_Lottie_PT = "recommend_nad_pt.zip";
    public static final String File_Name_Recommend_NAD_Lottie_ES = "recommend_nad_es.zip";

    /**
     * The trailing slash is what lets concat form a valid assets path without a separator.
     */
    public static final String Assets_RecommendNAD_Folder = "nad/recommend/";

    public static final String Local_File_Recommend_NAD_Folder_EN = "/nadLottie/en";
    public static final String Local_File_Recommend_NAD_Folder_PT = "/nadLottie/pt";
    public static final String Local_File_Recommend_NAD_Folder_ES = "/nadLottie/es";

    /**
     * For PT with inAssets true the result is "nad/recommend/recommend_nad_data_pt.json". With
     * inAssets false it is just "recommend_nad_data_pt.json".
     */
    public static String getLocaleFileNameRecommendNADData(boolean inAssets) {
        String res = File_Name_Recommend_NAD_Data_EN;
        if (LanguageCode.ES == AppConfig.languageCode) {
            res = File_Name_Recommend_NAD_Data_ES;
        } else if (LanguageCode.PT == AppConfig.languageCode) {
            res = File_Name_Recommend_NAD_Data_PT;
        }

        if (inAssets) {
            res = Assets_RecommendNAD_Folder.concat(res);
        }

        return res;
    }


    /**
     * Always assets-relative. ES yields "nad/recommend/recommend_nad_es.zip", and an unmatched
     * language yields the EN archive.
     */
    public static String getAssetsFileNameRecommendNADLottie() {
        String res = File_Name_Recommend_NAD_Lottie_EN;
        if (LanguageCode.ES == AppConfig.languageCode) {
            res = File_Name_Recommend_NAD_Lottie_ES;
        } else if (LanguageCode.PT == AppConfig.languageCode) {
            res = File_Name_Recommend_NAD_Lottie_PT;
        }

        return Assets_RecommendNAD_Folder.concat(res);
    }

    /**
     * For ES the result is the absolute files directory joined with "/nadLottie/es". Calling it
     * after a language switch gives a different folder.
     */
    public static String getInnerFileNameRecommendNADFolder(Context ctx) {
        String dir = ctx.getFilesDir().getAbsolutePath();
        String res;
        if (LanguageCode.ES == AppConfig.languageCode) {
            res = StringFormatter.appendPath(dir, Local_File_Recommend_NAD_Folder_ES);
        } else if (LanguageCode.PT == AppConfig.languageCode) {
            res = StringFormatter.appendPath(dir, Local_File_Recommend_NAD_Folder_PT);
        } else {
            res = StringFormatter.appendPath(dir, Local_File_Recommend_NAD_Folder_EN);
        }

        return res;
    }

}
