package app.actions;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import app.ads.VoidCallback;
import app.share.ShareRewardHolder;

import analytics.Analytics;

/**
 * Runs at the end of a popup animation; kind 21 is the chat reward popup: the chats it shows are
 * granted, the count on the screen is refreshed and the popup closes shortly after.
 */
public final class HolderAction implements VoidCallback {
    private static final long CLOSE_DELAY_MILLIS = 1200;

    public final ShareRewardHolder holder;
    public final int kind;

    public HolderAction(ShareRewardHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void invoke() {
        switch (kind) {
            default: {
                Activity activity = (Activity) holder.context;
                View fire = (View) holder.popupTsFire;
                // The popup writes the granted number into its count badge (showRewardPopup).
                int count = Integer.parseInt(((TextView) fire.findViewById(2131363818)).getText().toString());
                Analytics.addChatCount(count, activity);
                ((TextView) holder.countView).setText(String.valueOf(Analytics.getChatCount(activity)));
                View root = (View) holder.rootView;
                root.postDelayed(() -> {
                    root.setVisibility(View.GONE);
                    if (holder.callback != null) {
                        holder.callback.invoke();
                    }
                }, CLOSE_DELAY_MILLIS);
                break;
            }
        }
    }
}
