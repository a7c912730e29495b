package com.code.bibleproject.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.code.bibleproject.audio.AudioPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class AudioPlayerNotificationServiceTest {

    @Test
    public void theNotificationButtonsControlThePlayer() {
        Application app = RuntimeEnvironment.getApplication();
        String path = app.getFilesDir() + "/audio/1/1_1_Genesis.mp3";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(120000, 0));
        AudioPlayerNotificationService service = Robolectric.buildService(AudioPlayerNotificationService.class).create().get();
        assertEquals(10001, shadowOf(service).getLastForegroundNotificationId());
        AudioPlayer player = AudioPlayer.getInstance();
        service.playbackControllerSecondary = player::togglePlay;
        player.play(path);

        app.sendBroadcast(new Intent("play"));
        ShadowLooper.idleMainLooper();
        assertEquals(AudioPlayer.STATE_PAUSED, AudioPlayer.getState());
        app.sendBroadcast(new Intent("play"));
        ShadowLooper.idleMainLooper();
        assertEquals(AudioPlayer.STATE_PLAYING, AudioPlayer.getState());
        // "next" has no controller yet and changes nothing.
        app.sendBroadcast(new Intent("next"));
        ShadowLooper.idleMainLooper();
        assertEquals(AudioPlayer.STATE_PLAYING, AudioPlayer.getState());
        player.release();
    }
}
