package progress;

/**
 * A daily_comm row: which of the day's five tasks are done (1) or not (0).
 */
public class DailyProgress {
    public int year;
    public int month;
    public int day;
    public int morningPrayerState;
    public int nightPrayerState;
    public int dailyDevotionState;
    public int bibleReadingState;
    public int quizState;

    public DailyProgress() {
    }

    public DailyProgress(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }
}
