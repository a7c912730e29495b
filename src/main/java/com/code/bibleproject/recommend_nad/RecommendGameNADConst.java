/*
 * Builds locale-specific paths for the game recommendation data and its animation archive.
 * English, Portuguese or Spanish is chosen by comparing AppConfig.languageCode at call time, and
 * any other code falls back to English. Data names can be returned bare or prefixed with the
 * assets folder. The archive always comes from one assets path. Unpacked folders sit under the
 * app's internal files directory.
 */
package com.code.bibleproject.recommend_nad;

import config.AppConfig;

import android.content.Context;

import language.LanguageCode;

import text.StringFormatter;

public class RecommendGameNADConst {
    public static final String File_Name_Recommend_Game_NAD_Data_EN = "recommend_game_nad_data_en.json";
    public static final String File_Name_Recommend_Game_NAD_Data_PT = "recommend_game_nad_data_pt.json";
    public static final String File_Name_Recommend_Game_NAD_Data_ES = "recommend_game_nad_data_es.json";

    /**
     * All three locale archive names are equal, and the assets getter reads only the EN constant,
     * so the archive does not vary by language.
     */
    public static final String File_Name_Recommend_Game_NAD_Lottie_EN = "recommend_game_nad.zip";
    public static final String File_Name_Recommend_Game_NAD_Lottie_PT = "recommend_game_nad.zip";
    public static final String File_Name_Recommend_Game_NAD_Lottie_ES = "recommend_game_nad.zip";


    /**
     * The trailing slash lets a plain concat produce paths such as
     * "nad/game/recommend_game_nad_data_en.json".
     */
    public static final String Assets_RecommendGameNAD_Folder = "nad/game/";

    /**
     * These are joined to Context.getFilesDir() by getInnerFileNameRecommendGameNADFolder, one
     * folder per locale.
     */
    public static final String Local_File_Recommend_Game_NAD_Folder_EN = "/gameNadLottie/en";
    public static final String Local_File_Recommend_Game_NAD_Folder_PT = "/gameNadLottie/pt";
    public static final String Local_File_Recommend_Game_NAD_Folder_ES = "/gameNadLottie/es";

    /**
     * With inAssets true and languageCode ES this returns
     * "nad/game/recommend_game_nad_data_es.json". With inAssets false it returns only
     * "recommend_game_nad_data_es.json".
     */
    public static String getLocaleFileNameRecommendGameNADData(boolean inAssets) {
        String res = File_Name_Recommend_Game_NAD_Data_EN;
        if (LanguageCode.ES == AppConfig.languageCode) {
            res = File_Name_Recommend_Game_NAD_Data_ES;
        } else if (LanguageCode.PT == AppConfig.languageCode) {
            res = File_Name_Recommend_Game_NAD_Data_PT;
        }

        if (inAssets) {
            res = Assets_RecommendGameNAD_Folder.concat(res);
        }

        return res;
    }


    /**
     * Returns "nad/game/recommend_game_nad.zip" whatever the current language is.
     */
    public static String getAssetsFileNameRecommendGameNADLottie() {
        return Assets_RecommendGameNAD_Folder.concat(File_Name_Recommend_Game_NAD_Lottie_EN);
    }

    /**
     * The path is rebuilt on every call from the current languageCode. For PT it is the absolute
     * files directory joined with "/gameNadLottie/pt", and any unmatched language gets the EN
     * folder.
     */
    public static String getInnerFileNameRecommendGameNADFolder(Context ctx) {
        String dir = ctx.getFilesDir().getAbsolutePath();
        String res;
        if (LanguageCode.ES == AppConfig.languageCode) {
            res = StringFormatter.appendPath(dir, Local_File_Recommend_Game_NAD_Folder_ES);
        } else if (LanguageCode.PT == AppConfig.languageCode) {
            res = StringFormatter.appendPath(dir, Local_File_Recommend_Game_NAD_Folder_PT);
        } else {
            res = StringFormatter.appendPath(dir, Local_File_Recommend_Game_NAD_Folder_EN);
        }

        return res;
    }

}
