/*
 * Represents one quiz background and where its image comes from. For type 1, url is a drawable
 * name and src holds its resource id as text. For other types, src is set only if a downloaded
 * file for this index and configVersion already exists in the files directory. loadSrc downloads a
 * missing type 2 file and sets src on success. getByteArray decodes that file and caches the
 * bytes.
 */
package com.code.bibleproject.quiz;

import app.ads2.AdLoader2;

import android.content.Context;
import android.text.TextUtils;

import com.code.bibleproject.app.MainApplication;

import java.io.File;

import callback.ResultCallback;

import app.net.ResultListener;

import app.codec.DataCodec;
import storage.FileUtils;

public class QuizBg {
    public int index;
    public int type;
    public int configVersion;
    public String url;
    public String src;

    byte[] cacheFile = null;

    Context context;

    private boolean loading;

    private static final String QuizBg_FileName_Prefix = "quiz_bg_";

    public QuizBg(ConfQuizBg confQuizBg) {
        this.index = confQuizBg.index;
        this.type = confQuizBg.type;
        this.configVersion = confQuizBg.configVersion;
        this.url = confQuizBg.url;

        context = MainApplication.instance;

        if (type == 1) {
            this.src = String.valueOf(context.getResources().getIdentifier(url, "drawable", context.getPackageName()));
        } else {
            // Example: index 3 with configVersion 2 gives filesDir/quiz_bg_3_v_2. A new
            // configVersion changes the name, so an older download is not reused.
            String tmp = context.getFilesDir() + "/" + QuizBg_FileName_Prefix + index + "_v_" + configVersion;
            File file = new File(tmp);
            if (file.exists()) {
                this.src = tmp;
            }
        }
    }

    public byte[] getByteArray() {
        // The first decoded result is kept for the object's lifetime.
        if (cacheFile != null) {
            return cacheFile;
        }

        if (type == 2 && !TextUtils.isEmpty(src)) {
            cacheFile = DataCodec.toBytes(DataCodec.readFileAsString(new File(src)));
            return cacheFile;
        }
        return null;
    }

    public void loadSrc() {
        if (type == 2 && TextUtils.isEmpty(src)) {
            // The loading flag stops parallel downloads of the same background. Success and
            // failure both clear it.
            if (loading) {
                return;
            }
            loading = true;
            AdLoader2.loadFile(url, new ResultCallback() {
                @Override
                public void onSuccess(String content) {
                    // Content is stored as received and decoded only in getByteArray. src is
                    // assigned after the write, so readers never see a path before its file
                    // exists.
                    FileUtils.writeFile(context, QuizBg_FileName_Prefix + index + "_v_" + configVersion, content);

                    loading = false;

                    src = context.getFilesDir() + "/" + QuizBg_FileName_Prefix + index + "_v_" + configVersion;
                }
            }, new ResultListener() {
                @Override
                public void onFail() {
                    loading = false;
                }
            });
        }
    }
}
