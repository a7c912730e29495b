package extractor;

/**
 * Stand-in for ExoPlayer's constant-bitrate seek map; it only lets the copied
 * media/seek/ConstantBitrateSeeker compile. Positions map to times linearly from the first frame.
 */
public class BaseSeeker {
    protected final long inputLength;
    protected final long firstFramePosition;
    protected final int bitrate;
    protected final int frameSize;
    protected final boolean allowSeeksIfLengthUnknown;

    public BaseSeeker(long inputLength, long firstFramePosition, int bitrate, int frameSize, boolean allowSeeksIfLengthUnknown) {
        this.inputLength = inputLength;
        this.firstFramePosition = firstFramePosition;
        this.bitrate = bitrate;
        this.frameSize = frameSize == -1 ? 1 : frameSize;
        this.allowSeeksIfLengthUnknown = allowSeeksIfLengthUnknown;
    }

    public boolean isSeekable() {
        return inputLength != -1 || allowSeeksIfLengthUnknown;
    }

    public long getDurationUs() {
        return inputLength == -1 ? -9223372036854775807L
                : Math.max(0L, inputLength - firstFramePosition) * 8000000L / bitrate;
    }

    /**
     * Always returns the same point twice, while ExoPlayer's constant-bitrate map adds the next
     * frame as a second point when the first falls before timeUs.
     */
    public SeekPoints getSeekPoints(long timeUs) {
        long position = firstFramePosition + timeUs * bitrate / 8000000L / frameSize * frameSize;
        if (inputLength != -1) {
            position = Math.min(position, inputLength - frameSize);
        }
        position = Math.max(position, firstFramePosition);
        SeekPoint point = new SeekPoint(Math.max(0L, position - firstFramePosition) * 8000000L / bitrate, position);
        return new SeekPoints(point, point);
    }
}
