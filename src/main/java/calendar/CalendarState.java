package calendar;

/**
 * The day picked in the check-in calendar: year, 0-based month (as Calendar.MONTH) and day.
 */
public final class CalendarState {
    public int year;
    public int month;
    public int day;
}
