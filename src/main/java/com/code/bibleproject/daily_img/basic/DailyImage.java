/*
 * Wraps one configured daily image and loads its bytes lazily. While src is empty, getBitmap and
 * setImageView show the loading_bg placeholder and start loadSrc, which downloads the image
 * through AdLoader2 and saves it as a local file. After that, getByteArray reads the file and
 * keeps the bytes in memory. The constructor copies only the version, URL and file name from a
 * ConfDailyImg, so src starts empty and is first set when a download finishes in this object.
 */
package com.code.bibleproject.daily_img.basic;

import app.ads2.AdLoader2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.code.bibleproject.R;
import com.code.bibleproject.app.MainApplication;

import java.io.File;

import image.ImageOptions;
import utils.ActivityUtils;
import storage.FileUtils;
import callback.ResultCallback;
import app.net.ResultListener;

public class DailyImage {

    private static final String Daily_Image_FileName_Prefix = "daily_image_";

    public int cVersion;
    public String httpUrl;
    public String fileName;
    public String src;

    Context context;
    /**
     * Stops overlapping downloads: it is set before the request and cleared in both the success
     * and the failure callback.
     */
    private boolean loading;
    /**
     * Holds the bytes from the first read of src, so later bitmaps and Glide loads skip the file.
     */
    byte[] cacheFile = null;

    public DailyImage(ConfDailyImg confDailyImg) {
        cVersion = confDailyImg.cVersion;
        httpUrl = confDailyImg.httpUrl;
        fileName = confDailyImg.fileName;
        this.context = MainApplication.instance;
    }

    public Bitmap byteToBitmap(byte[] bytes) {
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    public Bitmap getBitmap() {
        if (TextUtils.isEmpty(src)) {
            loadSrc();
            // The placeholder comes back while the download is still running, so the caller has to
            // ask again later for the real image.
            return BitmapFactory.decodeResource(context.getResources(), R.drawable.loading_bg);
        }
        return byteToBitmap(getByteArray());
    }

    public byte[] getByteArray() {
        if (cacheFile != null) {
            return cacheFile;
        }
        if (!TextUtils.isEmpty(src)) {
            // The stored string is read back and turned into bytes by ActivityUtils.decodeBytes,
            // and the result is cached in cacheFile.
            cacheFile = ActivityUtils.decodeBytes(ActivityUtils.readFile(new File(src)));
            return cacheFile;
        }
        return null;
    }

    public String getFileName() {
        return fileName;
    }

    public String getHttpUrl() {
        return httpUrl;
    }

    public int getcVersion() {
        return cVersion;
    }

    public void loadSrc() {
        if (TextUtils.isEmpty(src)) {
            if (loading) {
                return;
            }
            loading = true;
            AdLoader2.downloadFile(httpUrl, new ResultCallback() {
                @Override
                public void onSuccess(String base64String) {
                    // The name is fileName with dots replaced and the version appended. For
                    // example, "3.jpg" with cVersion 2 gives daily_image_3_jpg_v_2, so each
                    // version gets its own file.
                    FileUtils.writeFile(context, Daily_Image_FileName_Prefix + fileName.replace(".", "_") + "_v_"+ cVersion, base64String);
                    loading = false;
                    // src is assigned only after the write call, under the app files directory
                    // with the same name, so readers never see a path before its write.
                    src = context.getFilesDir() + "/" + Daily_Image_FileName_Prefix + fileName.replace(".", "_") + "_v_"+ cVersion;
                }
            }, new ResultListener() {
                @Override
                public void onFail() {
                    loading = false;
                }
            });
        }
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setHttpUrl(String httpUrl) {
        this.httpUrl = httpUrl;
    }

    public void setImageView(ImageView imageView) {
        if (TextUtils.isEmpty(src)) {
            loadSrc();
            imageView.setImageResource(R.drawable.loading_bg);
            return;
        }
        ImageOptions options = new ImageOptions();
        options.applyDefaults();
        // Glide is given the in-memory bytes from getByteArray, not the file path.
        Glide.with(imageView.getContext())
                .load(getByteArray())
                .apply(options)
                .into(imageView);
    }

    public void setcVersion(int cVersion) {
        this.cVersion = cVersion;
    }
}
