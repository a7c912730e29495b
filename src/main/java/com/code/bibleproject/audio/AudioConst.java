/*
 * Builds the per-language asset paths and on-device storage paths for the audio data JSON and its
 * chapter files. It also maps the configured app language to the matching data file name. The
 * storage paths are computed once, when the class is initialised, from
 * MainApplication.instance.getFilesDir(). That means the application instance must already be set
 * the first time this class is touched.
 */
package com.code.bibleproject.audio;

import com.code.bibleproject.app.MainApplication;

import config.AppConfig;

import language.LanguageCode;

public class AudioConst {

    public static final String File_Name_Audio_Data_En_Json = "audio_data_en.json";
    public static final String File_Name_Audio_Data_Es_Json = "audio_data_es.json";
    public static final String File_Name_Audio_Data_Pt_Json = "audio_data_pt.json";
    public static final String File_Name_Audio_Data_Fr_Json = "audio_data_fr.json";
    public static final String Assets_Audio_Folder_EN = "audio/en/";
    public static final String Assets_Audio_Folder_ES = "audio/es/";
    public static final String Assets_Audio_Folder_PT = "audio/pt/";
    public static final String Assets_Audio_Folder_FR = "audio/fr/";


    /**
     * Asset-relative path, for example "audio/en/audio_data_en.json".
     */
    public static final String EN_ASSETS_AUDIO_JSON_PATH = Assets_Audio_Folder_EN + File_Name_Audio_Data_En_Json;
    public static final String EN_ASSERT_AUDIO_PATH_1 = Assets_Audio_Folder_EN +"1_1_Genesis.mp3";    // 1 Chapter 1
    public static final String EN_ASSERT_AUDIO_NAME_1 = "1_1_Genesis.mp3";

    public static final String ES_ASSETS_AUDIO_JSON_PATH = Assets_Audio_Folder_ES+ File_Name_Audio_Data_Es_Json;
    public static final String ES_ASSERT_AUDIO_PATH_1 = Assets_Audio_Folder_ES + "1_1_Génesis.mp3";    // 1 Chapter 1
    public static final String ES_ASSERT_AUDIO_NAME_1 = "1_1_Génesis.mp3";

    public static final String PT_ASSETS_AUDIO_JSON_PATH = Assets_Audio_Folder_PT+ File_Name_Audio_Data_Pt_Json;
    public static final String PT_ASSERT_AUDIO_PATH_1 = Assets_Audio_Folder_PT + "1_1_Gênesis.mp3";    // 1 Chapter 1
    public static final String PT_ASSERT_AUDIO_NAME_1 = "1_1_Gênesis.mp3";

    public static final String FR_ASSETS_AUDIO_JSON_PATH = Assets_Audio_Folder_FR+ File_Name_Audio_Data_Fr_Json;
    public static final String FR_ASSERT_AUDIO_PATH_1 = Assets_Audio_Folder_FR + "1_1_Genèse.mp3";    // 1 Chapter 1
    public static final String FR_ASSERT_AUDIO_NAME_1 = "1_1_Genèse.mp3";


    /**
     * Evaluated once at class load, for example <filesDir>/data/audio/en/. The files-dir path is
     * copied into the string and is not read again.
     */
    public static final String EN_AUDIO_JSON_DATA_STORE_DIR_IN_FILE = (MainApplication.instance.getFilesDir().getAbsolutePath() + "/data/") + Assets_Audio_Folder_EN ;
    public static final String EN_AUDIO_JSON_DATA_STORE_PATH_IN_FILE = EN_AUDIO_JSON_DATA_STORE_DIR_IN_FILE + File_Name_Audio_Data_En_Json;
    /**
     * English audio goes to <filesDir>/audio/1/ with no language folder, while Spanish, Portuguese
     * and French use /audio/es/1/, /audio/pt/1/ and /audio/fr/1/.
     */
    public static final String EN_ASSETS_AUDIO_LOAD_TO_FILE_DIR = (MainApplication.instance.getFilesDir().getAbsolutePath() + "/audio/")+"1/";


    public static final String ES_AUDIO_JSON_DATA_STORE_DIR_IN_FILE = (MainApplication.instance.getFilesDir().getAbsolutePath() + "/data/") +Assets_Audio_Folder_ES ;
    public static final String ES_AUDIO_JSON_DATA_STORE_PATH_IN_FILE = ES_AUDIO_JSON_DATA_STORE_DIR_IN_FILE + File_Name_Audio_Data_Es_Json;
    public static final String ES_ASSETS_AUDIO_LOAD_TO_FILE_DIR = (MainApplication.instance.getFilesDir().getAbsolutePath() + "/audio/es/")+"1/";

    public static final String PT_AUDIO_JSON_DATA_STORE_DIR_IN_FILE = (MainApplication.instance.getFilesDir().getAbsolutePath() + "/data/") +Assets_Audio_Folder_PT ;
    public static final String PT_AUDIO_JSON_DATA_STORE_PATH_IN_FILE = PT_AUDIO_JSON_DATA_STORE_DIR_IN_FILE+ File_Name_Audio_Data_Pt_Json;
    public static final String PT_ASSETS_AUDIO_LOAD_TO_FILE_DIR = (MainApplication.instance.getFilesDir().getAbsolutePath() + "/audio/pt/")+"1/";

    public static final String FR_AUDIO_JSON_DATA_STORE_DIR_IN_FILE = (MainApplication.instance.getFilesDir().getAbsolutePath() + "/data/") +Assets_Audio_Folder_FR ;
    public static final String FR_AUDIO_JSON_DATA_STORE_PATH_IN_FILE = FR_AUDIO_JSON_DATA_STORE_DIR_IN_FILE+ File_Name_Audio_Data_Fr_Json;
    public static final String FR_ASSETS_AUDIO_LOAD_TO_FILE_DIR = (MainApplication.instance.getFilesDir().getAbsolutePath() + "/audio/fr/")+"1/";


    /**
     * Shared root for downloaded audio of every language.
     */
    public static final String DOWNLOAD_AUDIO_STORE_IN_FILE_ROOT_DIR = (MainApplication.instance.getFilesDir().getAbsolutePath() + "/audio/");




    /**
     * Uses English unless the language is ES, PT or FR. With folder true, Spanish returns
     * "audio/es/audio_data_es.json"; with folder false it returns only "audio_data_es.json".
     */
    public static String getLocaleFileName_AudioData(boolean folder) {
        String fileName = File_Name_Audio_Data_En_Json;
        String file_name_with_folder = Assets_Audio_Folder_EN;
        if (LanguageCode.ES == AppConfig.language) {
            fileName =File_Name_Audio_Data_Es_Json;
            file_name_with_folder = Assets_Audio_Folder_ES;
        } else if (LanguageCode.PT == AppConfig.language) {
            fileName = File_Name_Audio_Data_Pt_Json;
            file_name_with_folder = Assets_Audio_Folder_PT;
        }else if (LanguageCode.FR == AppConfig.language) {
            fileName = File_Name_Audio_Data_Fr_Json;
            file_name_with_folder = Assets_Audio_Folder_FR;
        }
        // The folder prefix already ends in "/", so plain concatenation gives a valid relative
        // path.
        if (folder) {
            fileName = file_name_with_folder + fileName;
        }
        return fileName;
    }
}
