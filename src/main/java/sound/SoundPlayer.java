package sound;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.SoundPool;

import java.util.HashMap;

/**
 * Plays the raw sound effects through soundPool (built in MainApplication) and holds the quiz
 * background music player. muted stops the effects; pauseRequested / pendingStart let the music
 * pause with the screen and start again on return.
 */
public class SoundPlayer {
    public static SoundPool soundPool;
    public static MediaPlayer player;
    public static MediaPlayer bgmPlayer;
    public static boolean muted;
    public static boolean bgmPaused;
    public static boolean pauseRequested;
    public static boolean pendingStart;

    // raw resource id -> id loaded into soundPool
    private static final HashMap<Integer, Integer> soundIds = new HashMap<>();

    public static void play(int resId) {
        if (muted || soundPool == null) {
            return;
        }
        Integer soundId = soundIds.get(resId);
        if (soundId != null) {
            soundPool.play(soundId, 1f, 1f, 1, 0, 1f);
            return;
        }
        Context context = appContext();
        if (context == null) {
            return;
        }
        // First use of this sound: play it once loading completes.
        final int newId = soundPool.load(context, resId, 1);
        soundIds.put(resId, newId);
        soundPool.setOnLoadCompleteListener((pool, sampleId, status) -> {
            if (soundIds.containsValue(sampleId) && status == 0) {
                pool.play(sampleId, 1f, 1f, 1, 0, 1f);
            }
        });
    }

    public static void playSound(int resId) {
        play(resId);
    }

    // Pauses the background music; bgmPaused lets the music toggle start it again.
    public static void pauseBgm() {
        if (player != null) {
            bgmPlayer = player;
        }
        try {
            if (bgmPlayer != null && bgmPlayer.isPlaying()) {
                bgmPlayer.pause();
                bgmPaused = true;
            }
        } catch (IllegalStateException ignored) {
        }
    }

    // Applies pauseRequested: a playing music player pauses and is marked to start on return.
    public static void syncPlayback() {
        MediaPlayer p = player;
        if (p == null || !pauseRequested) {
            return;
        }
        try {
            if (p.isPlaying()) {
                p.pause();
                pendingStart = true;
            }
        } catch (IllegalStateException ignored) {
        }
    }

    private static Context appContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
