/*
 * Drives the jigsaw reveal as a chain of view Animations on one JigsawController, with mode
 * selecting the step. Modes 0 and 1 show the content once their animation ends, if the container
 * is still hidden. Mode 2, chained from AnimatorEndListener mode 0, grows either contentView or
 * hintView to 95% and chains mode 3 or mode 4 on it. When mode 3 or 4 starts, the listener records
 * which pieces already count as shown, puts a grey copy of the current image into one view and
 * puts the progress image, overlaid with every piece not yet shown, into another. When mode 3 or 4
 * ends, revealLargePieces or revealSmallPieces takes over with the selected index.
 */
package app.jigsaw;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import java.util.Iterator;

public final class PlanAnimListener implements Animation.AnimationListener {
   // mode selects which step of the jigsaw animation this listener drives
   public final int mode;
   public final JigsawController owner;

   public PlanAnimListener(JigsawController owner, int mode) {
      this.mode = mode;
      this.owner = owner;
   }

   private void onFadeIn(Animation animation) {
   }

   private void onFadeOut(Animation animation) {
   }

   private void onSlideIn(Animation animation) {
   }

   private void onSlideOut(Animation animation) {
   }

   private void onZoomIn(Animation animation) {
   }

   private void onZoomOut(Animation animation) {
   }

   private void onScaleIn(Animation animation) {
   }

   private void onScaleOut(Animation animation) {
   }

   @Override
   public void onAnimationEnd(Animation animation) {
      JigsawController controller = this.owner;
      switch(this.mode) {
      case 0:
         // The visibility check means showContent runs only while the container is hidden, so it
         // is not repeated once the content is showing.
         if (controller.jigsawContainer.getVisibility() != View.VISIBLE) {
            JigsawController.showContent(controller);
         }
         break;
      case 1:
         if (controller.jigsawContainer.getVisibility() != View.VISIBLE) {
            JigsawController.showContent(controller);
         }
         break;
      case 2:
         Animation scale;
         // Large-piece path when workingIndex is 1 and the bonus is unlocked, the same rule
         // CallbackInvoker uses; otherwise the hint view and small pieces are used.
         if (controller.progress.workingIndex == 1 && JigsawState.hasUnlockedBonus(controller.activity)) {
            controller.contentView.setVisibility(View.VISIBLE);
            // Grows from zero to 95% about the view's centre, so a 400 px wide view pivots at 200;
            // fillAfter holds it at 95%.
            scale = new ScaleAnimation(0.0F, 0.95F, 0.0F, 0.95F, (float)(controller.contentView.getWidth() / 2), (float)(controller.contentView.getHeight() / 2));
            scale.setDuration(400L);
            scale.setFillAfter(true);
            scale.setAnimationListener(new PlanAnimListener(controller, 3));
            controller.contentView.startAnimation(scale);
            // This break keeps the hint-view path below from also running.
            break;
         }

         controller.hintView.setVisibility(View.VISIBLE);
         scale = new ScaleAnimation(0.0F, 0.95F, 0.0F, 0.95F, (float)(controller.hintView.getWidth() / 2), (float)(controller.hintView.getHeight() / 2));
         scale.setDuration(400L);
         scale.setFillAfter(true);
         scale.setAnimationListener(new PlanAnimListener(controller, 4));
         controller.hintView.startAnimation(scale);
         break;
      case 3:
         JigsawController.revealLargePieces(controller, controller.selectedIndex);
         break;
      // Any mode above 3 ends in the small-piece reveal.
      default:
         JigsawController.revealSmallPieces(controller, controller.selectedIndex);
      }

   }

   @Override
   public void onAnimationRepeat(Animation animation) {
   }

