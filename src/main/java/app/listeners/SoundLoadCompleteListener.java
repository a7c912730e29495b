/*
 * When a sound finishes loading, plays the stored sound id once at full left and right volume,
 * with priority 1, no loop and normal rate.
 */
package app.listeners;

import android.media.SoundPool;

import com.code.bibleproject.activity.NotificationActivity;

public final class SoundLoadCompleteListener implements SoundPool.OnLoadCompleteListener {

    private final int soundId;

    public SoundLoadCompleteListener(int soundId) {
        this.soundId = soundId;
    }

    @Override
    public final void onLoadComplete(SoundPool soundPool, int id, int status) {

        final int DEFAULT_POSITION = NotificationActivity.DEFAULT_POSITION;
        soundPool.play(soundId, 1f, 1f, 1, 0, 1f);
    }
}
