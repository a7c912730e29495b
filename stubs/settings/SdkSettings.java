// Stand-in for the Facebook SDK's app events flush setting (AppEventsLogger.getFlushBehavior): only lets the copy of that SDK code which
// task/TaskRunnable.kt carries merged in compile; the app never runs that branch.
package settings;

import com.facebook.appevents.k_2;

public class SdkSettings {
    public static k_2 getFlushMode() {
        return k_2.AUTO;
    }
}