   @Override
   public void onAnimationStart(Animation animation) {
      JigsawController controller = this.owner;
      switch(this.mode) {
      case 0:
      case 1:
      case 2:
         break;
      case 3:
         // At most 4 large pieces are marked as shown: with currentPiece 6 the first 4 entries of
         // pieceOrder are used, and with currentPiece 2 only 2. pieceOrder maps the reveal order
         // to indexes into largePieces.
         int limit = Math.min(controller.progress.currentPiece, 4);

         for(int i = 0; i < limit; ++i) {
            controller.shownLargePieces.add(controller.largePieces.get(controller.pieceOrder.get(i).intValue()));
         }

         Bitmap progressBitmap = JigsawState.getProgressBitmap(controller.progress);
         // This bitmap is one pixel narrower than the progress bitmap, so an 801x600 image gives
         // 800x600; the small-piece branch keeps the full width.
         controller.blankBitmap = Bitmap.createBitmap(progressBitmap.getWidth() - 1, progressBitmap.getHeight(), Bitmap.Config.ARGB_8888);
         (new Canvas(controller.blankBitmap)).drawBitmap(JigsawState.currentBitmap, 0.0F, 0.0F, controller.grayPaint);
         // The grey copy sits at half opacity behind the composed preview.
         controller.thumbnailImage.setImageBitmap(controller.blankBitmap);
         controller.thumbnailImage.setAlpha(0.5F);
         controller.composedBitmap = Bitmap.createBitmap(progressBitmap.getWidth() - 1, progressBitmap.getHeight(), Bitmap.Config.ARGB_8888);
         controller.canvas = new Canvas(controller.composedBitmap);
         // The progress image goes down first with a plain Paint, so the hidden pieces drawn next
         // with xferPaint land on top of it.
         controller.canvas.drawBitmap(progressBitmap, 0.0F, 0.0F, new Paint());
         Iterator largeIterator = controller.largePieces.iterator();

         // draw every piece that is not yet revealed over the progress image
         while(largeIterator.hasNext()) {
            JigsawPieceLarge piece = (JigsawPieceLarge)largeIterator.next();
            if (!controller.shownLargePieces.contains(piece)) {
               // Each piece is positioned from its row for x and its column for y, minus the
               // offset and scaled by its bitmap size over the tile size. For example, row 2,
               // scaleX 100, pieceOffsetX 10, bitmap width 120 and tileWidth 100 give x = (200 -
               // 10) * 1.2 = 228.
               float heightRatio = (float)piece.bitmap.getHeight() / controller.tileHeight;
               float widthRatio = (float)piece.bitmap.getWidth() / controller.tileWidth;
               controller.canvas.drawBitmap(piece.bitmap, ((float)piece.row * controller.scaleX + (-controller.pieceOffsetX)) * widthRatio, ((float)piece.column * controller.scaleY + (-controller.pieceOffsetY)) * heightRatio, controller.xferPaint);
            }
         }

         controller.previewImage.setImageBitmap(controller.composedBitmap);
         break;
      default:
         // Small pieces are capped at 20 instead of 4, using smallPieceOrder to map the reveal
         // order to indexes into smallPieces.
         limit = Math.min(controller.progress.currentPiece, 20);

         for(int i = 0; i < limit; ++i) {
            controller.shownSmallPieces.add(controller.smallPieces.get(controller.smallPieceOrder.get(i).intValue()));
         }

         progressBitmap = JigsawState.getProgressBitmap(controller.progress);
         controller.blankBitmap = Bitmap.createBitmap(progressBitmap.getWidth(), progressBitmap.getHeight(), Bitmap.Config.ARGB_8888);
         (new Canvas(controller.blankBitmap)).drawBitmap(JigsawState.currentBitmap, 0.0F, 0.0F, controller.grayPaint);
         controller.hintImageLeft.setImageBitmap(controller.blankBitmap);
         controller.hintImageLeft.setAlpha(0.5F);
         controller.composedBitmap = Bitmap.createBitmap(progressBitmap.getWidth(), progressBitmap.getHeight(), Bitmap.Config.ARGB_8888);
         controller.canvas = new Canvas(controller.composedBitmap);
         controller.canvas.drawBitmap(progressBitmap, 0.0F, 0.0F, new Paint());
         Iterator smallIterator = controller.smallPieces.iterator();

         while(smallIterator.hasNext()) {
            JigsawPieceSmall piece = (JigsawPieceSmall)smallIterator.next();
            if (!controller.shownSmallPieces.contains(piece)) {
               // Small pieces use the height ratio and the same gridScale and gridOffset on both
               // axes. For example, row 3, gridScale 50, gridOffset 5 and a ratio of 2 give x =
               // (150 - 5) * 2 = 290.
               float heightRatio = (float)piece.bitmap.getHeight() / controller.gridItemHeight;
               controller.canvas.drawBitmap(piece.bitmap, ((float)piece.row * controller.gridScale + (-controller.gridOffset)) * heightRatio, ((float)piece.column * controller.gridScale + (-controller.gridOffset)) * heightRatio, controller.xferPaint);
            }
         }

         controller.hintImageRight.setImageBitmap(controller.composedBitmap);
         return;
      }

   }
}
