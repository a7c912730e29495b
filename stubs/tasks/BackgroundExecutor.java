/* Stand-in for Play Core's listener that drops a finished request from the connection (copied library code in MainApplication). */
package tasks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import connection.ReviewServiceConnection;

public final class BackgroundExecutor implements OnCompleteListener {
    public final int kind;
    public final ReviewServiceConnection connection;
    public final TaskCompletionSource source;

    public BackgroundExecutor(int kind, ReviewServiceConnection connection, TaskCompletionSource source) {
        this.kind = kind;
        this.connection = connection;
        this.source = source;
    }

    @Override
    public void onComplete(Task task) {
        synchronized (connection.lock) {
            connection.pendingSources.remove(source);
        }
    }
}
