/*
 * Click listener for a JigsawController's buttons, with mode choosing the action. Mode 0 hides the
 * root view, stops its animation, passes the activity to a helper and then runs the controller's
 * callback if one is set. Mode 1 opens JigsawActivity with an extra that marks the entry as coming
 * from the jigsaw animation. Any other mode logs an analytics event and hands two linked
 * CallbackInvoker instances and an AdLoaderHolder to a helper, keyed by "R_JS_BO".
 */
package app.jigsaw;

import android.content.Intent;
import android.view.View;

import analytics.Analytics;

import app.ads.VoidCallback;
import app.ads.loaders.AdLoaderHolder;

import com.code.bibleproject.activity.JigsawActivity;

public final class ClickHandler implements View.OnClickListener {
   public final int mode;
   public final JigsawController host;

   public ClickHandler(JigsawController host, int mode) {
      this.mode = mode;
      this.host = host;
   }

   @Override
   public void onClick(View view) {
      JigsawController host = this.host;
      switch(this.mode) {
      case 0:
         View rootView = host.rootView;
         rootView.setVisibility(View.INVISIBLE);
         // clearAnimation also drops any fill-after transform still applied to the view.
         rootView.clearAnimation();
         android.support.v4.media.session.a_2.t(host.activity);
         VoidCallback finishCallback = host.callback;
         // callback may be null, in which case nothing further happens.
         if (finishCallback != null) {
            finishCallback.invoke();
         }
         break;
      case 1:
         Intent intent = new Intent(host.activity, JigsawActivity.class);
         intent.putExtra("Key_Enter_From", "Value_Enter_From_Jigsaw_Anim");
         host.activity.startActivity(intent);
         break;
      default:
         Analytics.logEvent(host.activity, "D_C_P_R_B_C", null);
         // set by the first callback, read by the second one
         boolean[] flags = new boolean[]{false};
         // The mode 0 invoker hides the start button, and the mode 1 invoker advances progress and
         // reveals pieces.
         android.support.v4.media.session.a_2.z(host.activity, "R_JS_BO", new CallbackInvoker(this, flags, 0), new CallbackInvoker(this, flags, 1), new AdLoaderHolder(this, 1));
      }

   }
}
