package app.jigsaw;

import java.util.ArrayList;

/**
 * When run on any thread, posts a TaskRunnable to the controller activity's UI thread: mode 0
 * posts TaskRunnable mode 0, and any other mode posts mode 2.
 */
public final class UiPostRunnable implements Runnable {
   public final int mode;
   public final JigsawController host;
   public final ArrayList items;

   public UiPostRunnable(JigsawController host, ArrayList items, int mode) {
      this.mode = mode;
      this.host = host;
      this.items = items;
   }

   @Override
   public void run() {
      switch(this.mode) {
      case 0:
         // runOnUiThread runs the task at once if called on the UI thread, and otherwise queues it
         // there.
         this.host.activity.runOnUiThread(new TaskRunnable(this, 0));
         return;
      default:
         this.host.activity.runOnUiThread(new TaskRunnable(this, 2));
      }
   }
}
