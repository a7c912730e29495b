/*
 * Supplies images for notifications from a JSON config that holds four lists, one per entry point,
 * and rotates through each list with an index kept in PrefStore. init must run first: it stores
 * the context and loads the config. A saved file is preferred over the bundled asset only when
 * both share vc and the file's configVersion is higher. tryParseConfig and handleConfigContent
 * accept fetched configs and, when valid, write them to that file, so they take effect at the next
 * init and not in the data already loaded.
 */
package com.code.bibleproject.notification.notify_image;

import json.JsonMapper;

import net.HttpFetcher;

import entry.EntryPoint;

import storage.FileUtils;

import android.content.Context;
import android.text.TextUtils;

import com.code.bibleproject.remote.BaseConfig;
import com.facebook.applinks.b_2;

import java.util.List;

import prefs.PrefStore;

public class ModelNotifyImage {
    /**
     * Both stay null until init runs, and getNotifyImage and tryParseConfig use
     * confNotifyImageData without a check, so init must come first.
     */
    private static Context context;
    private static ConfNotifyImageData confNotifyImageData;

    /**
     * One blank url rejects the whole list, as does a null or empty list.
     */
    private static boolean checkNotifyImageListValid(List<NotifyImageItem> list){
        if(list == null || list.isEmpty()){
            return false;
        }
        for(NotifyImageItem notifyImageItem : list){
            String url = notifyImageItem.url;
            if(TextUtils.isEmpty(url)){
                return false;
            }
        }
        return true;
    }

    /**
     * Unhandled entry points yield null. Example: three quiz images and a stored index of 4 give 4
     * % 3 = 1, the second image, and 5 is stored, so successive calls cycle through the list.
     */
    public static NotifyImageItem getNotifyImage(EntryPoint notifyEntryPoint) {
        NotifyImageItem res = null;
        // Each entry point cycles through its images; the next index is persisted.
        switch (notifyEntryPoint) {
            case QUIZ: {
                int index = (Integer) PrefStore.get(context, "fk_na_nt_im", "kn_nt_qz_i", Integer.valueOf(0));
                index = Math.abs(index);
                List<NotifyImageItem> notifyImgs = confNotifyImageData.QuizNotifyImgs;
                NotifyImageItem notifyImage = notifyImgs.get(index % notifyImgs.size());
                PrefStore.put(context, "fk_na_nt_im", "kn_nt_qz_i", index + 1, 0);
                res = notifyImage;
                break;
            }
            case FREE_PRAYER: {
                int index = (Integer) PrefStore.get(context, "fk_na_nt_im", "kn_nt_fr_pr_i", Integer.valueOf(0));
                index = Math.abs(index);
                List<NotifyImageItem> notifyImgs = confNotifyImageData.FreePrayerNotifyImgs;
                NotifyImageItem notifyImage = notifyImgs.get(index % notifyImgs.size());
                PrefStore.put(context, "fk_na_nt_im", "kn_nt_fr_pr_i", index + 1, 0);
                res = notifyImage;
                break;
            }
            case MOOD_RECORD: {
                int index = (Integer) PrefStore.get(context, "fk_na_nt_im", "kn_nt_sh_mo_i", Integer.valueOf(0));
                index = Math.abs(index);
                List<NotifyImageItem> notifyImgs = confNotifyImageData.ShareMoodNotifyImgs;
                NotifyImageItem notifyImage = notifyImgs.get(index % notifyImgs.size());
                PrefStore.put(context, "fk_na_nt_im", "kn_nt_sh_mo_i", index + 1, 0);
                res = notifyImage;
                break;
            }
            case CHAT: {
                int index = (Integer) PrefStore.get(context, "fk_na_nt_im", "kn_nt_ch_i", Integer.valueOf(0));
                index = Math.abs(index);
                List<NotifyImageItem> notifyImgs = confNotifyImageData.ChatNotifyImgs;
                NotifyImageItem notifyImage = notifyImgs.get(index % notifyImgs.size());
                PrefStore.put(context, "fk_na_nt_im", "kn_nt_ch_i", index + 1, 0);
                res = notifyImage;
                break;
            }
        }
        return res;
    }

