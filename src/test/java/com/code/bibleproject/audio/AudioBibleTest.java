/*
 * Drives the audio Bible under Robolectric. An AudioSheet for Genesis 1 starts playback through a
 * bound AudioPlayerNotificationService. Broadcasts toggle and skip the player, the download button
 * fetches chapters from a local HTTP server, and a sleep timer pauses playback. Progress is read
 * from the AudioPlayer singleton's state and file path after each step. The download host travels
 * through a JVM-wide system property, which tearDown clears along with stopping the server.
 */
package com.code.bibleproject.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.code.bibleproject.R;
import com.code.bibleproject.audio.db.AudioStoreRepository;
import com.code.bibleproject.bible.view.AudioSheet;
import com.code.bibleproject.service.AudioPlayerNotificationService;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.net.InetSocketAddress;
import java.util.concurrent.TimeUnit;

import util.Downloader;

@RunWith(RobolectricTestRunner.class)
public class AudioBibleTest {
    /**
     * Held in a field so tearDown can stop it even when an assertion fails midway; it stays null
     * if the test fails before the download step.
     */
    HttpServer server;

    @After
    public void tearDown() {
        // JUnit runs this after a failure too, so later tests in the same JVM never see this
        // test's host property.
        System.clearProperty(Downloader.HOST_PROPERTY);
        if (server != null) {
            server.stop(0);
        }
    }

    /**
     * Robolectric's shadow player only plays a data source that has media info registered for it;
     * here each path gets a length of 120000 ms (two minutes) and no preparation delay.
     */
    static void playable(String path) {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(120000, 0));
    }

    @Test
    public void playPauseFromTheNotificationDownloadAndSleepTimer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String dir = AudioConst.EN_ASSETS_AUDIO_LOAD_TO_FILE_DIR;
        // Chapters 2 and 3 are registered up front although they exist only after the download, so
        // the later "next" can play chapter 2.
        for (int chapter = 1; chapter <= 3; chapter++) {
            playable(dir + "1_" + chapter + "_Genesis.mp3");
        }
        AudioPlayerNotificationService service = Robolectric.buildService(AudioPlayerNotificationService.class).create().get();
        // Fakes binding: a bindService for this component receives the binder of the service
        // created above, so the sheet talks to that instance.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AudioPlayerNotificationService.class), service.onBind(null));

        AudioSheet sheet = new AudioSheet(app, 1, 1);
        sheet.show();
        // Running the main looper lets the queued bind and playback start finish before the state
        // is read.
        ShadowLooper.idleMainLooper();
        assertEquals(AudioPlayer.STATE_PLAYING, AudioPlayer.getState());
        assertEquals(new File(dir, "1_1_Genesis.mp3").getPath(), AudioPlayer.getInstance().getFilePath());

        // The same "play" action pauses here and resumes two lines below, so it acts as a toggle.
        app.sendBroadcast(new Intent("play"));
        ShadowLooper.idleMainLooper();
        assertEquals(AudioPlayer.STATE_PAUSED, AudioPlayer.getState());
        app.sendBroadcast(new Intent("play"));
        ShadowLooper.idleMainLooper();
        assertEquals(AudioPlayer.STATE_PLAYING, AudioPlayer.getState());

        // Chapters 2 and 3 are downloaded from this machine.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every path answers 200 with 4096 zero bytes, enough for a downloaded file to exist.
        server.createContext("/", exchange -> {
            byte[] body = new byte[4096];
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // The server was bound to port 0, so the OS chose a free port; the real port is read back
        // and handed to Downloader through the property.
        System.setProperty(Downloader.HOST_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
        sheet.findViewById(R.id.audio_download).performClick();
        AudioStoreRepository repository = new AudioStoreRepository(app);
        // Polls at most 200 times, 20 ms apart (about 4 s), until chapter 3 has a row. The main
        // looper is idled each round so callbacks posted by the download can run. If the rounds
        // run out, the test continues and the assertions decide.
        for (int i = 0; i < 200 && repository.getAudioStoreExists(1, 1, 3) <= 0; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // getAudioStoreExists returns the row id (chapter 1 from assets is row 1), not a count.
        assertTrue(repository.getAudioStoreExists(1, 1, 2) > 0);
        app.sendBroadcast(new Intent("next"));
        ShadowLooper.idleMainLooper();
        assertEquals(new File(dir, "1_2_Genesis.mp3").getPath(), AudioPlayer.getInstance().getFilePath());

        // The timer ends within the 2-minute chapter, while it still plays.
        sheet.startTimerClose(60000);
        // One minute of looper time fires the 60000 ms timer while the 120000 ms chapter is still
        // playing.
        ShadowLooper.idleMainLooper(1, TimeUnit.MINUTES);
        assertEquals(AudioPlayer.STATE_PAUSED, AudioPlayer.getState());
    }
}
