package app.effects;

import android.view.View;

import com.code.bibleproject.activity.ChatActivity;

import app.ads.applovin.AppCallbacks;
import app.jigsaw.TaskRunnable;
import app.share.ShareRewardHolder;

/**
 * Start (kind 0) and end (kind 1) of the flight of the chat reward popup (target TaskRunnable
 * step 10). At the end the popup closes, the chat count is refreshed and the popup's callback runs.
 */
public final class ChatFlyCallback implements Runnable {
    public final TaskRunnable target;
    public final int kind;

    public ChatFlyCallback(TaskRunnable target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        ShareRewardHolder holder = (ShareRewardHolder) ((AppCallbacks) target.payload).target;
        View flying = (View) holder.popupTsRoundNext;
        if (kind == 0) {
            flying.setVisibility(View.VISIBLE);
            return;
        }
        flying.setVisibility(View.INVISIBLE);
        ((View) holder.rootView).setVisibility(View.GONE);
        ((ChatActivity) holder.context).refreshCountText();
        if (holder.callback != null) {
            holder.callback.invoke();
        }
    }
}
