/*
 * Loads, validates and serves the per-language table of Bible audio chapter URLs, keeping
 * everything in static fields. init must run first: it picks the language's paths, copies the
 * bundled first chapter into internal storage, reads the primary and the downloaded JSON configs
 * and keeps the newer valid one, deletes downloaded audio whose version changed, and then
 * publishes the type and URL maps that checkDataExists reads. Later, tryParseConfig compares a
 * remote config with the loaded one and, when the remote one is newer for the same vc and
 * language, requests the list. handleAudioListResponse parses and validates a response and writes
 * it as the downloaded file, which the next init considers.
 */
package com.code.bibleproject.audio;

import callbacks.AudioListCallback;

import network.HttpClient;

import android.content.Context;
import android.text.TextUtils;

import com.code.bibleproject.audio.db.AudioStoreEntity;
import com.code.bibleproject.audio.db.AudioStoreRepository;
import com.code.bibleproject.audio.db.AudioTypeEntity;
import com.code.bibleproject.audio.db.AudioUrlEntity;
import com.code.bibleproject.audio.pojo.AudioTypeDTO;
import com.code.bibleproject.audio.pojo.AudioUrlDTO;
import com.code.bibleproject.bible.BibleUtil;
import com.code.bibleproject.bible.ModelBible;
import com.code.bibleproject.remote.LangConfig;
import com.google.gson.Gson;

import config.AppConfig;

import language.LanguageCode;

import com.google.gson.reflect.TypeToken;

import jsonutil.GsonHolder;

import storage.FileUtils;

