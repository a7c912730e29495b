/*
 * Variable-bit-rate seek map over two parallel tables of byte positions and times, with times
 * stored in milliseconds. Values are converted to and from microseconds only at the public
 * methods. Both directions go through interpolate, with the tables swapped: times to positions for
 * seeking, and positions to times for getTimeUs.
 */
package media.seek;

import search.SearchUtil;

import extractor.SeekPoint;
import extractor.SeekPoints;

import android.util.Pair;

public final class VbrSeeker implements SeekMap {
    public final long[] timesUs;
    public final long[] positions;
    public final long durationUs;

    public VbrSeeker(long[] positions, long[] timesUs, long durationUs) {
        this.positions = positions;
        this.timesUs = timesUs;
        // When durationUs equals -9223372036854775807L, the duration comes from the last time
        // entry converted from ms to us. For example, a last entry of 180,000 ms gives 180,000,000
        // us. An empty times table would throw here.
        this.durationUs = durationUs == -9223372036854775807L ? SearchUtil.msToUs(timesUs[timesUs.length - 1]) : durationUs;
    }

    // Linear interpolation between the reference points surrounding searchNs.
    public static android.util.Pair interpolate(long searchNs, long[] pairs0, long[] pairs1) {
        int floorIndex = SearchUtil.searchFloor(pairs0, searchNs, true);
        long firstPresentFloor = pairs0[floorIndex];
        long secondPresentFloor = pairs1[floorIndex];
        int idx = floorIndex + 1;
        // Past the last entry there is no upper neighbour, so the stored floor pair is returned as
        // is. Its first value is then the table key rather than searchNs.
        if (idx == pairs0.length) {
            return android.util.Pair.create(firstPresentFloor, secondPresentFloor);
        } else {
            long firstPresentCeiling = pairs0[idx];
            long secondPresentCeiling = pairs1[idx];
            // Equal neighbour keys give a ratio of 0, which avoids dividing by zero. Example: keys
            // 1000 and 2000 with values 10,000 and 20,000, searched at 1500, give a ratio of 0.5
            // and the pair (1500, 15,000).
            double durationRatio = firstPresentCeiling == firstPresentFloor ? 0.0D : ((double) searchNs - firstPresentFloor) / (firstPresentCeiling - firstPresentFloor);
            return android.util.Pair.create(searchNs, secondPresentFloor + (long) (durationRatio * (double) (secondPresentCeiling - secondPresentFloor)));
        }
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final long getDataEnd() {
        return -1L;
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }

    @Override
    public final SeekPoints getSeekPoints(long timeUs) {
        // The time is clamped to the range 0 to durationUs and converted to ms before lookup. The
        // interpolated key is converted back to us, and the single resulting point fills both
        // halves of SeekPoints.
        long pair = SearchUtil.clamp(timeUs, 0L, this.durationUs);
        pair = SearchUtil.usToMs(pair);
        android.util.Pair seekPoints = interpolate(pair, this.timesUs, this.positions);
        pair = SearchUtil.msToUs((Long)seekPoints.first);
        SeekPoint seekPoint = new SeekPoint(pair, (Long)seekPoints.second);
        return new SeekPoints(seekPoint, seekPoint);
    }

    @Override
    public final long getTimeUs(long position) {
        // Interpolates from the positions table into the times table, then converts the ms result
        // to microseconds.
        return SearchUtil.msToUs((Long)interpolate(position, this.positions, this.timesUs).second);
    }
}
