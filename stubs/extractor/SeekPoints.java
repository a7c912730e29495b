package extractor;

/**
 * Stand-in for ExoPlayer's pair of seek points around a time; it only lets the copied seeker code
 * compile.
 */
public final class SeekPoints {
    public final SeekPoint first;
    public final SeekPoint second;

    public SeekPoints(SeekPoint first, SeekPoint second) {
        this.first = first;
        this.second = second;
    }
}
