/*
 * Scroll listener that loads the daily plan native ad into the activity's frame layout once that
 * layout is at least partly visible on screen. It shares two activity fields: pendingTask holds
 * the current ad slot and chapterFinished marks that a load produced one. While the current ad is
 * valid, a recommendation placeholder in the slot is reset and swapped for a real ad.
 */
package app.listeners;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import app.ads.NativeAdSlot;
import app.ads.RecommendNadView;
import app.ads2.AdUtils;

import com.code.bibleproject.activity.DailyPlanActivity;

// ========================================
// DailyPlan
// ========================================

/**
 * Loads the daily plan native ad once its container scrolls into view.
 */
public final class DailyPlanScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final DailyPlanActivity activity;
    public final Rect visibleRect;

    public DailyPlanScrollListener(DailyPlanActivity activity, Rect visibleRect) {
        this.activity = activity;
        this.visibleRect = visibleRect;
    }

    @Override
    public void onScrollChanged() {
        boolean adValid = AdUtils.isCurrentAdValid();
        // Replace a recommendation placeholder with a real native ad
        if (adValid && activity.chapterFinished && activity.pendingTask instanceof RecommendNadView
                && activity.frameLayout.getGlobalVisibleRect(this.visibleRect)) {
            NativeAdSlot slot = activity.pendingTask;
            if (slot != null) {
                slot.reset();
            }
            activity.pendingTask = AdUtils.loadNativeAd(activity.frameLayout, "N_DA_PL", activity);
            // If the loader returns null, chapterFinished becomes false, and the next scroll that
            // finds the layout visible retries through the branch below.
            activity.chapterFinished = activity.pendingTask != null;
            return;
        }
        if (!activity.chapterFinished && activity.frameLayout.getGlobalVisibleRect(this.visibleRect)) {
            activity.pendingTask = AdUtils.loadNativeAd(activity.frameLayout, "N_DA_PL", activity);
            if (activity.pendingTask != null) {
                activity.chapterFinished = true;
            }
        }
    }
}
