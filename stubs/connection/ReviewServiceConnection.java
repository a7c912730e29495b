/* Stand-in for Play Core's service connection (copied library code in MainApplication uses its members). */
package connection;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import logging.ReviewLogger;

public final class ReviewServiceConnection {
    public final Object lock = new Object();
    public final List<TaskCompletionSource> pendingSources = new ArrayList<>();
    public final AtomicInteger bindCount = new AtomicInteger();
    public final ReviewLogger logger = new ReviewLogger("ReviewServiceConnection");
    private final Handler handler = new Handler(Looper.getMainLooper());

    public Handler getHandler() {
        return handler;
    }
}
