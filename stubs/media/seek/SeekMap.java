package media.seek;

import extractor.SeekPoints;

/**
 * Stand-in for ExoPlayer's MP3 seeker interface; it only lets the copied seekers in media/seek
 * compile.
 */
public interface SeekMap {
    boolean isSeekable();

    long getDurationUs();

    SeekPoints getSeekPoints(long timeUs);

    long getTimeUs(long position);

    long getDataEnd();
}
