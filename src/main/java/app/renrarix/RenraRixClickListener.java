/*
 * Handles taps on the five action buttons of the daily progress popup held by RenraRixView. The
 * action code given at construction picks which screen to open. Each branch reads the popup's done
 * flags and date, so a task already marked done ignores the tap. After a screen is launched the
 * listener dismisses the popup, which also fires the popup's onDismiss callback.
 */
package app.renrarix;

import app.util.AppHelper;

import android.view.View;
import android.widget.Toast;

import com.code.bibleproject.R;
import com.code.bibleproject.activity.DailyDevotionActivity;
import com.code.bibleproject.activity.MainActivity;
import com.code.bibleproject.activity.MorningAndNightPrayerActivity;
import com.code.bibleproject.activity.QuizActivity;
import com.code.bibleproject.quiz.ModelQuiz;

import analytics.Analytics;

import calendar.CalendarDate;

import java.util.Locale;

public final class RenraRixClickListener implements View.OnClickListener {
    public final RenraRixView popup;
    /**
     * Codes 0 to 3 are morning prayer, evening prayer, devotion and quiz; any other value,
     * including 4, falls through to the Bible reading branch.
     */
    public final int action;
    
    public RenraRixClickListener(RenraRixView popup, int action) {
        this.popup = popup;
        this.action = action;
    }
    
    @Override
    public void onClick(View v) {
        RenraRixView p = popup;
        switch (action) {
            case 0: // Morning prayer
                if (!p.morningDone) {
                    // The prayer screen opens for the date the popup read its progress with, not a
                    // freshly computed today; true selects the morning prayer.
                    MorningAndNightPrayerActivity.start2(p.activity, p.prayerTime.year, p.prayerTime.month, p.prayerTime.day, true, "Value_Enter_From_Daily_Comm_Pop");
                    p.dismiss();
                }
                break;
            case 1: // Evening prayer
                // While it is still morning, the evening item only shows a countdown toast,
                // whether or not nightDone is set.
                if (AppHelper.isMorningNow()) {
                    long diff = AppHelper.millisUntilNextPeriod();
                    // Splits the remaining milliseconds into hours, minutes and seconds. For
                    // example, 5,025,000 ms gives h=1 and leaves 1,425,000, which gives min=23 and
                    // leaves 45,000, which gives s=45, shown as 01:23:45.
                    long h = diff / 3600000;
                    diff -= h * 3600000;
                    long min = diff / 60000;
                    diff -= min * 60000;
                    long s = diff / 1000;
                    Toast.makeText(p.activity, String.format(Locale.getDefault(), "%s %02d:%02d:%02d", p.activity.getString(R.string.night_prayer), h, min, s), Toast.LENGTH_SHORT).show();
                } else if (!p.nightDone) {
                    MorningAndNightPrayerActivity.start2(p.activity, p.prayerTime.year, p.prayerTime.month, p.prayerTime.day, false, "Value_Enter_From_Daily_Comm_Pop");
                    p.dismiss();
                }
                break;
            case 2: // Devotion
                if (!p.devotionDone) {
                    CalendarDate today = AppHelper.today();
                    DailyDevotionActivity.start(p.activity, today, "Value_Enter_From_Daily_Comm_Pop");
                    p.dismiss();
                }
                break;
            case 3: // Quiz
                if (!p.quizDone) {
                    // The quiz opens at the level that ModelQuiz currently reports, not at a fixed
                    // level.
                    int levelId = ModelQuiz.getCurQuizLevel().level_id;
                    QuizActivity.start(p.activity, levelId, "Value_Enter_From_Daily_Comm_Pop");
                    p.dismiss();
                }
                break;
            default: // Read Bible
                if (!p.readDone) {
                    MainActivity.launchAtPosition(1, p.activity);
                    Analytics.logEvent(p.activity, "ET_RD_D_C_P", null);
                    p.dismiss();
                }
                break;
        }
    }
}
