/*
 * Shows the read result screen's content when invoked. Action 0 first sets backHandled to true, so
 * the flag is already set when showContent runs; every other code only shows the content.
 */
package app.listeners;

import com.code.bibleproject.activity.ReadResultActivity;

import app.ads.VoidCallback;

public final class ReadResultCallback implements VoidCallback {

    public final int action;
    public final ReadResultActivity activity;
    public ReadResultCallback(ReadResultActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void invoke() {
        switch (action) {
            case 0:
                activity.backHandled = true;
                activity.showContent();
                break;
            default:
                activity.showContent();
        }
    }
}
