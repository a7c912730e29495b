package tracking;

import android.util.Log;

import com.appsflyer.attribution.AppsFlyerRequestListener;

/**
 * Result of an attribution event request (kind 20: the quiz level-complete event), written to the
 * log.
 */
public final class ApiCallback implements AppsFlyerRequestListener {
    public final int kind;

    public ApiCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onSuccess() {
        Log.d("ApiCallback", "event " + kind + " sent");
    }

    @Override
    public void onError(int code, String message) {
        Log.w("ApiCallback", "event " + kind + " failed: " + code + " " + message);
    }
}
