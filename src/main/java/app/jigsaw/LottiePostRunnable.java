package app.jigsaw;

import android.graphics.BitmapFactory;

/**
 * Posted to the jigsaw Lottie view by startJigsaw once it is laid out. Kind 0: the animation's
 * images are drawn from the piece drawable for the number of pieces won (selectedIndex 1 to 10).
 */
public final class LottiePostRunnable implements Runnable {
    public final JigsawController host;
    public final int kind;

    public LottiePostRunnable(JigsawController host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            default: {
                final JigsawController controller = host;
                final int drawableId = JigsawController.pieceDrawableIds[controller.selectedIndex - 1];
                controller.lottieView.setImageAssetDelegate(
                        asset -> BitmapFactory.decodeResource(controller.activity.getResources(), drawableId));
                return;
            }
        }
    }
}
