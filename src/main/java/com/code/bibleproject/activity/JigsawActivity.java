/*
 * Shows the jigsaw progress for the current puzzle by layering two bitmaps. The first is a
 * desaturated, half-transparent copy of the puzzle image. The second is the progress bitmap with
 * every piece not yet placed erased from it. onStart rebuilds both each time the screen becomes
 * visible. It picks the large-piece completion panel when JigsawState reports workingIndex 1 and
 * an unlocked bonus, and the small-piece progress panel otherwise. The piece lists and the current
 * progress are static data shared through JigsawState. onCreate only loads layout dimensions,
 * paints, listeners and the analytics source of entry.
 */
package com.code.bibleproject.activity;

import app.jigsaw.JigsawPieceLarge;
import app.jigsaw.JigsawPieceSmall;
import app.jigsaw.JigsawProgress;
import app.jigsaw.JigsawState;

import app.ads.DelayedRunnable;

import app.ui.ButtonClickListener;

import app.listeners.BaseActivity;
import app.listeners.JigsawClickListener;
import app.listeners.NoOpClickListener;

import app.util2.AppUtils;

import analytics.Analytics;

import prefs.PrefStore;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.code.bibleproject.R;

import java.util.ArrayList;
import java.util.Objects;

public class JigsawActivity extends BaseActivity {

    public static final int DEFAULT_INDEX = 0;
    /**
     * Receives the small-piece mask bitmap in the progress branch of onStart.
     */
    public ImageView puzzleImageView;
    /**
     * Holds the grayscale copy of the puzzle image; onStart replaces it each time it runs.
     */
    public Bitmap shuffledBitmap;
    public Paint grayPaint;
    /**
     * Target of the XOR cut-outs; its size always matches the progress bitmap.
     */
    public Bitmap maskBitmap;
    public Canvas maskCanvas;
    public Paint maskPaint;
    public float pieceScaleBase;
    public float pieceScale;
    public float pieceOffset;
    public float cellHeightBase;
    public float cellWidthBase;
    public float offsetX;
    public float offsetY;
    public float cellWidthStep;
    public float cellHeightStep;
    public ImageView completedImageView;
    public View backButton;
    public View nextButton;
    public View shuffleButton;
    public View collectionButton;
    public View helpButton;
    public View progressPanel;
    public View completedPanel;

    /**
     * Same list object as JigsawState.smallPieces, not a copy, so changes made through JigsawState
     * are seen here.
     */
    public final ArrayList unlockedPieces = JigsawState.smallPieces;
    /**
     * Small pieces counted as placed; the cut-out loop skips any piece it contains.
     */
    public final ArrayList placedPieces = new ArrayList();
    public final ArrayList numberPool = new ArrayList();
    /**
     * Same list object as JigsawState.largePieces.
     */
    public final ArrayList completedPieces = JigsawState.largePieces;
    public final ArrayList completedPlaced = new ArrayList();
    /**
     * Set only when the activity is entered from the jigsaw animation; onBackPressed reads it.
     */
    public boolean fromJigsawAnim = false;

