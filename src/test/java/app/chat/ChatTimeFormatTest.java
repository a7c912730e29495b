/*
 * Pins how a chat timestamp prints against the static cutoff ChatTimeFormat.dayStartMillis. A time
 * after the cutoff shows hours and minutes only, an earlier one the full date, and each result
 * ends with a space. Because the cutoff is a shared static, the second test moves it and always
 * restores it.
 */
package app.chat;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;
import java.util.Locale;
import org.junit.Test;

public class ChatTimeFormatTest {

    @Test
    public void todayShowsTimeOnlyEarlierDaysShowTheDate() {
        // 9:30 past the cutoff lies in the current day, and one hour before the cutoff lies in the
        // day before.
        long today = ChatTimeFormat.dayStartMillis + 9 * 3600_000L + 30 * 60_000L;
        long yesterday = ChatTimeFormat.dayStartMillis - 3600_000L;
        assertEquals(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(today) + " ",
                ChatTimeFormat.formatTimestamp(today));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(yesterday) + " ",
                ChatTimeFormat.formatTimestamp(yesterday));
    }

    @Test
    public void afterMidnightYesterdaysMessagesShowTheDate() {
        long midnight = ChatTimeFormat.dayStartMillis;
        ChatTimeFormat.dayStartMillis = midnight - 24 * 3600_000L; // the cutoff of the day before
        try {
            // This time lies after the moved cutoff, yet the full date is expected, so the output
            // must not depend on the stored cutoff alone.
            long yesterday = midnight - 3600_000L;
            assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(yesterday) + " ",
                    ChatTimeFormat.formatTimestamp(yesterday));
        } finally {
            // Restoring in finally keeps a failed assertion from leaving the shifted cutoff for
            // later tests.
            ChatTimeFormat.dayStartMillis = midnight;
        }
    }
}
