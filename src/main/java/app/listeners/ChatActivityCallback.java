/*
 * Handles a rewarded ad on the chat screen that could not be shown: count refreshing resumes and
 * an error toast appears.
 */
package app.listeners;

import android.widget.Toast;

import app.ads.VoidCallback;

import com.code.bibleproject.R;
import com.code.bibleproject.activity.ChatActivity;

/**
 * Callbacks of the chat screen's rewarded ad; kind 2 runs when no ad could be shown.
 */
public final class ChatActivityCallback implements VoidCallback {
    public final ChatActivity activity;
    public final int kind;

    public ChatActivityCallback(ChatActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void invoke() {
        switch (kind) {
            // Every kind takes this branch.
            default:
                // runOnUiThread lets invoke be called from any thread while the flag and toast
                // change on the UI thread.
                activity.runOnUiThread(() -> {
                    activity.countRefreshPaused = false;
                    Toast.makeText(activity, R.string.video_error, Toast.LENGTH_SHORT).show();
                });
                break;
        }
    }
}
