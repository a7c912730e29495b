/*
 * Wraps one MediaPlayer in a lazily created singleton and keeps its own state code next to it.
 * play releases any current player and prepares a new one synchronously. Only after that succeeds
 * does it store the player and mark it playing. pause, resume and togglePlay move between the
 * playing, paused and completed codes, and release returns to idle. The static isOpen and getState
 * read the singleton without creating it.
 */
package com.code.bibleproject.audio;

import android.media.MediaPlayer;

import java.io.IOException;

/**
 * The one audio Bible player (Android's MediaPlayer). States: 1001 idle, 1003 paused, 1004
 * playing, 1005 finished.
 */
public class AudioPlayer {
    public static final int STATE_IDLE = 1001;
    public static final int STATE_PAUSED = 1003;
    public static final int STATE_PLAYING = 1004;
    public static final int STATE_COMPLETED = 1005;

    public interface OnCompletionListener {
        void onCompletion();
    }

    private static AudioPlayer instance;

    MediaPlayer mediaPlayer;
    /**
     * Starts idle; it is changed only by the methods of this class and by the completion callback.
     */
    int state = STATE_IDLE;
    String filePath;
    OnCompletionListener completionListener;

    public static synchronized AudioPlayer getInstance() {
        if (instance == null) {
            instance = new AudioPlayer();
        }
        return instance;
    }

    /**
     * True while a player holds an audio file.
     */
    public static boolean isOpen() {
        return instance != null && instance.mediaPlayer != null;
    }

    public static int getState() {
        // Reports idle when no instance has been created, and does not create one.
        return instance == null ? STATE_IDLE : instance.state;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        this.completionListener = listener;
    }

    /**
     * Plays path from its start; false when the file cannot be played.
     */
    public boolean play(String path) {
        // Drops the previous file first, so a failed play leaves the player idle with no file.
        release();
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(path);
            // prepare is synchronous, so the file is ready to start once it returns.
            player.prepare();
        } catch (IOException | IllegalStateException | IllegalArgumentException e) {
            // On failure the new player is freed and nothing is stored, so isOpen stays false.
            player.release();
            return false;
        }
        player.setOnCompletionListener(mp -> {
            // Marks the file finished so that resume and togglePlay can start it again.
            state = STATE_COMPLETED;
            if (completionListener != null) {
                completionListener.onCompletion();
            }
        });
        mediaPlayer = player;
        filePath = path;
        player.start();
        state = STATE_PLAYING;
        return true;
    }

    public void pause() {
        if (mediaPlayer != null && state == STATE_PLAYING) {
            mediaPlayer.pause();
            state = STATE_PAUSED;
        }
    }

    public void resume() {
        // Works from paused or completed; calling start after completion plays the file again from
        // its beginning.
        if (mediaPlayer != null && (state == STATE_PAUSED || state == STATE_COMPLETED)) {
            mediaPlayer.start();
            state = STATE_PLAYING;
        }
    }

    public void togglePlay() {
        // Any state other than playing goes to resume, which does nothing when the player is idle.
        if (state == STATE_PLAYING) {
            pause();
        } else {
            resume();
        }
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        filePath = null;
        state = STATE_IDLE;
    }
}
