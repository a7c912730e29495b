package sound;

import android.media.MediaPlayer;

/**
 * The quiz music player failed: it is released and dropped, and the screen goes on without music.
 */
public final class SoundErrorListener implements MediaPlayer.OnErrorListener {
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        if (SoundPlayer.player == mp) {
            SoundPlayer.player = null;
        }
        mp.release();
        return true;
    }
}
