/*
 * Starts playback of one SoundPool sample as soon as its asynchronous load completes, matched by
 * its id.
 */
package app.notification;

import android.media.SoundPool;

/**
 * Plays the floating notification's bell once it has loaded.
 */
public final class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
    public final int soundId;

    public SoundLoadListener(int soundId) {
        this.soundId = soundId;
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        // Status 0 means the load succeeded; the id check skips other samples loading in the same
        // pool.
        if (status == 0 && sampleId == soundId) {
            // Full volume on both sides, priority 1, no loop (0) and normal rate (1).
            soundPool.play(soundId, 1f, 1f, 1, 0, 1f);
        }
    }
}
