/*
 * A ResultCallback that sends a successful response body to one of two handlers, chosen by the int
 * passed at construction. Each handler also receives the stored Context.
 */
package com.code.bibleproject.remote;

import android.content.Context;

import callback.ResultCallback;

public final class SuccessDispatcher implements ResultCallback {
    /**
     * Only 0 has its own case; every other value, including 1, goes to the config handler.
     */
    public final int target;
    public final Context context;


    public SuccessDispatcher(Context context, int i) {
        this.target = i;
        this.context = context;
    }

    // target 0 handles the signup response, anything else the app config response
    @Override
    public final void onSuccess(String str) {
        switch (target) {
            case 0:
                MgrRegister.handleRegisterResponse(context, str);
                return;
            default:
                PrefRemote.handleConfigResponse(context, str);
                return;
        }
    }
}