import store.BibleConfigStore;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ModelAudio {
    /**
     * Config chosen by init. tryParseConfig reads its vc, configVersion and lang, so it must not
     * be called before init has set this.
     */
    public static ConfAudioData confAudioData;

    /**
     * Lookup published by fillAllData, keyed by audio type, then book, then chapter. It is null
     * before init, so checkDataExists returns false until then.
     */
    public static Map<Integer, Map<Integer, Map<Integer, AudioUrlEntity>>> audioUrlMap;
    public static Map<Integer, AudioTypeEntity> audioTypeMap;
    /**
     * Number of chapters a valid config must list for each audio type; isAudioDataValid rejects
     * any type whose count across all books differs.
     */
    public static final Integer AUDIO_COUNT = 1189;

    /**
     * Set by isAudioDataValid on each failure and never cleared on success, so it holds the reason
     * for the latest rejection; init's exception message includes it.
     */
    public static AudioErrorCode audioErrorCode;
    /**
     * Set by init and used by saveAudioListIfMatched to write the file, so responses must not be
     * handled before init.
     */
    private static Context context;

    public static String audio_name_1_in_assets;
    public static String audio_path_1_in_assets;

    /**
     * vc and configVersion are the values the request was made for; the body is stored only if it
     * carries the same ones.
     */
    public static void handleAudioListResponse(int vc, int configVersion, String audioDataJsonStr) {
        saveAudioListIfMatched(vc, configVersion, audioDataJsonStr);
    }

    /**
     * The language number only decides whether a language segment is added; the segment itself
     * comes from AppConfig.langCode. For example, type 2 with language 0 (English) gives root +
     * "2/", while with language 1 it gives root + langCode + "/2/".
     */
    public static String getAudioStoreDir(int type, int language) {
        String dir;
        if (language == getLanguageNum(LanguageCode.EN)) {
            dir = AudioConst.DOWNLOAD_AUDIO_STORE_IN_FILE_ROOT_DIR + type + "/";
        } else {
            dir = AudioConst.DOWNLOAD_AUDIO_STORE_IN_FILE_ROOT_DIR + AppConfig.langCode + "/" + type + "/";
        }
        return dir;
    }

    /**
     * Keeps the text after the last slash, so ".../1_1.mp3" gives "1_1.mp3"; with no slash
     * lastIndexOf is -1 and the whole string is returned.
     */
    private static String getNameFromUrl(String urlStr){
        return urlStr.substring(urlStr.lastIndexOf("/")+1);
    }

    /**
     * A JSONException is printed and null is returned, so callers never get a partly filled
     * object. Entries with a non-positive type, book or chapter throw instead,
     * and that exception escapes.
     */
    private static ConfAudioData analyzeAudioData(String audioDataJsonStr) {
        //  将Json 解析到ConfAudioData对象上
        ConfAudioData confAudioData = new ConfAudioData();
        confAudioData.init();
        try {
            Gson gson = GsonHolder.GET_GSON;

            // The root carries vc, configVersion and lang, an audioType array describing each
            // type, and an audioList object whose keys are the type numbers written as strings.
            JSONObject jsonObject0 = new JSONObject(audioDataJsonStr);
            int vc = (int)jsonObject0.get(STR_VC);
            int configVersion = (int) jsonObject0.get(STR_CONFIG_VERSION);
            confAudioData.vc = vc;
            confAudioData.configVersion = configVersion;
            String audioLang = (String) jsonObject0.get(STR_AUDIO_LANG);
            confAudioData.lang = audioLang;

            List<AudioTypeDTO> list = gson.fromJson(jsonObject0.getJSONArray(STR_AUDIO_TYPE).toString(), new TypeToken<List<AudioTypeDTO>>(){}.getType());
            JSONObject audioListJsonObj = jsonObject0.getJSONObject(STR_AUDIO_LIST);



            for (AudioTypeDTO audioTypeDTO : list) {
                AudioTypeEntity audioTypeEntity = new AudioTypeEntity();
                audioTypeEntity.setType(audioTypeDTO.getType());
                audioTypeEntity.setcVersion(audioTypeDTO.getcVersion());
                audioTypeEntity.setIndex(audioTypeDTO.getIndex());
                audioTypeEntity.setName(audioTypeDTO.getName());
                audioTypeEntity.setIsDefault(audioTypeDTO.getIsDefault());
                // A type is registered before its URLs are read, so a type with an empty URL array
                // stays in audioTypeMap and is still checked by isAudioDataValid.
                confAudioData.audioTypeMap.put(audioTypeEntity.getType(), audioTypeEntity);

                // getJSONArray throws JSONException when a type has no key under audioList, which
                // makes the whole parse return null.
                JSONArray audioUrlJsonArr = audioListJsonObj.getJSONArray(String.valueOf(audioTypeDTO.getType()));
                if (audioUrlJsonArr.length() == 0) {
                    continue;
                }

                //  初始化音频数据
                List<AudioUrlDTO> audioUrlList = gson.fromJson(audioUrlJsonArr.toString(), new TypeToken<List<AudioUrlDTO>>(){}.getType());
                for(AudioUrlDTO audioUrl : audioUrlList) {
                    //  解析实体类
                    AudioUrlEntity entity = new AudioUrlEntity();
                    entity.setUrl(audioUrl.getUrl());
                    // The type comes from the enclosing audioType entry, not from the URL entry.
                    // The language comes from the entry's lang string, so "pt" becomes 2 and an
                    // unknown code becomes 0.
                    entity.setAudio_type(audioTypeDTO.getType());
                    entity.setBook(audioUrl.getBook());
                    entity.setChapter(audioUrl.getChapter());
                    entity.setVersion(audioUrl.getVersion());
                    entity.setSize(audioUrl.getSize());
                    entity.setLanguage(getLanguageNum(audioUrl.getLang()));

                    //  强逻辑判断数据的正确性
                    if (entity.getAudio_type() > 0 && entity.getBook() > 0 && entity.getChapter() > 0) {
                        confAudioData.addAudioUrl(entity);
                    } else {
                        throw new RuntimeException("Incorrect data of audio initialization");
                    }
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return confAudioData;
    }

    /**
     * Walks the three map levels; a missing level at any depth gives false.
     */
    public static boolean checkDataExists(int audioType, int book, int chapter) {
        if (audioUrlMap != null && audioUrlMap.containsKey(audioType)) {
            Map<Integer, Map<Integer, AudioUrlEntity>> map1 = audioUrlMap.get(audioType);
            if (map1 != null && map1.containsKey(book)) {
                Map<Integer, AudioUrlEntity> map2 = map1.get(book);
                if (map2 != null) {
                    return map2.containsKey(chapter);
                }
            }
        }
        return false;
    }


    /**
     * Runs last in init, after refreshLocalData has removed files whose version no longer matches
     * the chosen config.
     */
    private static void fillAllData(ConfAudioData confAudioData) {
        audioUrlMap = confAudioData.audioUrlMap;
        audioTypeMap = confAudioData.audioTypeMap;
    }

    public static String audio_json_data_path_in_file;
    public static String audio_json_data_dir_in_file;

    public static String audio_json_data_path_in_assets;
    public static String assets_audio_load_to_file_dir;

    /**
     * Order matters. initPath sets the fields that loadAssertAudioToFile uses, and
     * readLatestValidConfAudioData throws when the primary config is missing or invalid; in that
     * case no versions are stored and no maps are published.
     */
    public static void init(Context _context) {
        // init user context
        context = _context;

        // Prepare paths
        initPath();

        // Load built-in data and files
        loadAssertAudioToFile(context);

        confAudioData = readLatestValidConfAudioData(context);

        // Store local conf versions
        BibleConfigStore.state.localVc = confAudioData.vc;
        BibleConfigStore.state.localConfigVersion = confAudioData.configVersion;

        // Remove outdated audio files
        refreshLocalData(context, confAudioData);

        fillAllData(confAudioData);
    }

    /**
     * ES, PT and FR each get their own asset and storage paths; any other AppConfig.language falls
     * back to the English set.
     */
    private static void initPath() {
        if (AppConfig.language == LanguageCode.ES) {
            audio_json_data_path_in_file = AudioConst.ES_AUDIO_JSON_DATA_STORE_PATH_IN_FILE;
            audio_json_data_dir_in_file = AudioConst.ES_AUDIO_JSON_DATA_STORE_DIR_IN_FILE;

            audio_json_data_path_in_assets = "audio/es/audio_data_es.json";
            assets_audio_load_to_file_dir = AudioConst.ES_ASSETS_AUDIO_LOAD_TO_FILE_DIR;

            audio_name_1_in_assets = "1_1_Génesis.mp3";
            audio_path_1_in_assets = "audio/es/1_1_Génesis.mp3";

        } else if (AppConfig.language == LanguageCode.PT) {
            audio_json_data_path_in_file = AudioConst.PT_AUDIO_JSON_DATA_STORE_PATH_IN_FILE;
            audio_json_data_dir_in_file = AudioConst.PT_AUDIO_JSON_DATA_STORE_DIR_IN_FILE;

            audio_json_data_path_in_assets = "audio/pt/audio_data_pt.json";
            assets_audio_load_to_file_dir = AudioConst.PT_ASSETS_AUDIO_LOAD_TO_FILE_DIR;

            audio_name_1_in_assets = "1_1_Gênesis.mp3";
            audio_path_1_in_assets = "audio/pt/1_1_Gênesis.mp3";
        } else if (AppConfig.language == LanguageCode.FR) {
            audio_json_data_path_in_file = AudioConst.FR_AUDIO_JSON_DATA_STORE_PATH_IN_FILE;
            audio_json_data_dir_in_file = AudioConst.FR_AUDIO_JSON_DATA_STORE_DIR_IN_FILE;

            audio_json_data_path_in_assets = "audio/fr/audio_data_fr.json";
            assets_audio_load_to_file_dir = AudioConst.FR_ASSETS_AUDIO_LOAD_TO_FILE_DIR;

            audio_name_1_in_assets = "1_1_Genèse.mp3";
            audio_path_1_in_assets = "audio/fr/1_1_Genèse.mp3";

        } else {
            audio_json_data_path_in_file = AudioConst.EN_AUDIO_JSON_DATA_STORE_PATH_IN_FILE;
            audio_json_data_dir_in_file = AudioConst.EN_AUDIO_JSON_DATA_STORE_DIR_IN_FILE;

            audio_json_data_path_in_assets = "audio/en/audio_data_en.json";
            assets_audio_load_to_file_dir = AudioConst.EN_ASSETS_AUDIO_LOAD_TO_FILE_DIR;

            audio_name_1_in_assets = "1_1_Genesis.mp3";
            audio_path_1_in_assets = "audio/en/1_1_Genesis.mp3";
        }
    }

    // 完整性判断
    private static boolean isAudioDataValid(ConfAudioData confAudioData) {
        // A null config means analyzeAudioData failed to parse it.
        if (confAudioData == null) {
            audioErrorCode = AudioErrorCode.InvalidFormat;
            return false;
        }
        int audioUrlCount;
        Map<Integer, Map<Integer, AudioUrlEntity>> map1;
        Map<Integer, AudioUrlEntity> map2;
        // Every declared type needs an entry in audioUrlMap, and its chapters summed over all
        // books must equal AUDIO_COUNT. For example, 1188 entries gives ErrorAudioCount.
        for (AudioTypeEntity audioTypeEntity : confAudioData.audioTypeMap.values()) {
            if (!confAudioData.audioUrlMap.containsKey(audioTypeEntity.getType())) {
                audioErrorCode = AudioErrorCode.UnMatchAudioType;
                return false;
            }

            // Count
            map1 = confAudioData.audioUrlMap.get(audioTypeEntity.getType());
            // If a type's key exists but maps to null, it passes without being counted.
            if (map1 != null) {
                audioUrlCount = 0;
                for (int book : map1.keySet()) {
                    map2 = map1.get(book);
                    if (map2 != null) {
                        for (int chapter : map2.keySet()) {
                            audioUrlCount++;
                        }
                    }
                }
                if (audioUrlCount != AUDIO_COUNT) {
                    audioErrorCode = AudioErrorCode.ErrorAudioCount;
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * The parsed versions are recorded even when the body is later rejected. The body is written
     * only if its vc and configVersion equal the requested ones, its lang equals
     * AppConfig.langCode, and it passes isAudioDataValid.
     */
    private static void saveAudioListIfMatched(int vc, int configVersion, String audioDataJsonStr) {
        ConfAudioData confAudioData = analyzeAudioData(audioDataJsonStr);
        if (confAudioData == null) {
            return;
        }
        BibleConfigStore.state.parsedVc = confAudioData.vc;
        BibleConfigStore.state.parsedConfigVersion = confAudioData.configVersion;
        if (vc == confAudioData.vc
                && configVersion == confAudioData.configVersion
                && confAudioData.lang.equals(AppConfig.langCode)) {
            if (isAudioDataValid(confAudioData)) {
                // Writes the received string unchanged under the non-primary name, which
                // readLatestValidConfAudioData reads back through readBackupFile.
                FileUtils.writeFile(context, AudioConst.getLocaleFileName_AudioData(false), audioDataJsonStr);
            }
        }
    }


    /**
     * ES gives 1, PT 2, FR 3, and anything else, English included, gives 0; the String and int
     * overloads below use the same numbering.
     */
    public static int getLanguageNum(LanguageCode bibleCode) {
        return bibleCode == LanguageCode.ES ? 1 : bibleCode == LanguageCode.PT ? 2 : bibleCode == LanguageCode.FR ? 3 : 0;
    }


    /**
     * Copies the bundled type 1, book 1, chapter 1 audio into internal storage and records it with
     * version 0. This happens only when the repository reports no record for 1, 1, 1, and the copy
     * runs before the row is inserted.
     */
    private static void loadAssertAudioToFile(Context context) {
        //  音频加载到内部文件系统
        File audio_1_file = new File(assets_audio_load_to_file_dir + audio_name_1_in_assets);
        // 插入数据
        AudioStoreRepository repo = new AudioStoreRepository(context);
        AudioStoreEntity audioStoreEntity = new AudioStoreEntity();
        audioStoreEntity.setFilePath(audio_1_file.getPath());
        audioStoreEntity.setBook(1);
        audioStoreEntity.setChapter(1);
        audioStoreEntity.setType(1);
        audioStoreEntity.setVersion(0);
        audioStoreEntity.setLanguage(getLanguageNum(AppConfig.language));
        long count = repo.getAudioStoreExists(1, 1, 1);
        if (count <= 0) {
            BibleUtil.readAssertFileToInnerFile(audio_path_1_in_assets, assets_audio_load_to_file_dir, audio_1_file);
            repo.insertAudioStoreEntity(audioStoreEntity);
        }
    }

    /**
     * The primary file must exist and validate, or a RuntimeException is thrown. The downloaded
     * file wins only if it is valid, has the same vc and has a strictly larger configVersion;
     * otherwise it is deleted. For example, primary vc 5 with config 3 against downloaded vc 5
     * with config 4 returns the downloaded one, while downloaded config 3 is deleted and the
     * primary is returned.
     */
    private static ConfAudioData readLatestValidConfAudioData(Context context) {
        String fileName = AudioConst.getLocaleFileName_AudioData(true);
        String fileName2 = AudioConst.getLocaleFileName_AudioData(false);

        ConfAudioData confAudioData1 = null;
        ConfAudioData confAudioData2 = null;

        // The loop body runs once; break is used to leave the block early.
        while (true) {
            String jsonData1 = FileUtils.readFile(context, fileName);
            if (TextUtils.isEmpty(jsonData1)) {
                break;
            }
            // 列表解析
            confAudioData1 = analyzeAudioData(jsonData1);
            // 判断是否完整
            if (isAudioDataValid(confAudioData1)) {
                break;
            }
            confAudioData1 = null;
            break;
        }
        if (confAudioData1 == null) {
            // When the file was empty, no validation ran, so the message carries whatever code was
            // set earlier, possibly null.
            throw new RuntimeException("ModelAudio readLatestValidConfAudioData: " + audioErrorCode);
        }
        while (true) {
            // Unlike the primary, a missing, unparsable or invalid downloaded file is not an
            // error; it only leaves the primary in use.
            String jsonData2 = FileUtils.readBackupFile(context, fileName2);
            if (TextUtils.isEmpty(jsonData2)) {
                break;
            }
            // 列表解析
            confAudioData2 = analyzeAudioData(jsonData2);
            // 判断是否完整
            if (!isAudioDataValid(confAudioData2)) {
                BibleUtil.deleteInnerAudioFile(fileName2);
                confAudioData2 = null;
            }
            // checkPoint 都是完整的数据
            break;
        }
        if (confAudioData2 != null) {
            int vc1, vc2;
            // 版本比较
            if ((vc2 = confAudioData2.vc) != (vc1 = confAudioData1.vc) ) {
                // Any vc mismatch discards the downloaded file; a downloaded vc above the
                // primary's is additionally reported through the call below before deletion.
                if (vc2 > vc1) {
                    // Total error
                    com.facebook.applinks.b_2.b(context, "ModelAudio read impossible File Config vc = " + confAudioData2.vc);
                }
                FileUtils.deleteFile(context, fileName2);
                confAudioData2 = null;
            } else if (confAudioData2.configVersion <= confAudioData1.configVersion) {
                FileUtils.deleteFile(context, fileName2);
                confAudioData2 = null;
            }
        }

        return confAudioData2 != null ? confAudioData2 : confAudioData1;
    }


    /**
     * For each URL entry whose file exists at its download path, a stored record with a different
     * version causes both the record and the file to be deleted. Records with the same version,
     * and files without a record, are left alone.
     */
    private static void refreshLocalData(Context context, ConfAudioData confAudioData) {
        Map<Integer, Map<Integer, AudioUrlEntity>> map2;
        AudioStoreEntity audioStoreEntity;
        AudioStoreRepository audioStoreRepository = new AudioStoreRepository(context);
        for (AudioTypeEntity audioTypeEntity : confAudioData.audioTypeMap.values()) {
            Map<Integer, Map<Integer, AudioUrlEntity>> map1 = confAudioData.audioUrlMap.get(audioTypeEntity.getType());
            int audioType = audioTypeEntity.getType();
            if (map1 != null) {
                for (int book: map1.keySet()) {
                    Map<Integer, AudioUrlEntity> chapterMap = map1.get(book);
                    if (chapterMap != null) {
                        for (int chapter : chapterMap.keySet()) {
                            AudioUrlEntity audioUrlEntity = chapterMap.get(chapter);
                            if (audioUrlEntity != null) {
                                // For example, type 1 in English with a URL ending "/1_1.mp3"
                                // gives root + "1/1_1.mp3".
                                String audioFilePath = getAudioStoreDir(audioUrlEntity.getAudio_type(), audioUrlEntity.getLanguage()) + getNameFromUrl(audioUrlEntity.getUrl());
                                File file = new File(audioFilePath);
                                if (file.exists()){
                                    audioStoreEntity = audioStoreRepository.getAudioStoreEntity(audioType, book, chapter);
                                    // The same record found and does not storage the same file with the audioEntity version
                                    if (audioStoreEntity != null && audioStoreEntity.getVersion() != audioUrlEntity.getVersion()) {
                                        audioStoreRepository.deleteById(audioStoreEntity.getId());
                                        FileUtils.deleteFile(file);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private static void sendAudioListRequest(String audioListUrl, int vc, int configVersion) {
        // The callback receives the requested vc and configVersion, which are the values
        // handleAudioListResponse compares against the body.
        HttpClient.request(audioListUrl, new AudioListCallback(vc, configVersion));
    }

    /**
     * Requires init to have run, since it reads confAudioData. Remote versions are always
     * recorded, but a request is sent only for the same vc, a higher configVersion, the same lang
     * and a non-empty URL. For example, local vc 5 with config 3 against remote vc 5 with config 4
     * and matching lang sends a request; remote vc 6 sends nothing.
     */
    public static void tryParseConfig(LangConfig langConfig) {
        if (langConfig == null) {
            return;
        }
        BibleConfigStore.state.remoteVc = langConfig.vc;
        BibleConfigStore.state.remoteConfigVersion = langConfig.configVersion;
        if (langConfig.vc == confAudioData.vc &&
                (langConfig.configVersion > confAudioData.configVersion)
                && confAudioData.lang.equals(langConfig.lang)) {
            // 找URL
            String audioListUrl = langConfig.url;
            if (!TextUtils.isEmpty(audioListUrl)) {
                sendAudioListRequest(audioListUrl, langConfig.vc, langConfig.configVersion);
            }
        }
    }

    /**
     * Same 0 to 3 numbering as the LanguageCode overload; a null string throws
     * NullPointerException.
     */
    public static int getLanguageNum(String s) {
        return s.equals("es") ? 1 : s.equals("pt") ? 2 : s.equals("fr") ? 3 : 0;
    }

    /**
     * Maps the ModelBible type constants onto the same 0 to 3 numbering.
     */
    public static int getLanguageNum(int languageNumByte) {
        return languageNumByte == ModelBible.TYPE_ES ? 1 : languageNumByte == ModelBible.TYPE_PT ? 2 : languageNumByte == ModelBible.TYPE_FR ? 3 : 0;
    }

    /**
     * JSON key names shared by analyzeAudioData and getVersion.
     */
    public static final String STR_VC = "vc";
    public static final String STR_CONFIG_VERSION = "configVersion";
    public static final String STR_AUDIO_LANG = "lang";
    public static final String STR_AUDIO_TYPE = "audioType";
    public static final String STR_AUDIO_LIST = "audioList";

    /**
     * Returns {vc, configVersion} from the root object without reading lang or the lists; a
     * missing key throws JSONException to the caller.
     */
    public static int[] getVersion(String rootJsonStr) throws JSONException {
        JSONObject jsonObject0 = new JSONObject(rootJsonStr);
        int vc = (int)jsonObject0.get(STR_VC);
        int configVersion = (int)jsonObject0.get(STR_CONFIG_VERSION);
        int[] ints = new int[2];
        ints[0] = vc;
        ints[1] = configVersion;
        return ints;
    }
}
