package logging;

import android.util.Log;

/**
 * Error logging and argument checks shared by the app; everything goes to Logcat.
 */
public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static void log(String tag, String message) {
        Log.e(tag, message);
    }

    public static void logError(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
