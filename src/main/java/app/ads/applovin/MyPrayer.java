/*
 * One row of the my_prayer table; id is set after construction, and the constructor takes time
 * before day, unlike the column order.
 */
package app.ads.applovin;

public final class MyPrayer {
    public final long time;

    public String prayer;
    public int id;
    public final int year;
    public final int month;
    public final int day;
    public int moodId;

    public MyPrayer(String prayer, int year, int month, long time, int day, int moodId) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.prayer = prayer;
        this.time = time;
        this.moodId = moodId;
    }
}
