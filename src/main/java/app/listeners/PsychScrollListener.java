/*
 * Scroll listener that, until the result screen is unlocked, tries to load a native ad into the ad
 * container whenever that container is on screen, and marks the screen unlocked once a load
 * returns an ad.
 */
package app.listeners;

import android.view.ViewTreeObserver;

import app.ads2.AdUtils;
import app.jigsaw.TaskRunnable;

import com.code.bibleproject.activity.PsychologicalResultActivity;

public final class PsychScrollListener implements ViewTreeObserver.OnScrollChangedListener {

    private final TaskRunnable delegate;

    public PsychScrollListener(TaskRunnable delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onScrollChanged() {

        // The activity comes from the delegate's payload, so that payload must be a
        // PsychologicalResultActivity or the cast throws.
        PsychologicalResultActivity activity = (PsychologicalResultActivity) delegate.payload;
        if(!activity.unlocked) {

            if(activity.adContainer.getGlobalVisibleRect(activity.scrollRect)) {
                if((activity.nativeAd = AdUtils.loadNativeAd(activity.adContainer, "N_P_R_E", activity)) != null) {
                    activity.unlocked = true;
                }
            }
        }
    }
}