    /**
     * Initialize ModelNotifyImage data source.
     *
     * @param context app context
     */
    public static void init(Context context) {
        ModelNotifyImage.context = context;
        confNotifyImageData = readLatestValidConfData(context);
    }

    /**
     * All four lists must pass, since getNotifyImage takes the index modulo each list's size and
     * an empty list would throw ArithmeticException.
     */
    private static boolean isConfNotifyImageDataValid(ConfNotifyImageData confData) {
        if (confData == null) {
            return false;
        }
        return checkNotifyImageListValid(confData.QuizNotifyImgs)
                && checkNotifyImageListValid(confData.FreePrayerNotifyImgs)
                && checkNotifyImageListValid(confData.ShareMoodNotifyImgs)
                && checkNotifyImageListValid(confData.ChatNotifyImgs);
    }

    /**
     * A bad asset ends in a RuntimeException, and a non-empty but invalid file is deleted.
     * Example: an asset with vc 5 and configVersion 2, and a file with vc 5 and configVersion 3,
     * returns the file. A file with configVersion 2, or with any other vc, is deleted and the
     * asset is returned.
     */
    private static ConfNotifyImageData readLatestValidConfData(Context context) {
        String assetContent = FileUtils.readAsset(context, "notify_image.json");
        ConfNotifyImageData assetConfData = TextUtils.isEmpty(assetContent) ? null : (ConfNotifyImageData) JsonMapper.fromJson(assetContent, ConfNotifyImageData.class);
        if (!isConfNotifyImageDataValid(assetConfData)) {
            assetConfData = null;
        }
        if (assetConfData == null) {
            throw new RuntimeException("ModelNotifyImage readLatestValidConfNotifyImageData, assets error");
        }
        String fileContent = FileUtils.readFile(context, "notify_image.json");
        ConfNotifyImageData fileConfData = TextUtils.isEmpty(fileContent) ? null : (ConfNotifyImageData) JsonMapper.fromJson(fileContent, ConfNotifyImageData.class);
        if (!TextUtils.isEmpty(fileContent) && !isConfNotifyImageDataValid(fileConfData)) {
            fileConfData = null;
            FileUtils.deleteFile(context, "notify_image.json");
        }
        if (fileConfData != null) {
            if (fileConfData.vc != assetConfData.vc) {
                if (fileConfData.vc > assetConfData.vc) {
                    b_2.b(context, "ModelNotifyImage read impossible File Config vc = " + fileConfData.vc);
                }
                FileUtils.deleteFile(context, "notify_image.json");
            } else {
                if (fileConfData.configVersion > assetConfData.configVersion) {
                    return fileConfData;
                } else {
                    FileUtils.deleteFile(context, "notify_image.json");
                }
            }
        }
        return assetConfData;
    }

    public static void tryParseConfig(BaseConfig config) {
        if (config == null) {
            return;
        }
        // Only a config for the loaded vc with a strictly higher configVersion leads to a
        // download; anything else is ignored.
        if (config.vc == confNotifyImageData.vc && config.configVersion > confNotifyImageData.configVersion) {
            // Try load config from net
            if (TextUtils.isEmpty(config.url)) {
                return;
            }
            // The downloaded body must match this config exactly in tryParseQuizData before it is
            // saved.
            HttpFetcher.fetch(config.url, content -> tryParseQuizData(content, config));
        }
    }

    /**
     * A config fetched for this model (ConfigCallback type 1): checked and saved as by tryParseConfig.
     */
    public static void handleConfigContent(BaseConfig config, String content) {
        // Skips tryParseConfig's comparison with the loaded data; only the match between content
        // and config is enforced.
        tryParseQuizData(content, config);
    }

    private static void tryParseQuizData(String content, BaseConfig config) {
        ConfNotifyImageData confData = (ConfNotifyImageData) JsonMapper.fromJson(content, ConfNotifyImageData.class);
        // Saves the raw content only; confNotifyImageData in memory keeps the old config until
        // init reads the file again.
        if (confData != null && confData.vc == config.vc && confData.configVersion == config.configVersion && isConfNotifyImageDataValid(confData)) {
            FileUtils.writeFile(context, "notify_image.json", content);
        }
    }
}
