/*
 * Drives the jigsaw reveal screen. The constructor binds views and loads sizes, and startJigsaw
 * snapshots the player's progress, advances the shared JigsawState and plays the Lottie intro. The
 * static reveal methods then mark pieces as shown and redraw the snapshot board's background with
 * the still hidden pieces cut out. The piece lists are JigsawState's static lists shared by every
 * controller, while the shown lists and order lists belong to each controller. Drawing needs
 * canvas to be set, and the follow-up steps run later through runnables scheduled on the
 * background executor.
 */
package app.jigsaw;

import app.ads.VoidCallback;
import analytics.Analytics;
import app.executor.BackgroundExecutor;
import sound.SoundPlayer;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public final class JigsawController {

    public View rootView;
    public Activity activity;
    public VoidCallback callback;

    public View contentView;
    public View jigsawContainer;
    public View startButton;
    public View retryButton;
    public View backButton;
    public View hintView;

    public ImageView hintImageLeft;
    public ImageView hintImageRight;
    public ImageView previewImage;
    public ImageView thumbnailImage;

    public LottieAnimationView lottieView;

    public JigsawProgress progress;

    public ImageView[] thumbnails;
    public ImageView[] pieceViews;

    /**
     * Entry i gives the view that is stored in pieceViews[i].
     */
    public final static int[] pieceViewIds = {2131362687, 2131362688, 2131362689, 2131362690, 2131362691, 2131362692, 2131362693, 2131362694, 2131362695, 2131362696};
    public final static int[] pieceDrawableIds = {2131231648, 2131231650, 2131231651, 2131231652, 2131231653, 2131231654, 2131231655, 2131231656, 2131231657, 2131231649};
    /**
     * Entry i gives the view that is stored in thumbnails[i].
     */
    public final static int[] thumbViewIds = {2131362703, 2131362704, 2131362705, 2131362706};

    /**
     * The same list object as JigsawState.smallPieces, not a copy; pieces are taken from it by
     * index.
     */
    public ArrayList<JigsawPieceSmall> smallPieces;
    /**
     * Small pieces this controller has revealed; entries are only ever added, so each piece is
     * revealed at most once per controller.
     */
    public ArrayList<JigsawPieceSmall> shownSmallPieces;
    /**
     * Maps reveal positions 0 to 19 to indexes in smallPieces; initViews fills it in ascending
     * order.
     */
    public ArrayList<Integer> smallPieceOrder;

    public ArrayList<JigsawPieceLarge> largePieces;
    public ArrayList<JigsawPieceLarge> shownLargePieces;
    /**
     * Maps reveal positions 0 to 3 to indexes in largePieces, filled in ascending order.
     */
    public ArrayList<Integer> pieceOrder;

    /**
     * Dimension-resource values that place small pieces; gridItemHeight turns them into the piece
     * bitmap's pixel scale.
     */
    public float gridItemHeight, gridScale, gridOffset, spacing;
    /**
     * tileHeight, tileWidth and the scale and offset values place large pieces in the same
     * dimension units.
     */
    public float tileHeight, tileWidth, scaleX, scaleY, pieceOffsetX, pieceOffsetY, dotSize, dotSpacing, dotSizeSelected, dotSizeOther;

    /**
     * Almost fully desaturated paint, with saturation 0.05.
     */
    public Paint grayPaint;
    /**
     * XOR transfer mode: where an opaque piece overlaps the opaque background, both become
     * transparent, which cuts the piece's shape out of the board.
     */
    public Paint xferPaint;
    /**
     * The reveal methods draw into this; while it is null they only update the shown lists.
     */
    public Canvas canvas;

    /**
     * Set as the preview image after each reveal.
     */
    public Bitmap composedBitmap;

    public Bitmap blankBitmap;

    /**
     * While this is false, each reveal plays a sound.
     */
    public boolean initialized;

    /**
     * The last value passed to startJigsaw.
     */
    public int selectedIndex;

    /**
     * The lists must exist before initViews runs, because it appends the order indexes to them;
     * the activity is cast from rootView's context, so rootView must belong to an Activity.
     */
    public JigsawController(View rootView, VoidCallback callback) {
        largePieces = JigsawState.largePieces;
        shownLargePieces = new ArrayList<>();
        pieceOrder = new ArrayList<>();
        thumbnails = new ImageView[4];
        smallPieces = JigsawState.smallPieces;
        shownSmallPieces = new ArrayList<>();
        smallPieceOrder = new ArrayList<>();
        pieceViews = new ImageView[10];
        initialized = false;
        this.rootView = rootView;
        this.activity = (Activity) rootView.getContext();
        this.callback = callback;
        initViews();
    }

    /**
     * Loads every size from dimension resources, builds both paints and binds views and click
     * handlers; it appends to the order lists, so it should run once per controller.
     */
    public final void initViews() {
        Activity activity = this.activity;
        android.support.v4.media.session.a_2.t(activity);

        // Identity order: position i reveals piece i.
        for (int i = 0; i < 20; i++) smallPieceOrder.add(i);

        gridItemHeight = activity.getResources().getDimension(2131166629);
        gridScale = activity.getResources().getDimension(2131166627);
        gridOffset = activity.getResources().getDimension(2131166628);
        spacing = activity.getResources().getDimension(2131166596);

        for (int i = 0; i < 4; i++) pieceOrder.add(i);

        tileHeight = activity.getResources().getDimension(2131166650);
        tileWidth = activity.getResources().getDimension(2131166653);
        scaleX = activity.getResources().getDimension(2131166651);
        scaleY = activity.getResources().getDimension(2131166652);
        pieceOffsetX = activity.getResources().getDimension(2131166662);
        pieceOffsetY = activity.getResources().getDimension(2131166663);

        dotSize = activity.getResources().getDimension(2131166194);
        dotSpacing = activity.getResources().getDimension(2131166195);
        dotSizeSelected = activity.getResources().getDimension(2131166196);
        dotSizeOther = activity.getResources().getDimension(2131166197);

        grayPaint = new Paint();
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0.05f);
        grayPaint.setColorFilter(new ColorMatrixColorFilter(matrix));

        xferPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        xferPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.XOR));

        View root = rootView;

        lottieView = root.findViewById(2131362682);

        TextView title = root.findViewById(2131361882);
        ImageView closeButton = root.findViewById(2131362092);

        hintView = root.findViewById(2131362708);
        hintImageLeft = root.findViewById(2131362698);
        hintImageRight = root.findViewById(2131362699);
        ImageView firstPieceView = root.findViewById(2131362687);
        contentView = root.findViewById(2131362725);
        thumbnailImage = root.findViewById(2131362723);
        previewImage = root.findViewById(2131362724);

        ImageView firstThumbView = root.findViewById(2131362703);

        jigsawContainer = root.findViewById(2131362681);
        startButton = jigsawContainer.findViewById(2131362711);
        retryButton = jigsawContainer.findViewById(2131362701);
        backButton = jigsawContainer.findViewById(2131362684);

        startButton.setClipToOutline(true);
        retryButton.setClipToOutline(true);

        // ClickHandler codes 0, 1 and 2 tell the back, retry and start buttons apart.
        backButton.setOnClickListener(new ClickHandler(this, 0));
        retryButton.setOnClickListener(new ClickHandler(this, 1));
        startButton.setOnClickListener(new ClickHandler(this, 2));

        // pieceViews and thumbnails follow the order of their id tables.
        for (int i = 0; i < 10; i++) {
            ImageView imgv = root.findViewById(pieceViewIds[i]);
            pieceViews[i] = imgv;
        }

        for (int i = 0; i < 4; i++) {
            ImageView imgv = root.findViewById(thumbViewIds[i]);
            thumbnails[i] = imgv;
        }
    }

    /**
     * index is the number of pieces added to the shared progress by advanceProgress.
     */
    public final void startJigsaw(int index) {
        Analytics.logEvent(this.activity, "D_C_P_S", null);

        selectedIndex = index;

        // Snapshot of the progress before it is advanced
        JigsawProgress current = JigsawState.currentProgress;
        // A fresh object is needed because advanceProgress changes the shared currentProgress in
        // place. For example, board 1 piece 3 stays 1 and 3 here even when the advance moves the
        // state to board 2, so getProgressBitmap still draws board 1.
        JigsawProgress newProgress = new JigsawProgress();

        newProgress.workingIndex = current.workingIndex;
        newProgress.currentPiece = current.currentPiece;

        this.progress = newProgress;

        JigsawState.advanceProgress(index, this.activity);

        // Hiding the views and clearing their animations resets anything left visible or
        // mid-animation by a previous run.
        lottieView.setVisibility(View.INVISIBLE);
        hintView.setVisibility(View.INVISIBLE);
        contentView.setVisibility(View.INVISIBLE);
        jigsawContainer.setVisibility(View.INVISIBLE);

        lottieView.clearAnimation();
        hintView.clearAnimation();
        contentView.clearAnimation();
        jigsawContainer.clearAnimation();

        rootView.setVisibility(View.VISIBLE);
        startButton.setVisibility(View.VISIBLE);

        // The post happens only for index 1 to 10; other values skip it but still play the
        // animation.
        if (selectedIndex >= 1 && selectedIndex <= 10) lottieView.post(new LottiePostRunnable(this, 0));

        lottieView.setVisibility(View.VISIBLE);

        lottieView.addAnimatorListener(new AnimatorEndListener(this, 0));

        lottieView.playAnimation();

        SoundPlayer.play(2131820567);

        // Follow-up task 1 runs one second later on the background executor.
        BackgroundExecutor.executor.schedule(new TaskRunnable(this, 1), 1000L, TimeUnit.MILLISECONDS);
    }

    /**
     * Marks up to count hidden small pieces as shown, walking positions 0 to 19 of
     * smallPieceOrder. A count of 0 or less still reveals one piece, because the count check comes
     * after the add. Example: with positions 0 to 4 shown and count 3, positions 5, 6 and 7 are
     * revealed.
     */
    public static void revealSmallPieces(JigsawController controller, int count) {
        if (!controller.initialized) SoundPlayer.play(2131820563);

        ArrayList<JigsawPieceSmall> pieceList = controller.smallPieces;
        ArrayList<JigsawPieceSmall> shownList = controller.shownSmallPieces;

        int revealed = 0;
        JigsawPieceSmall selectedPiece = null;
        ArrayList<JigsawPieceSmall> itemList = new ArrayList<>();

        for (int i = 0; i < 20; i++) {
            int randomIndex = controller.smallPieceOrder.get(i);

            // selectedPiece ends as the last piece visited, which is an already shown piece when
            // none were hidden; its bitmap only supplies the scale below.
            selectedPiece = pieceList.get(randomIndex);

            if (!shownList.contains(selectedPiece)) {
                shownList.add(selectedPiece);
                revealed++;
                itemList.add(selectedPiece);
                if (revealed >= count) break;
            }
        }

        // The shown list is already updated when this returns, so a missing canvas still uses up
        // the reveal.
        if (selectedPiece == null || controller.canvas == null) return;

        Bitmap currentBitmap = JigsawState.getProgressBitmap(controller.progress);

        Canvas canvas = controller.canvas;
        // The whole background of the snapshot board is redrawn first, so earlier cutouts of
        // pieces now revealed are painted over.
        canvas.drawBitmap(currentBitmap, 0, 0, new Paint());

        // Converts dimension units to bitmap pixels, with one factor for both axes. Example: a 600
        // px piece height over gridItemHeight 300 gives 2, so row 3 with gridScale 100 and
        // gridOffset 20 lands at x (300 - 20) * 2 = 560.
        float drawScaleX = selectedPiece.bitmap.getHeight() / controller.gridItemHeight;

        // Pieces not yet revealed are cut out of the background
        for (JigsawPieceSmall item : pieceList) {
            if (!shownList.contains(item)) {
                // row sets the x position and column sets the y position.
                canvas.drawBitmap(item.bitmap,
                        ((item.row * controller.gridScale) - controller.gridOffset) * drawScaleX,
                        ((item.column * controller.gridScale) - controller.gridOffset) * drawScaleX, controller.xferPaint);
            }
        }

        ImageView preview = controller.hintImageRight;
        preview.setImageBitmap(controller.composedBitmap);

        // Hands the newly revealed pieces to the runnable with mode 1 after 500 ms.
        BackgroundExecutor.executor.schedule(new UiPostRunnable(controller, itemList, 1), 500L, TimeUnit.MILLISECONDS);
    }

    /**
     * Same steps as revealSmallPieces over the four large pieces, with separate horizontal and
     * vertical scale factors and previewImage as the display.
     */
    public static void revealLargePieces(JigsawController controller, int count) {
        if (!controller.initialized) SoundPlayer.play(2131820563);

        ArrayList<JigsawPieceLarge> piecesListFull = controller.largePieces;
        ArrayList<JigsawPieceLarge> shownListFull = controller.shownLargePieces;

        int revealed = 0;
        JigsawPieceLarge lastPiece = null;
        ArrayList<JigsawPieceLarge> itemList = new ArrayList<>();

        for (int i = 0; i < 4; i++) {
            int randomIndex = controller.pieceOrder.get(i);
            lastPiece = piecesListFull.get(randomIndex);

            if (!shownListFull.contains(lastPiece)) {
                shownListFull.add(lastPiece);
                revealed++;
                itemList.add(lastPiece);
                if (revealed >= count) {
                    break;
                }
            }
        }

        if (lastPiece == null || controller.canvas == null) return;

        Bitmap bitmap = JigsawState.getProgressBitmap(controller.progress);
        Bitmap currentBitmap = bitmap;

        Canvas canvas = controller.canvas;
        canvas.drawBitmap(currentBitmap, 0, 0, new Paint());

        float drawScaleY = lastPiece.bitmap.getHeight() / controller.tileHeight;
        // Example: a 400 px wide bitmap over tileWidth 200 gives 2, so row 1 with scaleX 150 and
        // pieceOffsetX 30 starts at x (150 - 30) * 2 = 240.
        float drawScaleX = lastPiece.bitmap.getWidth() / controller.tileWidth;

        for (JigsawPieceLarge p : piecesListFull) {
            if (!shownListFull.contains(p)) {
                float left = (p.row * controller.scaleX - controller.pieceOffsetX) * drawScaleX;
                float top = (p.column * controller.scaleY - controller.pieceOffsetY) * drawScaleY;

                canvas.drawBitmap(p.bitmap, left, top, controller.xferPaint);
            }
        }

        ImageView preview = controller.previewImage;
        preview.setImageBitmap(controller.composedBitmap);

        // Mode 0 here, where the small-piece path passes 1.
        BackgroundExecutor.executor.schedule(new UiPostRunnable(controller, itemList, 0), 500L, TimeUnit.MILLISECONDS);
    }

    public static void showContent(JigsawController controller) {
        controller.jigsawContainer.setVisibility(View.VISIBLE);

        // Retry replaces start only when the bonus is unlocked and the last advance completed
        // board 1, because advanceProgress resets jigsawCompleted on every call.
        if (!JigsawState.hasUnlockedBonus(controller.activity) || !JigsawState.jigsawCompleted) {
            controller.retryButton.setVisibility(View.GONE);
            controller.startButton.setVisibility(View.VISIBLE);
        } else {
            controller.retryButton.setVisibility(View.VISIBLE);
            controller.startButton.setVisibility(View.GONE);
        }

        // Fades in and slides up 30 px over 300 ms; fill-after holds the end state instead of
        // snapping back.
        AnimationSet animationSet = new AnimationSet(true);
        AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
        fadeIn.setDuration(300L);
        animationSet.addAnimation(fadeIn);

        TranslateAnimation slideUp = new TranslateAnimation(0.0f, 0.0f, 30.0f, 0.0f);
        slideUp.setDuration(300L);
        animationSet.setFillAfter(true);
        animationSet.addAnimation(slideUp);

        controller.jigsawContainer.startAnimation(animationSet);
    }

    /**
     * Leaves every field at its default, so the lists and views stay null until they are assigned.
     */
    public JigsawController() {}
}
