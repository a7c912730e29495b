/*
 * Loads one AdMob native ad and renders it into a NativeAdView inflated inside a container
 * supplied by the caller. loadAd sends the ad to SwitchCallback and load events to
 * AdListenerRouter. render populates headline, media, body, call-to-action and icon views,
 * replaces the container's children with the ad view, and fires a one-shot rendered listener. That
 * listener lives on the slot reached through layoutHolder. destroy releases the native ad.
 */
package app.ads;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.Objects;

import revenue.ActionCallback;

// AdMob native ad rendered into a NativeAdView.
public final class NativeAdHolder extends NativeAdSlot {

    /**
     * isReady tests only this field. render dereferences it without a null check, so callers check
     * isReady before rendering.
     */
    public NativeAd nativeAd;

    public NativeAdHolder() {
    }

    @Override
    public final boolean isReady() {
        return nativeAd != null;
    }

    @Override
    public final void loadAd(Activity activity) {
        AdLoader adLoader = new AdLoader.Builder(activity, adUnitId)
                .forNativeAd(new SwitchCallback(this, 0))
                .withAdListener(new AdListenerRouter(this, 1))
                .withNativeAdOptions(
                        new NativeAdOptions.Builder()
                                .setAdChoicesPlacement(1)
                                .setRequestMultipleImages(true)
                                .build())
                .build();

        // The request is built by the shared helper with argument 3; the app-open holder passes 1
        // and the interstitial holder passes 4.
        adLoader.loadAd(AdRequestHelper.buildAdRequest(3));
    }

    @Override
    public final void render(ViewGroup container, String tag, boolean viewOnly) {
        // A new paid-event listener carrying the caller's tag is attached on every render.
        nativeAd.setOnPaidEventListener(new ActionCallback(2, this, tag));

        NativeAdView adView = (NativeAdView) LayoutInflater.from(container.getContext())
                .inflate(2131558762, container, false);

        populateNativeAdView(nativeAd, adView);

        // Existing children are removed first, so repeated renders replace the ad view instead of
        // stacking views.
        container.removeAllViews();
        container.addView(adView);
        container.setVisibility(View.VISIBLE);

        // The rendered listener receives the slot's activity, adapter name and placement id, and
        // is nulled after its single call.
        NativeAdSlot slot = (NativeAdSlot) layoutHolder.target;
        String networkName = slot.networkName;
        AdClickSink renderedCallback = slot.renderedListener;
        if (renderedCallback != null) {
            renderedCallback.onAdClicked(slot.activity, networkName, slot.placementId);
            slot.renderedListener = null;
        }

        // When viewOnly is false the ad stays fully clickable. When it is true, body, icon,
        // headline and media stop taking clicks, while the call-to-action button stays active.
        if (!viewOnly) return;

        disableClickableViews(adView.getBodyView());
        disableClickableViews(adView.getIconView());
        disableClickableViews(adView.getHeadlineView());
        disableClickableViews(adView.getMediaView());
    }

    @Override
    public final void destroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    private void populateNativeAdView(NativeAd ad, NativeAdView adView) {
        // Asset views are registered with the NativeAdView first, so setNativeAd at the end binds
        // the ad to views that are already filled.
        adView.setMediaView(adView.findViewById(2131361888));
        adView.setHeadlineView(adView.findViewById(2131361887));
        adView.setBodyView(adView.findViewById(2131361881));
        adView.setCallToActionView(adView.findViewById(2131361883));
        adView.setIconView(adView.findViewById(2131361880));

        View headlineView = adView.getHeadlineView();
        // requireNonNull throws NullPointerException if the inflated layout lacks a view that was
        // looked up.
        Objects.requireNonNull(headlineView);
        ((TextView) headlineView).setText(ad.getHeadline());

        MediaView mediaView = adView.getMediaView();
        Objects.requireNonNull(mediaView);
        mediaView.setMediaContent(ad.getMediaContent());

        // Body, call-to-action and icon are optional: a null asset hides its view, otherwise the
        // view is made visible again, so a view hidden by an earlier ad is restored.
        if (ad.getBody() == null) {
            View bodyView = adView.getBodyView();
            Objects.requireNonNull(bodyView);
            bodyView.setVisibility(View.GONE);
        } else {
            View bodyView2 = adView.getBodyView();
            Objects.requireNonNull(bodyView2);
            bodyView2.setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(ad.getBody());
        }

        if (ad.getCallToAction() == null) {
            View ctaView = adView.getCallToActionView();
            Objects.requireNonNull(ctaView);
            ctaView.setVisibility(View.GONE);
        } else {
            View ctaView2 = adView.getCallToActionView();
            Objects.requireNonNull(ctaView2);
            ctaView2.setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(ad.getCallToAction());
        }

        if (ad.getIcon() == null) {
            View iconView = adView.getIconView();
            Objects.requireNonNull(iconView);
            iconView.setVisibility(View.GONE);
        } else {
            View iconView2 = adView.getIconView();
            Objects.requireNonNull(iconView2);
            ((ImageView) iconView2).setImageDrawable(ad.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(ad);
    }

    private void disableClickableViews(View view) {
        // Null views are skipped, so a layout without one of these views does not fail here.
        if (view != null) {
            view.setClickable(false);
        }
    }
}
