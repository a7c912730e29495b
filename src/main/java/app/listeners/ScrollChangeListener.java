/*
 * Loads and refreshes native ads on scroll events for three hosts picked by the action code:
 * DailyDevotionActivity for 0, MorningAndNightPrayerActivity for 1, and the host reached through a
 * DelayedTaskRunnable for other codes. The callback, and for codes 0 and 1 its payload, is cast to
 * match the code, so the constructor arguments must agree with it. Each container follows one
 * pattern: a visible recommendation ad is reset and reloaded, and an empty container is loaded
 * once it comes on screen. The loaded flags and ad references live on the host and are read and
 * written on every scroll event.
 */
package app.listeners;

import android.view.ViewTreeObserver;

import com.code.bibleproject.activity.DailyDevotionActivity;
import com.code.bibleproject.activity.MorningAndNightPrayerActivity;
import com.code.bibleproject.recommend_nad.ModelRecommendGameNAD;
import com.code.bibleproject.recommend_nad.ModelRecommendNAD;

import app.ads.NativeAdSlot;
import app.ads.RecommendGameNadView;
import app.ads.RecommendNadView;
import app.ads2.AdUtils;
import app.home.daily.DelayedTaskRunnable;
import app.jigsaw.TaskRunnable;

public final class ScrollChangeListener implements ViewTreeObserver.OnScrollChangedListener {

    public final int action;
    /**
     * This is a jigsaw TaskRunnable for actions 0 and 1 and a DelayedTaskRunnable for other codes.
     * Only its payload or host is read; it is not run here.
     */
    public final Runnable callback;

    public ScrollChangeListener(Runnable callback,int action) {
        this.action = action;
        this.callback = callback;
    }

