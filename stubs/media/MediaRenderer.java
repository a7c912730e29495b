// Stand-in: only lets the library code that app/ads/util/CallbackDispatcher.kt carries merged in
// compile (androidx.webkit message glue, a barcode writer, Gson and Glide helpers, an ExoPlayer
// audio renderer; names.md B.0); the app never runs it.
package media;

import android.os.Handler;

// ExoPlayer MediaCodecAudioRenderer (its event dispatcher)
public class MediaRenderer {
    public EventDispatcher eventDispatcher;

    public static class EventDispatcher {
        public Handler handler;
    }
}
