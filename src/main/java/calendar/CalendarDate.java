/*
 * Value type for one day: two dates are equal when year, month and day all match, and hashCode
 * mixes the same three fields so equal dates hash alike.
 */
package calendar;

/**
 * A calendar day: year, 1-based month and day of month.
 */
public final class CalendarDate {
    public int year;
    public int month;
    public int day;

    public CalendarDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CalendarDate)) {
            return false;
        }
        CalendarDate other = (CalendarDate) obj;
        return year == other.year && month == other.month && day == other.day;
    }

    @Override
    public int hashCode() {
        // Example: year 1, month 2, day 3 gives (1*12+2)*31+3 = 437.
        return (year * 12 + month) * 31 + day;
    }

    @Override
    public String toString() {
        // No zero padding, so those fields print as 1-2-3.
        return year + "-" + month + "-" + day;
    }
}
