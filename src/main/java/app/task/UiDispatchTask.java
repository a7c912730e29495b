/*
 * Runnable that carries a kind, a payload and an int whose meaning depends on kind, so one class
 * can hold several small deferred actions. These are scrolling a RecyclerView, cancelling a
 * notification by id, reporting a font failure code, posting a TaskRunnable on a
 * ResultPageActivity, notifying EmojiCompat init callbacks, scrolling the payload's j list, and
 * refreshing a calendar day cell. Two constructors fix kind (0 for a RecyclerView, 4 for a
 * callback list), and the general one takes kind from the caller, who must pass a matching
 * payload.
 */
package app.task;

import android.view.View;

import androidx.work.impl.foreground.SystemForegroundService;

import app.ads.callbacks.Dispatcher;
import app.jigsaw.TaskRunnable;

import com.code.bibleproject.R;
import com.code.bibleproject.activity.ResultPageActivity;
import com.code.bibleproject.dailycomm.customwidget.CalendarView;

import calendar.CalendarDate;
import days.DayItem;
import androidx.core.content.res.ResourcesCompat;
import holders.DayHolder;
import androidx.core.util.Preconditions;
import calendar.CalendarState;
import androidx.emoji2.text.EmojiCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.app.NotificationManager;

import java.util.ArrayList;
import java.util.List;

public final class UiDispatchTask implements Runnable {
   // kind selects the action that run() performs on the payload
   public final int kind;
   public final Object payload;
   public final int position;
   /**
    * Only the callback-list constructor sets error; kind 4 passes it to onFailed.
    */
   private Throwable error;

   public UiDispatchTask(int position, int kind, Object payload) {
      this.kind = kind;
      this.payload = payload;
      this.position = position;
   }

   public UiDispatchTask(int position, RecyclerView target) {
      this.kind = 0;
      this.position = position;
      this.payload = target;
   }

   public UiDispatchTask(List callbacks, int position, Throwable error) {
      this.kind = 4;
      Preconditions.checkNotNull(callbacks, "initCallbacks cannot be null");
      // The list is copied, so later changes to the caller's list do not change which callbacks
      // are notified.
      this.payload = new ArrayList(callbacks);
      this.position = position;
      this.error = error;
   }

   @Override
   public void run() {
      switch(this.kind) {
      case 0:
         ((RecyclerView)this.payload).smoothScrollToPosition(this.position);
         return;
      case 1:
         ((SystemForegroundService)this.payload).getSystemService(NotificationManager.class).cancel(this.position);
         return;
      case 2:
         ResourcesCompat.FontCallback fontCallbacks = (ResourcesCompat.FontCallback)((Dispatcher)this.payload).target;
         // The Dispatcher's target may be null, in which case the failure code in position is
         // dropped.
         if (fontCallbacks != null) {
            fontCallbacks.onFontRetrievalFailed(this.position);
         }

         return;
      case 3:
         TaskRunnable task = new TaskRunnable(this, 27);
         ((ResultPageActivity)this.payload).runOnUiThread(task);
         return;
      case 4:
         ArrayList callbacks = (ArrayList)this.payload;
         int size = callbacks.size();
         // position 1 means success and calls onInitialized on every callback; any other value
         // calls onFailed with the stored error.
         if (this.position != 1) {
            for(int i = 0; i < size; ++i) {
               ((EmojiCompat.InitCallback)callbacks.get(i)).onFailed(this.error);
            }
         } else {
            for(int i = 0; i < size; ++i) {
               ((EmojiCompat.InitCallback)callbacks.get(i)).onInitialized();
            }
         }

         return;
      case 5:
         ((com.google.android.material.datepicker.i)this.payload).j.smoothScrollToPosition(this.position);
         return;
      default:
         // Every kind above 5 treats payload as a DayItem. Today's cell shows its mark, while
         // other days get the solid image with the mark hidden. The progress bar is then reset to
         // 0 and set to position * 20, so position 3 shows 60.
         DayItem dayItem1 = (DayItem)this.payload;
         CalendarDate today1 = (CalendarDate)dayItem1.date;
         CalendarState today = CalendarView.today;
         if (today1.year == today.year && today1.month == today.month && today1.day == today.day) {
            ((DayHolder)dayItem1.holder).markView.setVisibility(View.VISIBLE);
         } else {
            ((DayHolder)dayItem1.holder).markImage.setImageResource(R.drawable.plan_daily_solid);
            ((DayHolder)dayItem1.holder).markView.setVisibility(View.INVISIBLE);
         }

         ((DayHolder)dayItem1.holder).progressBar.setVisibility(View.VISIBLE);
         ((DayHolder)dayItem1.holder).progressBar.setProgress(0);
         ((DayHolder)dayItem1.holder).progressBar.setProgress(this.position * 20);
      }
   }
}
