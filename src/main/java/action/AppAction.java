package action;

import android.util.Log;

import com.code.bibleproject.app.MainApplication;
import com.facebook.appevents.j_2;

import prefs.PrefStore;

// Start-up steps MainApplication runs on its executor; kind selects the step.
public final class AppAction implements Runnable {
    public final int kind;

    public AppAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        MainApplication app = MainApplication.instance;
        switch (kind) {
            case 12:
                // the advertising id and its status were read: keep them for the next start
                PrefStore.put(app, "FILE_NAME_APP", "KEY_NAME_ADID", j_2.b == null ? "" : j_2.b, "");
                PrefStore.put(app, "FILE_NAME_APP", "KEY_NAME_ADID_STATUS", j_2.c == null ? 0 : j_2.c, 0);
                break;
            default:
                Log.d("AppAction", "start step " + kind);
                break;
        }
    }
}
