/*
 * AppLovin MAX native slot: loadAd creates a MaxNativeAdLoader whose NativeAdEventListener stores
 * the loaded ad, isReady reports whether one is stored, render fills the item_max_native layout
 * with that ad inside the container, and destroy releases both the ad and the loader.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.code.bibleproject.R;

import app.revenue.ChannelHolder;

public final class MaxNativeAdSlot extends NativeAdSlot {
    public MaxNativeAdLoader adLoader;
    public MaxAd nativeAd;
    @Override
    public void destroy() {
        MaxNativeAdLoader appLovinNativeAdLoader = adLoader;
        if (appLovinNativeAdLoader != null) {
            // The ad is released through the loader before the loader itself is destroyed.
            appLovinNativeAdLoader.destroy(nativeAd);
            adLoader.destroy();
            adLoader = null;
        }
    }
    @Override
    public boolean isReady() {
        return nativeAd != null;
    }
    @Override
    public void loadAd(Activity activity) {
        adLoader = new MaxNativeAdLoader(adUnitId, activity);
        adLoader.setNativeAdListener(new NativeAdEventListener(this));
        adLoader.loadAd();
    }
    @Override
    public void render(ViewGroup adContainer, String adNetwork, boolean enableClicks) {
        // The revenue listener is attached at render time and given the string passed as
        // adNetwork.
        adLoader.setRevenueListener(new ChannelHolder(this, false, adNetwork, 10));
        Context context = adContainer.getContext();
        // The binder maps the layout's title, body, icon, media, options and call-to-action views
        // to the ad's assets.
        MaxNativeAdView maxNativeAdView = new MaxNativeAdView(new MaxNativeAdViewBinder.Builder(R.layout.item_max_native).setTitleTextViewId(R.id.title_text_view).setBodyTextViewId(R.id.body_text_view).setIconImageViewId(R.id.icon_image_view).setMediaContentViewGroupId(R.id.media_view_container).setOptionsContentViewGroupId(R.id.options_view).setCallToActionButtonId(R.id.cta_button).build(), context);
        adLoader.render(maxNativeAdView, nativeAd);
        // Earlier content is removed so the container holds only this ad view, and the container
        // is made visible.
        adContainer.removeAllViews();
        adContainer.addView(maxNativeAdView);
        adContainer.setVisibility(View.VISIBLE);
        // The slot is reached through layoutHolder's target; its renderedListener fires once with
        // activity, network name and placement, then is cleared so a later render does not report
        // again.
        NativeAdSlot slot = (NativeAdSlot) layoutHolder.target;
        String networkName = slot.networkName;
        AdClickSink renderedListener = slot.renderedListener;
        if (renderedListener != null) {
            renderedListener.onAdClicked(slot.activity, networkName, slot.placementId);
            slot.renderedListener = null;
        }
        // When the flag is true, body, icon, title and media are made non-clickable, so clicks
        // come only from the remaining views such as the call-to-action button.
        if (enableClicks) {
            maxNativeAdView.getBodyTextView().setClickable(false);
            maxNativeAdView.getIconImageView().setClickable(false);
            maxNativeAdView.getTitleTextView().setClickable(false);
            maxNativeAdView.getMediaContentViewGroup().setClickable(false);
        }
    }
}
