/*
 * Fetches a URL on the background executor into a ".part" file, then renames it to the URL's last
 * path segment inside dir. Every listener call is posted to the main looper, so progress and the
 * result arrive in order on the UI thread. The host property is applied in resolve just before the
 * connection opens.
 */
package util;

import android.os.Handler;
import android.os.Looper;

import app.executor.BackgroundExecutor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads files over HTTP into a directory, keeping the URL's file name. The system property
 * "bible.audio.host" (e.g. "http://127.0.0.1:8080"), when set, replaces the scheme, host and port
 * of every URL, so that the downloads can be served from this machine.
 */
public class Downloader {
    public static final String HOST_PROPERTY = "bible.audio.host";
    public static Downloader instance;

    final Handler main = new Handler(Looper.getMainLooper());

    /**
     * Downloads url into dir; replace tells whether an existing file is downloaded again.
     */
    public void download(String url, String dir, DownloadListener listener, boolean replace) {
        // The name is everything after the last '/', so any query string stays part of the file
        // name.
        File target = new File(dir, url.substring(url.lastIndexOf('/') + 1));
        if (!replace && target.exists()) {
            // Posted rather than called directly, so even a cached hit reaches the listener
            // asynchronously on the main thread.
            main.post(() -> listener.onDownloadSuccess(target));
            return;
        }
        BackgroundExecutor.INSTANCE.execute(() -> {
            // Data goes to the ".part" file first, so the target name only appears once the whole
            // body has been copied.
            File part = new File(dir, target.getName() + ".part");
            HttpURLConnection connection = null;
            try {
                new File(dir).mkdirs();
                connection = (HttpURLConnection) new URL(resolve(url)).openConnection();
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + connection.getResponseCode());
                }
                long total = connection.getContentLengthLong();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                        done += n;
                        if (total > 0) {
                            // Percentage of the bytes received so far, e.g. 250 of 1000 bytes
                            // gives 25. Without a Content-Length, total is -1 and no progress is
                            // posted at all.
                            int progress = (int) (done * 100 / total);
                            main.post(() -> listener.onDownloading(progress));
                        }
                    }
                }
                if (!part.renameTo(target)) {
                    throw new IOException("cannot write " + target);
                }
                main.post(() -> listener.onDownloadSuccess(target));
            } catch (IOException e) {
                // Removes the partial data so that a later call without replace does not find it.
                part.delete();
                main.post(listener::onDownloadFailed);
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        });
    }

    static String resolve(String url) {
        String host = System.getProperty(HOST_PROPERTY);
        if (host == null || host.isEmpty()) {
            return url;
        }
        int start = url.indexOf("://");
        int path = start < 0 ? -1 : url.indexOf('/', start + 3);
        // A URL without "://" or without a path after the server is returned unchanged.
        return path < 0 ? url : host + url.substring(path);
    }
}
