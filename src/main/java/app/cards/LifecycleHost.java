package app.cards;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.ads.NativeAdSlot;
import app.ads2.AdUtils;

/**
 * Holds the recommendation cards of the result page and the native ad shown among them. The cards
 * start invisible; build shows them and loads the native ad into the frame.
 */
public final class LifecycleHost {
    public LinearLayout container;
    public Activity activity;
    public FrameLayout frame;
    /** Set once the cards are shown; a later ad load then refreshes the slot. */
    public boolean ready;
    public NativeAdSlot slot;

    public void build() {
        container.setVisibility(View.VISIBLE);
        slot = AdUtils.loadNativeAd(frame, "N_RS_PE_EN", activity);
        ready = true;
    }
}
