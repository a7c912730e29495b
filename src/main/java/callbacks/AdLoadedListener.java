package callbacks;

import android.app.Activity;
import android.os.Bundle;

import analytics.Analytics;

/**
 * Kind 4: the quiz banner's load-success sink. It logs "BB_R_S" with the serving network, the
 * counterpart of QuizAdCallback's "BB_R_F" failure event.
 */
public final class AdLoadedListener implements app.listeners.AdLoadedListener {
    public final Activity activity;
    public final int kind;

    public AdLoadedListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onAdLoaded(String networkName) {
        if (kind == 4) {
            Bundle bundle = new Bundle();
            bundle.putString("nm", com.facebook.appevents.j_2.n(networkName));
            Analytics.logEvent(activity, "BB_R_S", bundle);
        }
    }
}
