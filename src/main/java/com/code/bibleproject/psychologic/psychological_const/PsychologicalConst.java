/*
 * Holds shared constants for the psychological tests and picks which localized test data file to
 * load. getLocaleFileName_PsychologicalTestData compares AppConfig.languageCode with the Spanish,
 * Portuguese and French codes. It falls back to the English file for any other language and can
 * prefix the assets folder.
 */
package com.code.bibleproject.psychologic.psychological_const;

import config.AppConfig;

import language.LanguageCode;

public class PsychologicalConst {
    public static String KEY_NOTIFICATION_TYPE = "KEY_NOTIFICATION_TYPE";

    public static Integer POINT_TYPE_ORDER = 0;//点数正序计算
    public static Integer POINT_TYPE_REVERSE = 1;//点数反选

    public static Integer NOTIFICATION_TYPE_1 = 1001;
    public static Integer NOTIFICATION_TYPE_2 = 1002;
    public static Integer NOTIFICATION_TYPE_3 = 1003;
    public static Integer NOTIFICATION_TYPE_4 = 1004;


    public static final String Assets_Psychological_Folder = "psychological_test/";

    public static final String File_Name_Psychological_Test_Data_EN = "psychological_test_en.json";

    public static final String File_Name_Psychological_Test_Data_ES = "psychological_test_es.json";

    public static final String File_Name_Psychological_Test_Data_PT = "psychological_test_pt.json";

    public static final String File_Name_Psychological_Test_Data_FR = "psychological_test_fr.json";

    /**
     * Example: with languageCode FR and addFolder true, this returns
     * "psychological_test/psychological_test_fr.json". With an unlisted language and addFolder
     * false, it returns "psychological_test_en.json".
     */
    public static String getLocaleFileName_PsychologicalTestData(boolean addFolder) {
        String fileName = File_Name_Psychological_Test_Data_EN;
        if (LanguageCode.ES == AppConfig.languageCode) {
            fileName = File_Name_Psychological_Test_Data_ES;
        } else if (LanguageCode.PT == AppConfig.languageCode) {
            fileName = File_Name_Psychological_Test_Data_PT;
        } else if (LanguageCode.FR == AppConfig.languageCode) {
            fileName = File_Name_Psychological_Test_Data_FR;
        }
        if (addFolder)
            fileName = Assets_Psychological_Folder + fileName;
        return fileName;
    }

    public static Integer PSYCHO_TEST_ITEM_COMMON = 100001;
    public static Integer PSYCHO_TEST_ITEM_AD = 100002;
}
