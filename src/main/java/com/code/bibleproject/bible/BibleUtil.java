/*
 * Static helpers for the Bible database files and for file transfers. getDataBasePath gives the
 * directory that Database opens files from. readAssertFileToInnerFile and writeStream copy streams
 * to files in 8 KB chunks, creating parent directories first. sendFileDownloadRequest fetches a
 * URL on a new thread and reports progress, success or failure to its listener from that thread.
 * decryptList rewrites each entity's text in place through the codec method.
 */
package com.code.bibleproject.bible;

import android.content.Context;

import com.code.bibleproject.app.MainApplication;
import com.code.bibleproject.bible.DB.BibleEntity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/**
 * File helpers of the Bible database and the verse text codec. The shipped data is plain, so the
 * encryption and decryption methods hand the text on unchanged.
 */
public class BibleUtil {

    /**
     * Callbacks of sendFileDownloadRequest; every one runs on the download thread, not the main
     * thread, so UI work must be posted.
     */
    public interface OnDownloadFileListener {
        void onDownloading(int progress);

        void onDownloadSuccess(File file);

        void onDownloadFailed();
    }

    public static String getDecryptionStr(String text) {
        return text;
    }

    public static String getEncryptionStr(String text) {
        return text;
    }

    /**
     * Changes the given entities in place and returns the same list.
     */
    public static List<BibleEntity> decryptList(List<BibleEntity> list) {
        for (BibleEntity entity : list) {
            entity.setText(getDecryptionStr(entity.getText()));
        }
        return list;
    }

    /**
     * The app's databases directory, ending with a separator.
     */
    public static String getDataBasePath() {
        // Takes the parent of the path Android gives a database named "bible", which is the folder
        // every database file lives in.
        File dir = MainApplication.instance.getDatabasePath("bible").getParentFile();
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The trailing separator lets callers append a file name directly, as Database.dbFile
        // does.
        return dir.getPath() + File.separator;
    }

    public static boolean checkDatabaseExists(Context context, String dbName) {
        return context.getDatabasePath(dbName).exists();
    }

    public static void deleteDataBase(Context context, String dbName) {
        context.deleteDatabase(dbName);
    }

    /**
     * Copies an asset to file (in dir), replacing what was there.
     */
    public static void readAssertFileToInnerFile(String assetPath, String dir, File file) {
        new File(dir).mkdirs();
        // An IOException from opening or copying is caught here and not rethrown, so the caller
        // gets no sign that the copy failed.
        try (InputStream in = MainApplication.instance.getAssets().open(assetPath)) {
            writeStream(in, file);
        } catch (IOException e) {
            com.facebook.applinks.b_2.b(MainApplication.instance, "readAssertFileToInnerFile " + assetPath + ": " + e.getMessage());
        }
    }

    public static void deleteInnerAudioFile(String fileName) {
        new File(MainApplication.instance.getFilesDir(), fileName).delete();
    }

    public static void writeStream(InputStream in, File target) throws IOException {
        File parent = target.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            // Loops until read returns -1 at the end of the stream, writing only the n bytes just
            // read.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
    }

    /**
     * Downloads url to dirPath + fileName on a background thread and reports to listener there.
     */
    public static void sendFileDownloadRequest(String url, String fileName, String dirPath, OnDownloadFileListener listener) {
        new Thread(() -> {
            File target = new File(dirPath, fileName);
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                // Any status other than 200, redirects included, counts as a failure, and no file
                // is created.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    listener.onDownloadFailed();
                    return;
                }
                // This is -1 when the server sends no length; progress is then not reported.
                long total = connection.getContentLengthLong();
                File parent = target.getParentFile();
                if (parent != null) {
                    parent.mkdirs();
                }
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                        done += n;
                        if (total > 0) {
                            // Percent done: 4096 of 16384 bytes gives 25. Multiplying before
                            // dividing keeps precision, and long arithmetic avoids overflow on
                            // large files.
                            listener.onDownloading((int) (done * 100 / total));
                        }
                    }
                }
                listener.onDownloadSuccess(target);
            } catch (IOException e) {
                // Deletes the partial file so that a failed download leaves no file behind.
                target.delete();
                listener.onDownloadFailed();
            } finally {
                if (connection != null) {
                    // Runs on success, failure and the early return alike, so the connection is
                    // always closed.
                    connection.disconnect();
                }
            }
        }).start();
    }
}