    @Override
    public void onScrollChanged() {
        switch (action) {
            case 0: {
                // Refresh step for the first container. It runs only when ads may be shown, an ad
                // is loaded, that ad is a RecommendNadView, and the container is at least partly
                // on screen. The old ad is reset before its reference is replaced by the new load.
                if(AdUtils.canShowAd()) {
                    TaskRunnable taskRunnable = (TaskRunnable) callback;
                    if (((DailyDevotionActivity) taskRunnable.payload).adLoaded && ((DailyDevotionActivity) taskRunnable.payload).bannerAd instanceof RecommendNadView) {
                        // getGlobalVisibleRect returns false when no part of the container is
                        // visible. visibleRect is shared by both containers, and only the boolean
                        // result is used.
                        if (((DailyDevotionActivity) taskRunnable.payload).adContainer.getGlobalVisibleRect(((DailyDevotionActivity) taskRunnable.payload).visibleRect)) {
                            if (((DailyDevotionActivity) taskRunnable.payload).bannerAd != null) {
                                ((DailyDevotionActivity) taskRunnable.payload).bannerAd.reset();
                            }
                            ((DailyDevotionActivity) taskRunnable.payload).bannerAd = AdUtils.loadNativeAd(((DailyDevotionActivity) taskRunnable.payload).adContainer, "N_DL_DV_T", (DailyDevotionActivity) taskRunnable.payload);
                            // A null load result clears adLoaded, so the initial load retries.
                            ((DailyDevotionActivity) taskRunnable.payload).adLoaded = ((DailyDevotionActivity) taskRunnable.payload).bannerAd != null;
                        }
                    }
                }
                // This is the same refresh for the second container, tracked by secondAdLoaded and
                // secondBannerAd.
                if(AdUtils.canShowAd()) {
                    TaskRunnable taskRunnable2 = (TaskRunnable) callback;
                    if (((DailyDevotionActivity) taskRunnable2.payload).secondAdLoaded && ((DailyDevotionActivity) taskRunnable2.payload).secondBannerAd instanceof RecommendNadView) {
                        if (((DailyDevotionActivity) taskRunnable2.payload).secondAdContainer.getGlobalVisibleRect(((DailyDevotionActivity) taskRunnable2.payload).visibleRect)) {
                            if (((DailyDevotionActivity) taskRunnable2.payload).secondBannerAd != null) {
                                ((DailyDevotionActivity) taskRunnable2.payload).secondBannerAd.reset();
                            }
                            ((DailyDevotionActivity) taskRunnable2.payload).secondBannerAd = AdUtils.loadNativeAd(((DailyDevotionActivity) taskRunnable2.payload).secondAdContainer, "N_DL_DV_E", (DailyDevotionActivity) taskRunnable2.payload);
                            ((DailyDevotionActivity) taskRunnable2.payload).secondAdLoaded = ((DailyDevotionActivity) taskRunnable2.payload).secondBannerAd != null;
                        }
                    }
                }
                // First-load step for the first container. It does not check AdUtils.canShowAd()
                // and runs whenever no ad is marked loaded and the container is at least partly
                // visible.
                TaskRunnable taskRunnable3 = (TaskRunnable) callback;
                if (!((DailyDevotionActivity) taskRunnable3.payload).adLoaded) {
                    if (((DailyDevotionActivity) taskRunnable3.payload).adContainer.getGlobalVisibleRect(((DailyDevotionActivity) taskRunnable3.payload).visibleRect)) {
                        ((DailyDevotionActivity) taskRunnable3.payload).bannerAd = AdUtils.loadNativeAd(((DailyDevotionActivity) taskRunnable3.payload).adContainer, "N_DL_DV_T", (DailyDevotionActivity) taskRunnable3.payload);
                        // Only a non-null result sets adLoaded and calls AdUtils.preloadAd on the
                        // activity. A null result leaves adLoaded false, so the next scroll event
                        // tries again.
                        if (((DailyDevotionActivity) taskRunnable3.payload).bannerAd != null) {
                            ((DailyDevotionActivity) taskRunnable3.payload).adLoaded = true;
                            AdUtils.preloadAd((DailyDevotionActivity) taskRunnable3.payload);
                        }
                    }
                }
                // Same first load for the second container under "N_DL_DV_E". Unlike the first
                // container, a success here does not call preloadAd.
                TaskRunnable taskRunnable4 = (TaskRunnable) callback;
                if (!((DailyDevotionActivity) taskRunnable4.payload).secondAdLoaded) {
                    if (((DailyDevotionActivity) taskRunnable4.payload).secondAdContainer.getGlobalVisibleRect(((DailyDevotionActivity) taskRunnable4.payload).visibleRect)) {
                        ((DailyDevotionActivity) taskRunnable4.payload).secondBannerAd = AdUtils.loadNativeAd(((DailyDevotionActivity) taskRunnable4.payload).secondAdContainer, "N_DL_DV_E", (DailyDevotionActivity) taskRunnable4.payload);
                        if (((DailyDevotionActivity) taskRunnable4.payload).secondBannerAd != null) {
                            ((DailyDevotionActivity) taskRunnable4.payload).secondAdLoaded = true;
                        }
                    }
                }
                // Example: on a first scroll where only the second container is visible, both
                // refresh steps skip because nothing is loaded, the first load skips because its
                // container is off screen, and the second container gets its ad.
                break; }
            case 1:
                if(AdUtils.canShowAd()) {
                    TaskRunnable taskRunnable = (TaskRunnable) callback;
                    // The same four steps as action 0 for the prayer screen: adLoaded and adLoader
                    // track the first container, and hasPendingLoad and adLoader2 track the
                    // second.
                    if (((MorningAndNightPrayerActivity) taskRunnable.payload).adLoaded && ((MorningAndNightPrayerActivity) taskRunnable.payload).adLoader instanceof RecommendNadView) {
                        if (((MorningAndNightPrayerActivity) taskRunnable.payload).adContainer.getGlobalVisibleRect(((MorningAndNightPrayerActivity) taskRunnable.payload).visibleRect)) {
                            if (((MorningAndNightPrayerActivity) taskRunnable.payload).adLoader != null) {
                                ((MorningAndNightPrayerActivity) taskRunnable.payload).adLoader.reset();
                            }
                            ((MorningAndNightPrayerActivity) taskRunnable.payload).adLoader = AdUtils.loadNativeAd(((MorningAndNightPrayerActivity) taskRunnable.payload).adContainer, "N_M_N_P_T", (MorningAndNightPrayerActivity) taskRunnable.payload);
                            ((MorningAndNightPrayerActivity) taskRunnable.payload).adLoaded = ((MorningAndNightPrayerActivity) taskRunnable.payload).adLoader != null;
                        }
                    }
                }
                if(AdUtils.canShowAd()) {
                    TaskRunnable taskRunnable2 = (TaskRunnable) callback;
                    // hasPendingLoad serves as the second container's loaded flag. It is set true
                    // only after a non-null load and decides between refresh and first load.
                    if (((MorningAndNightPrayerActivity) taskRunnable2.payload).hasPendingLoad && ((MorningAndNightPrayerActivity) taskRunnable2.payload).adLoader2 instanceof RecommendNadView) {
                        if (((MorningAndNightPrayerActivity) taskRunnable2.payload).adContainer2.getGlobalVisibleRect(((MorningAndNightPrayerActivity) taskRunnable2.payload).visibleRect)) {
                            if (((MorningAndNightPrayerActivity) taskRunnable2.payload).adLoader2 != null) {
                                ((MorningAndNightPrayerActivity) taskRunnable2.payload).adLoader2.reset();
                            }
                            ((MorningAndNightPrayerActivity) taskRunnable2.payload).adLoader2 = AdUtils.loadNativeAd(((MorningAndNightPrayerActivity) taskRunnable2.payload).adContainer2, "N_M_N_P_E", (MorningAndNightPrayerActivity) taskRunnable2.payload);
                            ((MorningAndNightPrayerActivity) taskRunnable2.payload).hasPendingLoad = ((MorningAndNightPrayerActivity) taskRunnable2.payload).adLoader2 != null;
                        }
                    }
                }
                // As in action 0, the first load ignores AdUtils.canShowAd(), and a successful
                // first-container load also calls preloadAd.
                TaskRunnable taskRunnable3 = (TaskRunnable) callback;
                if (!((MorningAndNightPrayerActivity) taskRunnable3.payload).adLoaded) {
                    if (((MorningAndNightPrayerActivity) taskRunnable3.payload).adContainer.getGlobalVisibleRect(((MorningAndNightPrayerActivity) taskRunnable3.payload).visibleRect)) {
                        ((MorningAndNightPrayerActivity) taskRunnable3.payload).adLoader = AdUtils.loadNativeAd(((MorningAndNightPrayerActivity) taskRunnable3.payload).adContainer, "N_M_N_P_T", (MorningAndNightPrayerActivity) taskRunnable3.payload);
                        if (((MorningAndNightPrayerActivity) taskRunnable3.payload).adLoader != null) {
                            ((MorningAndNightPrayerActivity) taskRunnable3.payload).adLoaded = true;
                            AdUtils.preloadAd((MorningAndNightPrayerActivity) taskRunnable3.payload);
                        }
                    }
                }
                TaskRunnable taskRunnable4 = (TaskRunnable) callback;
                // The second container loads under "N_M_N_P_E" and does not call preloadAd.
                if (!((MorningAndNightPrayerActivity) taskRunnable4.payload).hasPendingLoad) {
                    if (((MorningAndNightPrayerActivity) taskRunnable4.payload).adContainer2.getGlobalVisibleRect(((MorningAndNightPrayerActivity) taskRunnable4.payload).visibleRect)) {
                        ((MorningAndNightPrayerActivity) taskRunnable4.payload).adLoader2 = AdUtils.loadNativeAd(((MorningAndNightPrayerActivity) taskRunnable4.payload).adContainer2, "N_M_N_P_E", (MorningAndNightPrayerActivity) taskRunnable4.payload);
                        if (((MorningAndNightPrayerActivity) taskRunnable4.payload).adLoader2 != null) {
                            ((MorningAndNightPrayerActivity) taskRunnable4.payload).hasPendingLoad = true;
                        }
                    }
                }
                break;
            default:
                // Read once and reused by the first two steps. The third step also proceeds when a
                // recommendation ad or a game recommendation ad is ready, even if this is false.
                boolean adEnabled = AdUtils.canShowAd();
                if(adEnabled) {
                    DelayedTaskRunnable delayedTaskRunnable = (DelayedTaskRunnable) callback;
                    // Expiry step: the elapsed time is measured from nativeAdShowTime, and the
                    // slot is emptied only when more than 90,000 ms have passed and the container
                    // has no visible part. The ad is then reset and cleared and isShowGoogleAD is
                    // set false, which lets the last step load a fresh one.
                    if (delayedTaskRunnable.host.isShowGoogleAD) {
                        // drop an ad that has been off screen for more than 90 seconds
                        if (System.currentTimeMillis() - delayedTaskRunnable.host.nativeAdShowTime > 90000L) {
                            DelayedTaskRunnable delayedTaskRunnable2 = (DelayedTaskRunnable) callback;
                            if (!delayedTaskRunnable2.host.mContentFrameLayout.getGlobalVisibleRect(delayedTaskRunnable2.host.mRect)) {
                                NativeAdSlot nativeAdSlot = ((DelayedTaskRunnable) callback).host.loadedNativeAd;
                                // Example: an ad shown at t = 0 is cleared if the container is off
                                // screen at 95 s, and kept if it is off screen at 60 s.
                                if (nativeAdSlot != null) {
                                    nativeAdSlot.reset();
                                    ((DelayedTaskRunnable) callback).host.loadedNativeAd = null;
                                }
                                ((DelayedTaskRunnable) callback).host.isShowGoogleAD = false;
                            }
                        }
                    }
                }
                if(adEnabled) {
                    DelayedTaskRunnable delayedTaskRunnable3 = (DelayedTaskRunnable) callback;
                    // Refresh step: only a RecommendNadView or RecommendGameNadView is reset and
                    // reloaded while visible. nativeAdShowTime is not updated here, so a refreshed
                    // ad keeps the original show time for the expiry check.
                    if (delayedTaskRunnable3.host.isShowGoogleAD && (delayedTaskRunnable3.host.loadedNativeAd instanceof RecommendNadView || delayedTaskRunnable3.host.loadedNativeAd instanceof RecommendGameNadView)) {
                        DelayedTaskRunnable delayedTaskRunnable4 = (DelayedTaskRunnable) callback;
                        if (delayedTaskRunnable4.host.mContentFrameLayout.getGlobalVisibleRect(delayedTaskRunnable4.host.mRect)) {
                            if (((DelayedTaskRunnable) callback).host.loadedNativeAd != null) {
                                ((DelayedTaskRunnable) callback).host.loadedNativeAd.reset();
                            }
                            ((DelayedTaskRunnable) callback).host.loadedNativeAd = AdUtils.loadNativeAd(((DelayedTaskRunnable) callback).host.mContentFrameLayout, "N_M_TD_T", ((DelayedTaskRunnable) callback).host.getActivity());
                            // isShowGoogleAD is already true on this path; a null result leaves
                            // loadedNativeAd null and the flag unchanged.
                            if (((DelayedTaskRunnable) callback).host.loadedNativeAd != null) {
                                ((DelayedTaskRunnable) callback).host.isShowGoogleAD = true;
                            }
                        }
                    }
                }
                // First-load step: it runs when nothing is marked as showing and the container is
                // at least partly visible. A success records the show time that the expiry step
                // measures from.
                if (adEnabled || ModelRecommendNAD.recommendNADIsReady() || ModelRecommendGameNAD.recommendGameNADIsReady()) {
                    DelayedTaskRunnable delayedTaskRunnable5 = (DelayedTaskRunnable) callback;
                    if (!delayedTaskRunnable5.host.isShowGoogleAD && delayedTaskRunnable5.host.mContentFrameLayout.getGlobalVisibleRect(delayedTaskRunnable5.host.mRect)) {
                        ((DelayedTaskRunnable) callback).host.loadedNativeAd = AdUtils.loadNativeAd(((DelayedTaskRunnable) callback).host.mContentFrameLayout, "N_M_TD_T", ((DelayedTaskRunnable) callback).host.getActivity());
                        if (((DelayedTaskRunnable) callback).host.loadedNativeAd != null) {
                            ((DelayedTaskRunnable) callback).host.isShowGoogleAD = true;
                            ((DelayedTaskRunnable) callback).host.nativeAdShowTime = System.currentTimeMillis();
                        }
                    }
                }
        }

    }
}
