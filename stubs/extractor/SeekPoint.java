package extractor;

/**
 * Stand-in for ExoPlayer's seek point (time and byte position); it only lets the copied seeker
 * code compile.
 */
public final class SeekPoint {
    public final long timeUs;
    public final long position;

    public SeekPoint(long timeUs, long position) {
        this.timeUs = timeUs;
        this.position = position;
    }
}
