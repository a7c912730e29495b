/*
 * Runs a GET and reports either the body or the failure on the main thread through Callback's two
 * methods. request hands the work to BackgroundExecutor.INSTANCE, and get does the blocking
 * network I/O. Package code already on a background thread can call get directly.
 */
package network;

import android.os.Handler;
import android.os.Looper;

import app.executor.BackgroundExecutor;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * GET requests for text; the answer is reported on the main thread.
 */
public class HttpClient {

    public interface Callback {
        void onResponse(String body);

        void onError(Exception e);
    }

    public static void request(String url, Callback callback) {
        // The Handler is bound to the main looper rather than to the calling thread, so request
        // can be called from any thread.
        Handler main = new Handler(Looper.getMainLooper());
        BackgroundExecutor.INSTANCE.execute(() -> {
            try {
                String body = get(url);
                main.post(() -> callback.onResponse(body));
            } catch (IOException e) {
                // Only IOException reaches onError; a runtime exception thrown inside get is not
                // caught here.
                main.post(() -> callback.onError(e));
            }
        });
    }

    static String get(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                // A non-200 status becomes an IOException with the code and URL, for example "HTTP
                // 404 for " followed by the URL, and this message goes to onError.
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                // The whole buffer is decoded at once, so multi-byte characters that straddle
                // chunk boundaries stay intact.
                return out.toString(StandardCharsets.UTF_8.name());
            }
        } finally {
            // This runs on success, on the non-200 throw and on read errors alike.
            connection.disconnect();
        }
    }
}
