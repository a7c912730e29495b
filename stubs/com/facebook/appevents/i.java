// Stand-in for the Facebook SDK's app event queue (minified name i): only lets the copy of that SDK code which
// task/TaskRunnable.kt carries merged in compile; the app never runs that branch.
package com.facebook.appevents;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

public class i {
    public static final AppEventCollection a = new AppEventCollection();
    public static final ScheduledExecutorService b = Executors.newSingleThreadScheduledExecutor();
    public static ScheduledFuture<?> c;
    public static final Runnable d = () -> c = null;

    public static void d(o_2 reason) {
    }

    public static class AppEventCollection {
        public SessionEventsState d(b_2 accessTokenAppId) {
            return null;
        }

        public int c() {
            return 0;
        }
    }

    public static class SessionEventsState {
        public void a(e_2 event) {
        }
    }
}
