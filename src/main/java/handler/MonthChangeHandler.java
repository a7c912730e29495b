package handler;

/**
 * Told which month the check-in calendar shows; month is 1-based.
 */
public interface MonthChangeHandler {
    void onMonthChanged(int year, int month);
}
