package app.reward;

import android.view.View;

import app.ads.VoidCallback;
import app.share.ShareRewardHolder;

/**
 * Runs when the last part of the reward popup starts moving: the count badge appears.
 */
public final class HolderTask implements VoidCallback {
    public final ShareRewardHolder holder;

    public HolderTask(ShareRewardHolder holder) {
        this.holder = holder;
    }

    @Override
    public void invoke() {
        ((View) holder.popupTsFire).setVisibility(View.VISIBLE);
    }
}
