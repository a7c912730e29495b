package app.util;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieListener;

// Shows a loaded Lottie composition in its view and plays it (kind 0, the only kind used).
public final class LottieResultListener implements LottieListener<LottieComposition> {
    public final LottieAnimationView view;
    public final int kind;

    public LottieResultListener(LottieAnimationView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onResult(LottieComposition composition) {
        view.setComposition(composition);
        view.playAnimation();
    }
}
