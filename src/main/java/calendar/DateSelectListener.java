package calendar;

/**
 * Told when a day is picked in the check-in calendar; month is 1-based.
 */
public interface DateSelectListener {
    void onDateSelected(int year, int month, int day);
}
