package sound;

import android.media.MediaPlayer;

/**
 * The quiz music player finished: it starts again from the beginning unless it loops already.
 */
public final class SoundCompletionListener implements MediaPlayer.OnCompletionListener {
    @Override
    public void onCompletion(MediaPlayer mp) {
        if (!mp.isLooping()) {
            mp.seekTo(0);
            mp.start();
        }
    }
}
