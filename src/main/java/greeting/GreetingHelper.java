package greeting;

import android.content.Context;

import app.listeners.ItemArrayList;

import com.code.bibleproject.R;
import com.code.bibleproject.app.MainApplication;

import java.util.Collections;

/**
 * The guide's greetings (suggested questions) that the chat notification shows. The notification
 * passes the index it drew, so the chat screen opens with the same greeting.
 */
public final class GreetingHelper {
    /** The greeting strings, in the order of R.array.chat_greetings. */
    public static final ItemArrayList greetings = new ItemArrayList();
    /** Index drawn for the greeting last shown in a notification. */
    public static int greetingIndex = -1;
    /** Index of the greeting the last opened chat was started with. */
    public static int chatGridIndex = -1;

    static {
        Context context = MainApplication.instance;
        if (context != null) {
            Collections.addAll(greetings, context.getResources().getStringArray(R.array.chat_greetings));
        }
    }

    private GreetingHelper() {
    }

    /** The greeting at index, or an empty string for an index outside the list (such as -1). */
    public static String getGreeting(int index) {
        if (index < 0 || index >= greetings.size()) {
            return "";
        }
        chatGridIndex = index;
        return (String) greetings.get(index);
    }
}
