/*
 * Reads and updates today's DailyProgress record through a CallbackDispatcher built from the given
 * context, taking the date from AppHelper.today().
 */
package app.work;

import app.ads.util.CallbackDispatcher;
import progress.DailyProgress;
import app.util.AppHelper;
import calendar.CalendarDate;

import android.content.Context;

import androidx.work.B_2;

public abstract class WorkScheduler
{
  public static final int[] levels = {1, 1, 1, 1, 2};

  /**
   * Returns true only when today's record exists and the state for the given type, 2 to 6, equals
   * 1; any other type or a missing record gives false. For example type 4 checks
   * dailyDevotionState.
   */
  public static boolean isEntitled(int paramInt, Context paramContext) {
    CallbackDispatcher localCallbackDispatcher = new CallbackDispatcher(paramContext);
    CalendarDate localCalendarDate = AppHelper.today();
    DailyProgress localDailyProgress = ((B_2)localCallbackDispatcher.target).t(localCalendarDate.year, localCalendarDate.month, localCalendarDate.day);

    if (localDailyProgress != null) {
      // Each type has its own flag in today's record
      switch (paramInt) {
      case 2 : return localDailyProgress.morningPrayerState == 1;
      case 3 : return localDailyProgress.nightPrayerState == 1;
      case 4 : return localDailyProgress.dailyDevotionState == 1;
      case 5 : return localDailyProgress.bibleReadingState == 1;
      case 6 : return localDailyProgress.quizState == 1;
      default : return false;
      }
    }

    return false;
  }

  /**
   * Marks today's progress for the given type via markProgress, using the same date source as
   * isEntitled.
   */
  public static void requestSync(int paramInt, Context paramContext)
  {
    CallbackDispatcher localCallbackDispatcher = new CallbackDispatcher(paramContext);
    CalendarDate localCalendarDate = AppHelper.today();

    localCallbackDispatcher.markProgress(localCalendarDate.year, localCalendarDate.month, localCalendarDate.day, paramInt);
  }
}
