// Stand-in for the AppLovin MAX class MaxNativeAdView: inflates the binder's layout and hands out
// its views; nothing is filled in.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Only inflates the binder's layout and looks up its views by id; unlike MAX, no ad assets are
 * ever put into them.
 */
public class MaxNativeAdView extends FrameLayout {
    private final MaxNativeAdViewBinder binder;

    public MaxNativeAdView(MaxNativeAdViewBinder binder, Context context) {
        super(context);
        this.binder = binder;
        LayoutInflater.from(context).inflate(binder.layoutResourceId, this, true);
    }

    public TextView getTitleTextView() {
        return findViewById(binder.titleTextViewId);
    }

    public TextView getBodyTextView() {
        return findViewById(binder.bodyTextViewId);
    }

    public ImageView getIconImageView() {
        return findViewById(binder.iconImageViewId);
    }

    public ViewGroup getMediaContentViewGroup() {
        return findViewById(binder.mediaContentViewGroupId);
    }

    public ViewGroup getOptionsContentViewGroup() {
        return findViewById(binder.optionsContentViewGroupId);
    }

    public Button getCallToActionButton() {
        return findViewById(binder.callToActionButtonId);
    }
}
