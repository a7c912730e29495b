/*
 * Loads the recommended-verse list from a bundled JSON file into one static holder that other code
 * reads. init first tries the file for AppConfig.langCode and falls back to the English file when
 * that read comes back empty. The text is parsed with the shared Gson instance. init always leaves
 * verseShareData non-null, and the field also starts non-null, so callers only need to guard
 * verse_list.
 */
package com.code.bibleproject.bible.verse_share;

import android.content.Context;
import android.text.TextUtils;

import config.AppConfig;

import jsonutil.GsonHolder;

import storage.FileUtils;

import java.util.List;

/**
 * The recommended verses of the day (verse_share/verse_share_<lang>.json, English when the
 * language has no list). The verse-of-the-day notification walks through verse_list.
 */
public class ModelVerseShare {

    public static class ConfVerseShareData {
        public int vc;
        public int configVersion;
        public String lang;
        public List<VerseRecommend> verse_list;
    }

    public static ConfVerseShareData verseShareData = new ConfVerseShareData();

    public static void init(Context context) {
        String json = FileUtils.readFile(context, "verse_share/verse_share_" + AppConfig.langCode + ".json");
        if (TextUtils.isEmpty(json)) {
            json = FileUtils.readFile(context, "verse_share/verse_share_en.json");
        }
        ConfVerseShareData data = TextUtils.isEmpty(json) ? null : GsonHolder.GET_GSON.fromJson(json, ConfVerseShareData.class);
        // A missing file, or JSON that parses to null, still gives an empty holder rather than
        // null.
        verseShareData = data != null ? data : new ConfVerseShareData();
    }
}
