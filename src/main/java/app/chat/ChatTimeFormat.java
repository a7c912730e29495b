/*
 * Formats a chat timestamp as "HH:mm" when it falls after midnight of the current day and as
 * "yyyy-MM-dd HH:mm" otherwise, always with one trailing space. The static block builds both
 * formatters in the default locale and a first midnight value, which formatTimestamp then replaces
 * on every call.
 */
package app.chat;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public abstract class ChatTimeFormat {
    /**
     * Midnight of the current day, refreshed on each call to formatTimestamp.
     */
    public static long dayStartMillis;
    public static SimpleDateFormat dateTimeFormat;
    public static SimpleDateFormat timeFormat;

    static {
        // midnight of the day this class was loaded
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        ChatTimeFormat.dayStartMillis = calendar.getTimeInMillis();
        ChatTimeFormat.dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        ChatTimeFormat.timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    }

    public static String formatTimestamp(final long millis) {
        // Midnight is recomputed on each call so the same-day boundary moves with the date, not
        // with class loading.
        ChatTimeFormat.dayStartMillis = ChatTimeFormat.startOfToday();
        // The comparison is strict, so a timestamp exactly at midnight gets the full date form;
        // one millisecond later gets only the time.
        final int range = ((millis > ChatTimeFormat.dayStartMillis) ? 1003 : 1002);

        switch (range) {
            case 1003: return ChatTimeFormat.timeFormat.format(millis) + " ";
            case 1002: return ChatTimeFormat.dateTimeFormat.format(millis) + " ";
            default: return "";
        }
    }

    private static long startOfToday() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
