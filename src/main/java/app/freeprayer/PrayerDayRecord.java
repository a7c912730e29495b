package app.freeprayer;

/**
 * A free_pray row: the free prayers said on one day (column freePrayState).
 */
public class PrayerDayRecord {
    public int year;
    public int month;
    public int day;
    public int count;

    public PrayerDayRecord() {
    }

    public PrayerDayRecord(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }
}
