/*
 * Renders a recommendation card built from ModelRecommendGameNAD's static config into a given
 * layout. isReady defers to the model and loadAd does nothing, so all work happens in render.
 * render picks random texts, colours the button, and loads the icon from a drawable or through
 * Glide. It then plays a looping Lottie animation from assets or files, sized by a configured
 * ratio. The card replaces the layout's children and a display event is logged with the placement.
 * Clicks go to ItemClickListener with code 0, and destroy stops the animation and drops the view
 * references.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.code.bibleproject.R;
import com.code.bibleproject.app.MainApplication;
import com.code.bibleproject.app.MgrLifecycle;
import com.code.bibleproject.recommend_nad.ConfRecommendNADText;
import com.code.bibleproject.recommend_nad.ConfigRecommendNADImage;
import com.code.bibleproject.recommend_nad.ConfigRecommendNADLottie;
import com.code.bibleproject.recommend_nad.ModelRecommendGameNAD;
import com.code.bibleproject.recommend_nad.RecommendGameNADConst;

import java.util.List;
import java.util.Random;

import androidx.constraintlayout.widget.ConstraintSet;
import imagekeys.GlideSignatureKey;
import com.bumptech.glide.Glide;
import app.util.AppHelper;
import text.StringFormatter;
import analytics.Analytics;

public final class RecommendGameNadView extends NativeAdSlot {
    /**
     * Kept so that destroy can stop the endlessly looping animation.
     */
    public LottieAnimationView lottieView;
    /**
     * Non-null between render and destroy; destroy drops the reference but does not detach the
     * view from the layout.
     */
    public View nadView;
    @Override
    public final boolean isReady() {
        // Readiness depends only on the model, because loadAd fetches nothing.
        return ModelRecommendGameNAD.recommendGameNADIsReady();
    }

    @Override
    public final void loadAd(Activity activity) {

    }

    @Override
    public final void render(ViewGroup layout, String placement, boolean isPaidUser) {
        // Prefers the currently tracked activity as context and falls back to the application
        // instance when none is tracked.
        Context context = MgrLifecycle.currentActivity != null ? MgrLifecycle.currentActivity : MainApplication.instance;
        // Inflated with attachToRoot false, so the card joins the layout only at the end, after
        // the old children are removed.
        nadView = LayoutInflater.from(layout.getContext()).inflate(R.layout.layout_nattive_ad_for_recommend_game, layout, false);
        View adViewContainer = nadView.findViewById(R.id.cl_app);
        ImageView ivAppIcon = nadView.findViewById(R.id.iv_app_icon);
        TextView tvAppTitle = nadView.findViewById(R.id.tv_app_title);
        TextView tvAppDescription = nadView.findViewById(R.id.tv_app_description);
        Button btnAction = nadView.findViewById(R.id.btn_action);
        // Color.parseColor throws IllegalArgumentException for a malformed colour string, which
        // would stop render before anything is shown.
        AppHelper.setButtonBackground(btnAction,
                context.getResources().getDimension(R.dimen.corner_recommend_app_button),
                Color.parseColor(ModelRecommendGameNAD.confRecommendGameNAD.style.btnUnSelectedColor),
                Color.parseColor(ModelRecommendGameNAD.confRecommendGameNAD.style.btnSelectedColor)
                );
        lottieView = nadView.findViewById(R.id.lottie);
        // repeat forever
        lottieView.setRepeatCount(-1);
        // Paid users can open the target only through the button; other users can tap anywhere on
        // the card or on the button.
        if (isPaidUser) {
            adViewContainer.setClickable(false);
            if (btnAction != null) {
                btnAction.setOnClickListener(new ItemClickListener(
                        0,
                                context,
                                placement
                ));
            }
        } else {
            adViewContainer.setClickable(true);
            adViewContainer.setOnClickListener(new ItemClickListener(
                    0,
                    context,
                    placement
            ));

            if (btnAction != null) {
                btnAction.setOnClickListener(new ItemClickListener(
                        0,
                        context,
                        placement
                ));
            }
        }
        List<ConfRecommendNADText> nadTextList = ModelRecommendGameNAD.confRecommendGameNAD.style.nadTextList;
        // nextInt needs a positive bound, so an empty nadTextList throws here; with three entries
        // the index is 0, 1 or 2, chosen anew on each render.
        ConfRecommendNADText randomObject = nadTextList.get(
                new Random().nextInt(nadTextList.size()));

        tvAppTitle.setText(randomObject.title);
        tvAppDescription.setText(randomObject.description);
        btnAction.setText(randomObject.btnText);
        ConfigRecommendNADImage icon = ModelRecommendGameNAD.confRecommendGameNAD.style.icon;

        // For type 1 the url is looked up as a drawable resource name in this package; any
        // exception is logged and the icon is left as inflated.
        if (icon.type == 1) {
            try {
                ivAppIcon.setImageResource(
                        context.getResources().getIdentifier(
                                icon.url,
                                "drawable",
                                context.getPackageName()
                        )
                );
            } catch (Exception ex) {
                com.facebook.applinks.b_2.b(context, "RecommendGameNAD load icon error" + ex);
            }
        } else {

            // Other types load through Glide, where the configVersion signature makes a new config
            // version bypass the cached image; the placeholder shows while loading and on error.
            Glide.with(context)
                    .load("decode:" + ModelRecommendGameNAD.confRecommendGameNAD.style.icon.url)
                    .signature(new GlideSignatureKey(ModelRecommendGameNAD.confRecommendGameNAD.style.icon.configVersion))
                    .placeholder(R.drawable.icon_nad_placeholder)
                    .error(R.drawable.icon_nad_placeholder)
                    .into(ivAppIcon);
        }


        ConfigRecommendNADLottie lottie = ModelRecommendGameNAD.confRecommendGameNAD.style.lottie;
        // Type 1 plays the bundled asset animation; otherwise the image folder and data.json paths
        // are built from the inner folder and the lottie configVersion.
        if (lottie.type == 1) {

            //assets
            lottieView.setAnimation(RecommendGameNADConst.getAssetsFileNameRecommendGameNADLottie());
            lottieView.playAnimation();
        } else {
            //local

            String imageAssetsFolder = StringFormatter.joinPath(new StringBuilder().append(RecommendGameNADConst.getInnerFileNameRecommendGameNADFolder(context)).append("/"), ModelRecommendGameNAD.confRecommendGameNAD.style.lottie.configVersion, "/images");
            String jsonPath = StringFormatter.joinPath(new StringBuilder().append(RecommendGameNADConst.getInnerFileNameRecommendGameNADFolder(context)).append("/"), ModelRecommendGameNAD.confRecommendGameNAD.style.lottie.configVersion, "/data.json");
            AppHelper.loadLottieFromFile(lottieView, imageAssetsFolder, jsonPath);
        }
        ConstraintLayout constraintLayout = nadView.findViewById(R.id.cl_content);
        ConstraintSet constraintSet = new ConstraintSet();
        // Cloning first keeps every inflated constraint, so only the animation's ratio changes
        // when the set is applied.
        constraintSet.clone(constraintLayout);

        // size the animation by the configured width:height ratio
        constraintSet.getConstraint(lottieView.getId()).layout.dimensionRatio = "H," + lottie.width + ":" + lottie.height;
        constraintSet.applyTo(constraintLayout);
        constraintLayout.setConstraintSet(null);
        constraintLayout.requestLayout();
        // Clearing first means a repeated render replaces the earlier card instead of stacking
        // another one.
        layout.removeAllViews();
        layout.addView(nadView);
        layout.setVisibility(View.VISIBLE);
        Bundle bundle = new Bundle();
        bundle.putString("ps", placement);
        // Logged only after the card is attached and visible.
        Analytics.logEvent(context, "RE_G_NN_S", bundle);
    }

    @Override
    public final void destroy() {
        if (nadView != null) {
            // networkName, inherited from NativeAdSlot, is reset only when a card had been
            // rendered.
            networkName = "";
            nadView = null;
        }

        if (lottieView != null) {
            // Stopping the animation before dropping the reference ends the infinite loop set in
            // render; the null checks make further destroy calls do nothing.
            lottieView.pauseAnimation();
            lottieView.cancelAnimation();
            lottieView = null;
        }
    }
}
