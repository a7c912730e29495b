/*
 * Builds an AppLovin MAX banner inside a given container and defers its load until the container's
 * layout pass, through LayoutChangeListener mode 0.
 */
package app.ads;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.ads.MaxAdView;
import app.ads.callbacks.Dispatcher;
import com.code.bibleproject.activity.QuizActivity;
import com.code.bibleproject.remote.PrefRemoteConfig;

public final class MaxBannerAdSlot extends BannerAdSlot {
    public MaxAdView adView;
    /**
     * Set by LayoutChangeListener so loadAd is called only once after layout.
     */
    public boolean loaded;
    @Override
    public void destroy() {
        MaxAdView maxAdView = adView;
        if (maxAdView != null) {
            maxAdView.destroy();
            adView = null;
        }
    }
    @Override
    public BannerAdSlot createView(QuizActivity quizActivity, ViewGroup adContainer) {
        adView = new MaxAdView(PrefRemoteConfig.getMaxBADUnit(quizActivity), quizActivity);
        float density = quizActivity.getResources().getDisplayMetrics().density;
        // Width matches the parent and height is 50 dp; at density 2.75 that is round(137.5) = 138
        // pixels.
        adView.setLayoutParams(new FrameLayout.LayoutParams(-1, Math.round((50.0f * density))));
        adContainer.addView(adView);
        adView.setListener(new BannerAdListener(this));
        adView.setRevenueListener(new Dispatcher(this, 7));
        adContainer.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutChangeListener(this, 0));
        return this;
    }
}
