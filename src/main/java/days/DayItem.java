package days;

// One day of a plan's day list: its date (calendar.CalendarDate) and the view holder showing it.
public final class DayItem {
    public Object date;
    public Object holder;
}
