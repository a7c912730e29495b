/*
 * Constant-bit-rate seek map that leaves all setup to BaseSeeker, reports no known data end (-1)
 * and maps byte positions to time linearly.
 */
package media.seek;

import extractor.BaseSeeker;

public final class ConstantBitrateSeeker extends BaseSeeker implements SeekMap {
    public ConstantBitrateSeeker(long dataStart, long durationUs, int bitrate, int frameSize, boolean isCbr) {
        super(dataStart, durationUs, bitrate, frameSize, isCbr);
    }

    @Override
    public final long getDataEnd() {
        return -1L;
    }

    /**
     * Positions before the first frame clamp to 0. Example: 1,000 bytes past it at 128,000 bps
     * gives 8,000,000,000 / 128,000 = 62,500 us.
     */
    @Override
    public final long getTimeUs(long position) {
        // bytes * 8 bits * 1,000,000 us, divided by the bit rate
        return Math.max(0L, position - firstFramePosition) * 8000000L / bitrate;
    }
}
