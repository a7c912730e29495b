/*
 * Runs one of four follow-up actions on a ChatActivity when a VoidCallback fires, picked by the
 * action number fixed at construction. Action 0 refreshes the chat list, loads an ad and may show
 * one. Action 1 clears the share-reward flag, and action 2 shows a video error toast. Any other
 * action refreshes the count text and resumes counting.
 */
package app.listeners;

import android.widget.Toast;

import app.ads.VoidCallback;
import app.ads2.AdLoader2;
import utils.ActivityUtils;
import com.code.bibleproject.R;
import com.code.bibleproject.activity.ChatActivity;

public final class ChatNotifier implements VoidCallback {
    public final int action;
    public final ChatActivity parent;

    public ChatNotifier(ChatActivity chatActivity, int action) {
        this.action = action;
        this.parent = chatActivity;
    }

    @Override
    public final void invoke() {
        ChatActivity chatActivity = this.parent;
        switch (this.action) {
            case 0:
                int offset = ChatActivity.INITIAL_OFFSET;
                // When ActivityUtils reports that the activity is not active, the adapter refresh,
                // the ad calls and the flag change are all skipped.
                if (ActivityUtils.isActive(chatActivity)) {
                    chatActivity.adapter.notifyDataSetChanged();
                    AdLoader2.loadAd(chatActivity);
                    chatActivity.guideRefreshEnabled = true;
                    // Every third guide message also shows an ad
                    if (chatActivity.guideRefreshCount % 3 == 0) {
                        // A guideRefreshCount of 6 gives a remainder of 0, so the ad shows; a
                        // count of 7 gives 1, so only loadAd runs.
                        AdLoader2.showAd(chatActivity, "I_CT_SW_GM", null, null);
                    }
                }
                return;
            case 1:
                chatActivity.shareRewardShown = false;
                return;
            case 2:
                Toast.makeText(chatActivity, R.string.video_error, 0).show();
                return;
            // This branch catches every action other than 0 to 2; ChatScrollRunnable passes 3.
            default:
                chatActivity.refreshCountText();
                chatActivity.countRefreshPaused = false;
                return;
        }
    }
}
