package com.facebook.applinks;

import android.app.Application;
import android.content.Context;
import android.util.Log;

// The app's error log (app code that sits under a library package name): errors go to Logcat.
public final class b_2 {
    private static final String TAG = "AppError";
    public static Application application;

    private b_2() {
    }

    public static void b(Context context, String message) {
        Log.e(TAG, String.valueOf(message));
    }

    // attaches the log to the application at start
    public static void h(Application app) {
        application = app;
    }

    // an error report of the given kind; b() writes it
    public static Report e(Throwable error, Object type) {
        return new Report(error, type);
    }

    public static final class Report {
        public final Throwable error;
        public final Object type;

        Report(Throwable error, Object type) {
            this.error = error;
            this.type = type;
        }

        public void b() {
            Log.e(TAG, "report " + type, error);
        }
    }
}
