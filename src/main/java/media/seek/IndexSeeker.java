/*
 * Seek index kept as two parallel lists of times and byte positions, where entries with the same
 * index belong together. It is seeded with time 0 at the data start, so every floor lookup has at
 * least one entry to land on. Time-to-position and position-to-time lookups both use a floor
 * search, one over each list.
 */
package media.seek;

import util.LongArray;

import search.SearchUtil;

import extractor.SeekPoint;
import extractor.SeekPoints;

public final class IndexSeeker implements SeekMap {
    public final LongArray timesUs;
    /**
     * Holds byte positions, not times, and stays index-aligned with timesUs.
     */
    public final LongArray positionsUs;
    public long durationUs;
    public final long dataEnd;

    public IndexSeeker(long durationUs, long dataStart, long dataEnd) {
        this.durationUs = durationUs;
        this.dataEnd = dataEnd;
        LongArray longArray = new LongArray(1);
        this.timesUs = longArray;
        LongArray longArray2 = new LongArray(1);
        this.positionsUs = longArray2;

        longArray.add(0L);
        longArray2.add(dataStart);
    }

    public final boolean isNearEnd(long tagTimeUs) {
        LongArray longArray = this.timesUs;
        // Compares against the last indexed time with a 100,000 us margin. For example, a last
        // entry of 2,000,000 and a tag at 2,050,000 differ by 50,000, so the result is true. Tags
        // earlier than the last entry give a negative difference and also return true.
        return tagTimeUs - longArray.get(longArray.size - 1) < 100000L;
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final long getDataEnd() {
        return this.dataEnd;
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }

    @Override
    public final SeekPoints getSeekPoints(long timeUs) {
        int floorIndex = SearchUtil.findFloor(this.timesUs, timeUs);
        long time = this.timesUs.get(floorIndex);
        long pos = this.positionsUs.get(floorIndex);
        SeekPoint floorSeekPoint = new SeekPoint(time, pos);
        // An exact match or the last entry gives the floor point twice. Otherwise the floor entry
        // is paired with the next one. For example, with times 0, 1 s and 2 s, a request for 1.5 s
        // that floors to 1 s returns the points for 1 s and 2 s.
        return time != timeUs && floorIndex != this.timesUs.size - 1
                ? new SeekPoints(floorSeekPoint, new SeekPoint(this.timesUs.get(floorIndex + 1), this.positionsUs.get(floorIndex + 1)))
                : new SeekPoints(floorSeekPoint, floorSeekPoint);
    }

    @Override
    public final long getTimeUs(long position) {
        // Returns the time stored at the floor index found for the position in the positions list.
        int index = SearchUtil.findFloor(this.positionsUs, position);
        return this.timesUs.get(index);
    }
}
