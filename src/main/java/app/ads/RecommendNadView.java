/*
 * Renders a general recommendation card from ModelRecommendNAD's static config, by the same steps
 * as the game variant. It differs in these ways: the context is always the application instance,
 * the layout and animation ids differ, and clicks use ItemClickListener code 1. The placeholder
 * drawable, the error logger and the logged event name also differ. loadAd does nothing, so
 * isReady depends only on the model, and render does all the work. destroy stops the animation and
 * drops the view references.
 */
package app.ads;

import android.app.Activity;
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
import com.code.bibleproject.recommend_nad.ConfRecommendNADText;
import com.code.bibleproject.recommend_nad.ConfigRecommendNADImage;
import com.code.bibleproject.recommend_nad.ConfigRecommendNADLottie;
import com.code.bibleproject.recommend_nad.ModelRecommendNAD;
import com.code.bibleproject.recommend_nad.RecommendNADConst;

import java.util.List;
import java.util.Random;

import androidx.constraintlayout.widget.ConstraintSet;
import imagekeys.GlideSignatureKey;
import com.bumptech.glide.Glide;
import app.util.AppHelper;
import app.util3.StringUtils;
import text.StringFormatter;
import analytics.Analytics;

public  final class RecommendNadView extends NativeAdSlot {
     /**
      * Kept so that destroy can pause and cancel the animation, which render sets to repeat
      * forever.
      */
     public LottieAnimationView lottieView;
     /**
      * Set by render and nulled by destroy; it stays attached to the layout it was added to.
      */
     public View nadView;

    @Override
    public final boolean isReady() {
        // Depends only on the model's state, since nothing is loaded here.
        return ModelRecommendNAD.recommendNADIsReady();
    }

    @Override
    public final void loadAd(Activity activity) {

    }

    @Override
    public final void render(ViewGroup layout, String placement, boolean isPaidUser) {
        // Always the application context, unlike the game card, which prefers the current
        // activity.
        MainApplication context = MainApplication.instance;
        // Inflated without attaching; it is added to the layout only at the end of render.
        nadView = LayoutInflater.from(layout.getContext()).inflate(R.layout.layout_nattive_ad_general, layout, false);
        View adViewContainer = nadView.findViewById(R.id.cl_app);
        ImageView ivAppIcon = nadView.findViewById(R.id.iv_app_icon);
        TextView tvAppTitle = nadView.findViewById(R.id.tv_app_title);
        TextView tvAppDescription = nadView.findViewById(R.id.tv_app_description);
        Button btnAction = nadView.findViewById(R.id.btn_action);
        // Both colour strings go through Color.parseColor, which throws on a malformed value and
        // stops render early.
        AppHelper.setButtonBackground(btnAction,
                context.getResources().getDimension(R.dimen.corner_recommend_app_button),
                Color.parseColor(ModelRecommendNAD.confRecommendNAD.style.btnUnSelectedColor),
                Color.parseColor(ModelRecommendNAD.confRecommendNAD.style.btnSelectedColor)
        );
        lottieView = nadView.findViewById(R.id.lottie_nad);
        // repeat forever
        lottieView.setRepeatCount(-1);
        // For paid users the card body is not clickable and only the button opens the target; for
        // others both the card and the button do.
        if (isPaidUser) {
            adViewContainer.setClickable(false);
            if (btnAction != null) {
                btnAction.setOnClickListener(new ItemClickListener(
                        1,
                        context,
                        placement
                ));
            }
        } else {
            adViewContainer.setClickable(true);
            adViewContainer.setOnClickListener(new ItemClickListener(
                    1,
                    context,
                    placement
            ));
            if (btnAction != null) {
                btnAction.setOnClickListener(new ItemClickListener(
                        1,
                        context,
                        placement
                ));
            }
        }
        List<ConfRecommendNADText> nadTextList = ModelRecommendNAD.confRecommendNAD.style.nadTextList;
        // An empty nadTextList makes nextInt throw; otherwise a fresh random entry supplies the
        // title, description and button text on each render.
        ConfRecommendNADText randomObject = nadTextList.get(
                new Random().nextInt(nadTextList.size()));

        tvAppTitle.setText(randomObject.title);
        tvAppDescription.setText(randomObject.description);
        btnAction.setText(randomObject.btnText);
        ConfigRecommendNADImage icon = ModelRecommendNAD.confRecommendNAD.style.icon;

        // Type 1 resolves the url as a drawable name in this package; failures are logged through
        // StringUtils.logError and the icon is left unchanged.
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
                StringUtils.logError("Recommend NAD load icon error", ex, context);
            }
        } else {

            // The Glide signature built from configVersion separates cached images of different
            // config versions; the ver2 placeholder covers both loading and error.
            Glide.with(context)
                    .load("decode:" + ModelRecommendNAD.confRecommendNAD.style.icon.url)
                    .signature(new GlideSignatureKey(ModelRecommendNAD.confRecommendNAD.style.icon.configVersion))
                    .placeholder(R.drawable.icon_nad_placeholder_ver2)
                    .error(R.drawable.icon_nad_placeholder_ver2)
                    .into(ivAppIcon);
        }


        ConfigRecommendNADLottie lottie = ModelRecommendNAD.confRecommendNAD.style.lottie;
        // Type 1 uses the bundled asset animation; otherwise the image folder and data.json are
        // resolved under the inner folder for the lottie configVersion.
        if (lottie.type == 1) {

            //assets
            lottieView.setAnimation(RecommendNADConst.getAssetsFileNameRecommendNADLottie());
            lottieView.playAnimation();
        } else {
            //local

            String imageAssetsFolder = StringFormatter.joinPath(new StringBuilder().append(RecommendNADConst.getInnerFileNameRecommendNADFolder(context)).append("/"), ModelRecommendNAD.confRecommendNAD.style.lottie.configVersion, "/images");
            String jsonPath = StringFormatter.joinPath(new StringBuilder().append(RecommendNADConst.getInnerFileNameRecommendNADFolder(context)).append("/"), ModelRecommendNAD.confRecommendNAD.style.lottie.configVersion, "/data.json");
            AppHelper.loadLottieFromFile(lottieView, imageAssetsFolder, jsonPath);
        }
        ConstraintLayout constraintLayout = nadView.findViewById(R.id.cl_content);
        ConstraintSet constraintSet = new ConstraintSet();
        // Cloning keeps the inflated constraints, so applying the set changes only the animation's
        // dimension ratio.
        constraintSet.clone(constraintLayout);

        // size the animation by the configured width:height ratio
        constraintSet.getConstraint(lottieView.getId()).layout.dimensionRatio = "H," + lottie.width + ":" + lottie.height;
        constraintSet.applyTo(constraintLayout);
        constraintLayout.setConstraintSet(null);
        constraintLayout.requestLayout();
        // Removing the old children first lets repeated renders replace the card instead of adding
        // a second one.
        layout.removeAllViews();
        layout.addView(nadView);
        layout.setVisibility(View.VISIBLE);
        Bundle bundle = new Bundle();
        bundle.putString("ps", placement);
        // The display event carries the placement under the "ps" key.
        Analytics.logEvent(context, "RE_NN_S", bundle);
    }

    @Override
    public final void destroy() {
        if (nadView != null) {
            // Clears the inherited networkName only when a card had been rendered.
            networkName = "";
            nadView = null;
        }

        if (lottieView != null) {
            // Stops the looping animation before releasing it; the null checks let destroy be
            // called again without effect.
            lottieView.pauseAnimation();
            lottieView.cancelAnimation();
            lottieView = null;
        }
    }
}