    @Override
    public final void prepareBack() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.jigsaw);

        // Fills the pool with 0 through 19, twenty entries.
        for (int i = DEFAULT_INDEX; i < 20; ++i) {
            this.numberPool.add(i);
        }

        this.pieceScaleBase = this.getResources().getDimension(R.dimen.dimen_jigsaw_piece_scale_base);
        this.pieceScale = this.getResources().getDimension(R.dimen.dimen_jigsaw_piece_scale);
        this.pieceOffset = this.getResources().getDimension(R.dimen.dimen_jigsaw_piece_offset);
        this.getResources().getDimension(R.dimen.loader_stroke_width);
        this.cellHeightBase = this.getResources().getDimension(R.dimen.dimen_jigsaw_cell_height_base);
        this.cellWidthBase = this.getResources().getDimension(R.dimen.dimen_jigsaw_cell_width_base);
        this.cellWidthStep = this.getResources().getDimension(R.dimen.dimen_jigsaw_cell_width_step);
        this.cellHeightStep = this.getResources().getDimension(R.dimen.dimen_jigsaw_cell_height_step);
        this.offsetX = this.getResources().getDimension(R.dimen.dimen_jigsaw_offset_x);
        this.offsetY = this.getResources().getDimension(R.dimen.dimen_jigsaw_offset_y);
        this.grayPaint = new Paint();
        ColorMatrix colorMatrix = new ColorMatrix();
        // Saturation 1 keeps the original colors and 0 is fully gray, so 0.05 leaves only a faint
        // trace of color.
        colorMatrix.setSaturation(0.05F);
        ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(colorMatrix);
        this.grayPaint.setColorFilter(colorFilter);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, which smooths the piece edges.
        this.maskPaint = new Paint(1);
        // With XOR, pixels where both the piece and the image are opaque become transparent, so
        // drawing an opaque piece erases its shape from the mask.
        PorterDuffXfermode xorMode = new PorterDuffXfermode(PorterDuff.Mode.XOR);
        this.maskPaint.setXfermode(xorMode);
        AppUtils.setStatusBarColor(this,getResources().getColor(R.color.color_1A1D48),true);
        this.backButton = this.findViewById(R.id.btn_jigsaw_back);
        this.nextButton = this.findViewById(R.id.btn_jigsaw_next);
        this.puzzleImageView = this.findViewById(R.id.image_jigsaw_puzzle);
        ImageView gray = this.findViewById(2131362687);
        TextView text = this.findViewById(R.id.text_jigsaw_index);
        TextView skip_tip_label = this.findViewById(R.id.text_jigsaw_skip_tip_label);
        this.shuffleButton = this.findViewById(R.id.btn_jigsaw_skip);
        this.completedImageView = this.findViewById(R.id.image_jigsaw_complete);
        this.progressPanel = this.findViewById(R.id.layout_jigsaw_progress);
        this.completedPanel = this.findViewById(R.id.layout_jigsaw_collect);
        this.collectionButton = this.findViewById(R.id.btn_jigsaw_share);
        this.helpButton = this.findViewById(R.id.image_jigsaw_complete_tip);
        this.backButton.setOnClickListener(new ButtonClickListener(this,6));
        this.nextButton.setOnClickListener(new JigsawClickListener(this,0));
        this.shuffleButton.setOnClickListener(new JigsawClickListener(this,1));
        this.collectionButton.setOnClickListener(new NoOpClickListener());
        this.helpButton.setOnClickListener(new JigsawClickListener(this,2));
        View bannerView = this.findViewById(R.id.bannerAdView);
        bannerView.post(new DelayedRunnable(26,this,bannerView));
        Intent intent = this.getIntent();
        if (intent != null) {
            String enterFrom = intent.getStringExtra("Key_Enter_From");
            // Objects.equals is null-safe, so a missing extra or an unknown value matches no
            // branch and logs nothing.
            if (Objects.equals(enterFrom, "Value_Enter_From_Today")) {
                Analytics.logEvent(this, "E_J_F_T_F",null);
            } else if (Objects.equals(enterFrom, "Value_Enter_From_Quiz_Fragment")) {
                Analytics.logEvent(this, "E_J_F_Q_F",null);
            } else if (Objects.equals(enterFrom, "Value_Enter_From_Daily_Comm")) {
                Analytics.logEvent(this, "E_J_F_D_C",null);
            }else if(Objects.equals(enterFrom,"Value_Enter_From_Jigsaw_Anim")){
                fromJigsawAnim = true;
                Analytics.logEvent(this, "E_J_F_J_A",null);
            }
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        if(fromJigsawAnim){
            // Runs after the normal back handling, so returning from an animation-started visit
            // also opens MainActivity at position 2.
            MainActivity.launchAtPosition(2,this);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Visibility changes only when the bonus is unlocked; otherwise the button keeps its
        // layout default.
        if (JigsawState.hasUnlockedBonus(this)) {
            // The stored flag defaults to false, so the button stays visible until the clicked
            // flag is saved as true.
            boolean clicked = (Boolean) PrefStore.get(this, "FILE_NAME_CUR_PROGRESS", "KEY_Clicked_Jigsaw_Collection", false);
            if (clicked) {
                this.collectionButton.setVisibility(View.GONE);
            } else {
                this.collectionButton.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public final void onStart() {
        super.onStart();
        // Both conditions must hold for the large-piece completion view; any other state falls
        // through to the small-piece progress view.
        if (JigsawState.currentProgress.workingIndex == 1 && JigsawState.hasUnlockedBonus(this)) {
            this.progressPanel.setVisibility(View.GONE);
            this.completedPanel.setVisibility(View.VISIBLE);
            JigsawProgress progress = JigsawState.currentProgress;
            Bitmap progressBitmap = JigsawState.getProgressBitmap(progress);
            int bitmapWidth = progressBitmap.getWidth();
            int bitmapHeight = progressBitmap.getHeight();
            // ARGB_8888 keeps an alpha channel, and the progress bitmap's size sets the size of
            // both new bitmaps.
            this.shuffledBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(this.shuffledBitmap);
            // The colored image is drawn at the origin through the near-gray paint; any part
            // larger than the target is cropped.
            canvas.drawBitmap(JigsawState.currentBitmap, 0.0F, 0.0F, this.grayPaint);
            ImageView gray_bkg = this.findViewById(R.id.image_jigsaw_complete_gray);
            gray_bkg.setImageBitmap(this.shuffledBitmap);
            gray_bkg.setAlpha(0.5F);
            this.maskBitmap = Bitmap.createBitmap(progressBitmap.getWidth(), progressBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            this.maskCanvas = new Canvas(this.maskBitmap);
            Paint maskPaint = new Paint();
            // A default paint copies the progress bitmap unchanged, so the cut-outs below start
            // from a full image.
            this.maskCanvas.drawBitmap(progressBitmap, 0.0F, 0.0F, maskPaint);

            int placedIndex;
            // Marks the first currentPiece large pieces as placed, capped at four. For example,
            // currentPiece 2 adds indices 0 and 1, while currentPiece 0 adds none and every piece
            // is cut.
            for (placedIndex = DEFAULT_INDEX; placedIndex <= progress.currentPiece - 1 && placedIndex < 4; ++placedIndex) {
                this.completedPlaced.add(this.completedPieces.get(placedIndex));
            }

            // Cut the pieces that are not placed yet out of the colored image
            for (JigsawPieceLarge piece : (ArrayList<JigsawPieceLarge>)this.completedPieces) {
                if (!this.completedPlaced.contains(piece)) {
                    // Grid cell units become bitmap pixels. Row sets x and column sets y. For row
                    // 1, cellWidthStep 100, offsetX 10, bitmap width 200 and cellWidthBase 100, x
                    // is (100 − 10) × 2 = 180.
                    this.maskCanvas.drawBitmap(piece.bitmap, (piece.row * this.cellWidthStep - this.offsetX) * (piece.bitmap.getWidth() / this.cellWidthBase), (piece.column * this.cellHeightStep - this.offsetY) * (piece.bitmap.getHeight() / this.cellHeightBase), this.maskPaint);
                }
            }
            this.completedImageView.setImageBitmap(this.maskBitmap);
        } else {
            this.progressPanel.setVisibility(View.VISIBLE);
            this.completedPanel.setVisibility(View.GONE);
            JigsawProgress progress = JigsawState.currentProgress;
            Bitmap progressBitmap = JigsawState.getProgressBitmap(progress);

            int bitmapWidth = progressBitmap.getWidth();
            int bitmapHeight = progressBitmap.getHeight();
            this.shuffledBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(this.shuffledBitmap);
            canvas.drawBitmap(JigsawState.currentBitmap, 0.0F, 0.0F, this.grayPaint);
            ImageView gray_bkg = this.findViewById(R.id.image_jigsaw_gray);
            gray_bkg.setImageBitmap(this.shuffledBitmap);
            gray_bkg.setAlpha(0.5F);
            this.maskBitmap = Bitmap.createBitmap(progressBitmap.getWidth(), progressBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            this.maskCanvas = new Canvas(this.maskBitmap);
            Paint maskPaint = new Paint();
            this.maskCanvas.drawBitmap(progressBitmap, 0.0F, 0.0F, maskPaint);

            int placedIndex;
            // There is no cap here, so currentPiece must not exceed unlockedPieces.size() or get
            // throws.
            for (placedIndex = DEFAULT_INDEX; placedIndex <= progress.currentPiece - 1; ++placedIndex) {
                this.placedPieces.add(this.unlockedPieces.get(placedIndex));
            }

            // Cut the pieces that are not placed yet out of the colored image
            for (JigsawPieceSmall piece : (ArrayList<JigsawPieceSmall>)this.unlockedPieces) {
                if (!this.placedPieces.contains(piece)) {
                    // Both axes scale by bitmap height over pieceScaleBase. For row 2, pieceScale
                    // 50, pieceOffset 5, height 120 and pieceScaleBase 60, x is (−5 + 100) × 2 =
                    // 190.
                    this.maskCanvas.drawBitmap(piece.bitmap, (-this.pieceOffset + piece.row * this.pieceScale) * (piece.bitmap.getHeight() / this.pieceScaleBase), (-this.pieceOffset + this.pieceScale * piece.column) * (piece.bitmap.getHeight() / this.pieceScaleBase), this.maskPaint);
                }
            }
            // The masked image is shown over the half-transparent gray copy, so erased areas
            // reveal the gray puzzle beneath.
            this.puzzleImageView.setImageBitmap(this.maskBitmap);
        }
    }
}
