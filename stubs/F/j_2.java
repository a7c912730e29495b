// Stand-in: only lets the library code that app/signals/TaskRunnable carries merged in compile
// (kotlinx.coroutines, androidx.core/work/room, Material text-field internals; names.md B.0/B.7);
// the app never runs it.
package F;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

// ActivityRecreator.LifecycleCheckCallbacks
public class j_2 implements Application.ActivityLifecycleCallbacks {
    public Object b;

    public void onActivityCreated(Activity activity, Bundle state) {
    }

    public void onActivityStarted(Activity activity) {
    }

    public void onActivityResumed(Activity activity) {
    }

    public void onActivityPaused(Activity activity) {
    }

    public void onActivityStopped(Activity activity) {
    }

    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    public void onActivityDestroyed(Activity activity) {
    }
}
