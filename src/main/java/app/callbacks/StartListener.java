package app.callbacks;

import android.util.Log;

import com.appsflyer.attribution.AppsFlyerRequestListener;

/**
 * Result of the attribution start request (kind 24): only logged, the splash goes on either way.
 */
public final class StartListener implements AppsFlyerRequestListener {
    public final int kind;

    public StartListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onSuccess() {
        Log.d("AppsFlyer", "start ok");
    }

    @Override
    public void onError(int code, String message) {
        Log.d("AppsFlyer", "start failed " + code + ": " + message);
    }
}
