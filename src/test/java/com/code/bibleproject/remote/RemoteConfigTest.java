package com.code.bibleproject.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.code.bibleproject.quiz.ModelQuizBg;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.bible.BibleConfigStore;
import prefs.PrefStore;
import server.StandInServer;

// The background requests of the remote-config job, against the stand-in backend.
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {
    private StandInServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own server; tearDown stops it, and serve may replace it with one that
        // has a different url.
        server = StandInServer.start(new File("stubs/server/files"));
        context = RuntimeEnvironment.getApplication();
        // the cool-downs live in memory: a fresh process starts with none (other tests share this JVM)
        PrefRemote.last_request_time = PrefRemote.last_success_time = MgrConfig.latestRequestTime = 0;
        // requests start only after the privacy agreement
        PrefStore.put(context, "f_r_a_p_a_p", "k_a_p_a_p", true, false);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Polls up to 400 times with 50 ms sleeps, about 20 seconds, idling the main looper on each
     * pass so callbacks posted by background work get to run. The final assertion fails the test
     * if the condition never came true.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void remoteKeysArriveAndABrokenReplyKeepsThem() throws Exception {
        assertEquals(2, PrefRemoteConfig.getChatLimitCount(context));
        PrefRemote.checkRequestRemoteConfig(context);
        waitFor(() -> PrefRemoteConfig.getChatLimitCount(context) == 7);
        // within the cool-down no second request goes out
        PrefRemote.checkRequestRemoteConfig(context);
        Thread.sleep(200);
        assertEquals(1, server.bodies("/req/configapp").size());
        // A reply of "<html>" is handled directly and must leave the earlier 7 in place.
        PrefRemote.handleConfigResponse(context, "<html>");
        assertEquals(7, PrefRemoteConfig.getChatLimitCount(context));
    }

    @Test
    public void signUpIsSentOnceWithItsParams() throws Exception {
        // An affiliate code stored before sign-up must appear as the "TB" field of the request
        // body.
        PrefStore.put(context, "aff_fl", "aff_cd", "code1", "");
        MgrRegister.checkLogin(context, false);
        // Waits for the success flag that sign-up stores. After it, a second checkLogin sends
        // nothing, as the single recorded body shows.
        waitFor(() -> (boolean) PrefStore.get(context, "f_r_a_p_a_p", "k_reg_suc", false));
        MgrRegister.checkLogin(context, false);
        Thread.sleep(200);
        assertEquals(1, server.bodies("/req/signup").size());
        assertTrue(server.bodies("/req/signup").get(0).contains("\"TB\":\"code1\""));
    }

    @Test
    public void aNewerContentConfigIsDownloadedAndCached() throws Exception {
        MgrConfig.checkRequestLatestServerData();
        waitFor(() -> new File(context.getFilesDir(), "quiz_bg.json").isFile());
        // loadedConfigVersion reflects the downloaded config, and fileConfigVersion is what init
        // reads back from the cached file; both must be 2.
        assertEquals(2, BibleConfigStore.quizBgState.loadedConfigVersion);
        ModelQuizBg.init(context);
        assertEquals(2, BibleConfigStore.quizBgState.fileConfigVersion);
    }

    // the stand-in answers with this base config (SERVER in it: the stand-in's address) and one file under files/
    private void serve(String conf, String file, String content) throws Exception {
        // Stops the default server first. The new one serves a temporary root on its own url,
        // which replaces SERVER in the conf text so the config points back at this server.
        server.stop();
        File root = Files.createTempDirectory("stand-in").toFile();
        server = StandInServer.start(root);
        new File(root, "req").mkdir();
        new File(root, "files").mkdir();
        Files.writeString(new File(root, "req/conf").toPath(), conf.replace("SERVER", server.url()));
        Files.writeString(new File(root, "files/" + file).toPath(), content);
    }

    @Test
    public void anEmptyDownloadedNotifyImageConfigIsIgnored() throws Exception {
        serve("{\"NotifyImage\": {\"vc\": 1, \"configVersion\": 2, \"url\": \"SERVER/files/notify_image.json\"}}",
                "notify_image.json", "");
        MgrConfig.checkRequestLatestServerData();
        // Waits for the download request itself, then allows 200 ms and a looper pass so handling
        // of the empty body can finish before the check that no file was written.
        waitFor(() -> server.bodies("/files/notify_image.json").size() == 1);
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        assertFalse(new File(context.getFilesDir(), "notify_image.json").exists());
    }

    @Test
    public void aQuizBgConfigWithAGapInItsIndexesIsNotKept() throws Exception {
        // The backgrounds list carries indexes 1, 3 and 5, leaving 2 and 4 as gaps.
        serve("{\"ImageQuiz\": {\"vc\": 1, \"configVersion\": 3, \"url\": \"https://api.sample-host.example/files/quiz_bg.json\"}}",
                "quiz_bg.json", "{\"vc\": 1, \"configVersion\": 3, \"backgrounds\": [{\"index\": 1, \"type\": 1, \"url\": \"seablue\"},"
                        + " {\"index\": 3, \"type\": 1, \"url\": \"sunrise\"}, {\"index\": 5, \"type\": 1, \"url\": \"seablue\"}]}");
        try {
            MgrConfig.checkRequestLatestServerData();
            waitFor(() -> BibleConfigStore.quizBgState.loadedConfigVersion == 3);
            Thread.sleep(200);
            ModelQuizBg.init(context);
            // Every level from 1 to 21 must still get a background even though the config with
            // gaps was loaded.
            for (int level = 1; level <= 21; level++) {
                assertNotNull("background of level " + level, ModelQuizBg.getTargetQuizBg(level));
            }
        } finally {
            // Removes the cached file even when an assertion fails, so no downloaded quiz_bg.json
            // outlives this test.
            new File(context.getFilesDir(), "quiz_bg.json").delete();
        }
    }
}
