/*
 * Runs Downloader against a local HttpServer, using HOST_PROPERTY to point download URLs at it.
 * One chapter file is served and must arrive with its bytes, and an unserved one must report
 * failure. The listener fields carry the outcome, and await polls them while draining the main
 * looper.
 */
package util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.net.InetSocketAddress;

@RunWith(RobolectricTestRunner.class)
public class DownloaderTest {
    /**
     * Written by the listener and read by await, which stops as soon as either outcome is set.
     */
    HttpServer server;
    File downloaded;
    boolean failed;

    @After
    public void tearDown() {
        // Clearing the property keeps later tests from sending downloads to this stopped server.
        System.clearProperty(Downloader.HOST_PROPERTY);
        server.stop(0);
    }

    /**
     * Polls up to 200 × 20 ms, about 4 seconds, idling the main looper so callbacks posted there
     * run. On timeout it returns quietly and leaves the assertions to fail.
     */
    void await() throws InterruptedException {
        for (int i = 0; i < 200 && downloaded == null && !failed; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void chapterAudioIsDownloadedFromTheConfiguredHost() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below for the host property.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/audio/en/1/1_2_Genesis.mp3", exchange -> {
            byte[] body = {1, 2, 3, 4};
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // With the host replaced, the sample-host URL below is fetched from this local server.
        System.setProperty(Downloader.HOST_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
        Application app = RuntimeEnvironment.getApplication();
        String dir = app.getFilesDir() + "/audio/1/";
        DownloadListener listener = new DownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                downloaded = file;
            }

            @Override
            public void onDownloading(int progress) {
            }

            @Override
            public void onDownloadFailed() {
                failed = true;
            }
        };
        // The file lands in dir under the URL's last path segment with the four served bytes.
        new Downloader().download("https://audio.sample-host.example/audio/en/1/1_2_Genesis.mp3", dir, listener, false);
        await();
        assertEquals(new File(dir, "1_2_Genesis.mp3"), downloaded);
        assertEquals(4, downloaded.length());

        // A missing file reports failure and leaves nothing behind.
        downloaded = null;
        // No context serves 1_3_Genesis.mp3, so HttpServer answers 404 and the listener gets
        // onDownloadFailed. downloaded was reset first so await waits for this outcome.
        new Downloader().download("https://audio.sample-host.example/audio/en/1/1_3_Genesis.mp3", dir, listener, false);
        await();
        assertTrue(failed);
        // The failed download leaves no file behind in dir.
        assertTrue(!new File(dir, "1_3_Genesis.mp3").exists());
    }
}
