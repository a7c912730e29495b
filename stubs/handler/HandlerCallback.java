// Stand-in: only lets the library code that app/ads/callbacks/AdCallbackHub carries merged in
// compile (Firebase Crashlytics breadcrumbs, a component registry, AppCompat window insets; names.md
// B.0); the app never runs it.
package handler;

import android.os.Handler;
import android.os.Message;

public class HandlerCallback implements Handler.Callback {
    public final Object target;
    public final int kind;

    public HandlerCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }
}
