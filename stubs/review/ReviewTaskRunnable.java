/* Stand-in for Play In-App Review's request/bind tasks (copied library code in MainApplication builds them). */
package review;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ReviewTaskRunnable implements Runnable {
    public final Object owner;
    public final TaskCompletionSource source;
    public final Object next;
    public final int kind;

    public ReviewTaskRunnable(Object owner, TaskCompletionSource source, Object next, int kind) {
        this.owner = owner;
        this.source = source;
        this.next = next;
        this.kind = kind;
    }

    @Override
    public void run() {
        // no Play Store service here: the request fails
        source.trySetException(new ReviewRequestException(new Status(-1, "Review Error(-1)")));
    }
}
