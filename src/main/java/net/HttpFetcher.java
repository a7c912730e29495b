/*
 * Downloads a URL's body as UTF-8 text on one background thread and posts it to the main looper
 * through Callback. The executor has a single thread, so requests run one at a time in the order
 * they were submitted. A non-200 status or an IOException ends quietly with no callback, so a
 * caller cannot tell a failure from a request that is still running.
 */
package net;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads a text file (a newer content config) off the main thread and hands it to the callback
 * on the main thread; a failed download calls nothing.
 */
public final class HttpFetcher {
    public interface Callback {
        void onContent(String content);
    }

    /**
     * One shared thread means concurrent fetch calls queue up instead of running in parallel.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private HttpFetcher() {
    }

    public static void fetch(String url, Callback callback) {
        executor.execute(() -> {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                // Timeouts are in milliseconds: 15 s to connect and 30 s for each read wait.
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(30000);
                // An early return here still reaches the finally block, so the connection is
                // disconnected.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return;
                }
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                try (InputStream in = connection.getInputStream()) {
                    byte[] buffer = new byte[8192];
                    int n;
                    // read returns -1 only at end of stream; each chunk of up to 8192 bytes is
                    // appended as it arrives.
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                }
                // Decoding only after the whole body is collected keeps a multi-byte UTF-8
                // character from being split across two buffers.
                String content = new String(out.toByteArray(), StandardCharsets.UTF_8);
                mainHandler.post(() -> callback.onContent(content));
            } catch (IOException e) {
                // the bundled or cached config stays in use
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        });
    }
}
