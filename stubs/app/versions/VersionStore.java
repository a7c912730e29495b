// Stand-in for the Facebook SDK's app activation (AppEventsLogger.activateApp), carried under the
// app name app.versions.VersionStore: nothing is sent; the activation is only logged.
package app.versions;

import android.app.Application;
import android.util.Log;

public final class VersionStore {
    private VersionStore() {
    }

    public static void activate(Application application, String appId) {
        Log.d("FacebookAppEvents", "activateApp");
    }
}
