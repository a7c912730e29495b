/*
 * Two callbacks that ClickHandler creates together and that share one boolean array. Mode 0 hides
 * the start button and sets flags[0]; mode 1 acts only if that has happened, advancing jigsaw
 * progress by one, showing the retry button when the bonus is unlocked and the jigsaw is complete,
 * and then starting the large or small piece reveal.
 */
package app.jigsaw;

import android.view.View;

import app.ads.VoidCallback;

public final class CallbackInvoker implements VoidCallback {
   public final int mode;
   public final ClickHandler owner;
   public final boolean[] flags;

   public CallbackInvoker(ClickHandler owner, boolean[] flags, int mode) {
      this.mode = mode;
      this.owner = owner;
      this.flags = flags;
   }

   @Override
   public void invoke() {
      switch(this.mode) {
      case 0:
         this.owner.host.startButton.setVisibility(View.GONE);
         this.flags[0] = true;
         break;
      default:
         // If the mode 0 callback never ran, this one does nothing at all.
         if (this.flags[0]) {
            ClickHandler handler = this.owner;
            JigsawState.advanceProgress(1, handler.host.activity);
            if (JigsawState.hasUnlockedBonus(handler.host.activity) && JigsawState.jigsawCompleted) {
               handler.host.retryButton.setVisibility(View.VISIBLE);
            }

            JigsawController host = handler.host;
            // The same test as in PlanAnimListener decides the path: large pieces only when
            // workingIndex is 1 and the bonus is unlocked, small pieces otherwise.
            if (host.progress.workingIndex == 1 && JigsawState.hasUnlockedBonus(host.activity)) {
               JigsawController.revealLargePieces(handler.host, 1);
            } else {
               JigsawController.revealSmallPieces(handler.host, 1);
            }
         }
      }

   }
}
