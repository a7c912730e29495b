package callbacks;

import android.app.Activity;

import com.code.bibleproject.activity.MainActivity;

import app.util.OverlayPermission;

// A step run once a permission watch ends; kind selects the screen:
// 4 the Me page, after the overlay permission request: back to the Me page once it is granted.
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final Activity activity;

    public DispatchRunnable(int kind, Object owner, Activity activity) {
        this.kind = kind;
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity != null && OverlayPermission.isGranted(activity)) {
            MainActivity.launchAtPosition(4, activity);
        }
    }
}
