package listener;

/**
 * Listener for the month pages of the check-in calendar; CalendarView hands it the month through
 * MonthChangeHandler.
 */
public interface PageChangedListener {
}
