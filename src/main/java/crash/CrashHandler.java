package crash;

import android.app.Application;
import android.util.Log;

import com.facebook.applinks.b_2;

// The app's uncaught-exception handler: logs the crash to the error log, then hands it to the
// handler that was installed before (the system's, which ends the process).
public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public Application application;
    private final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        b_2.b(application, "crash in " + thread.getName() + ": " + Log.getStackTraceString(error));
        if (previous != null && previous != this) {
            previous.uncaughtException(thread, error);
        }
    }
}
