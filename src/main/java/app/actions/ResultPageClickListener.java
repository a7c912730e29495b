/*
 * Click handler on the result page whose action code chooses the next screen to open. Every branch
 * then finishes the hosting activity, so the result page never stays on the back stack behind the
 * new screen. Most branches pass the same result-page value as the entry source. Branch 3 instead
 * logs an analytics event and switches the main screen to position 1.
 */
package app.actions;

import app.cards.LifecycleHost;

import repository.PlanRepository;

import app.util.AppHelper;

import analytics.Analytics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.code.bibleproject.activity.ChatActivity;
import com.code.bibleproject.activity.DailyDevotionActivity;
import com.code.bibleproject.activity.FreePrayerActivity;
import com.code.bibleproject.activity.MainActivity;
import com.code.bibleproject.activity.QuizActivity;
import com.code.bibleproject.activity.StartPlanActivity;
import com.code.bibleproject.plan.entry.PlanEntry;
import com.code.bibleproject.quiz.ModelQuiz;

public final class ResultPageClickListener implements View.OnClickListener {
    /**
     * Codes 0 to 4 select the chat, daily devotion, quiz, main-screen or plan branch; any other
     * value opens free prayer.
     */
    public final int action;
    public final LifecycleHost host;

    public ResultPageClickListener(LifecycleHost lifecycleHost, int i) {
        this.action = i;
        this.host = lifecycleHost;
    }

    @Override
    public final void onClick(View v) {
        switch(this.action) {
            // Reached for any code outside 0 to 4, including negatives. It opens
            // FreePrayerActivity with the entry-source extra set, then finishes.
            default:
                Intent intent = new Intent(this.host.activity, FreePrayerActivity.class);
                intent.putExtra("Key_Enter_From", "Value_Enter_From_MN_Result_Page");
                this.host.activity.startActivity(intent);
                this.host.activity.finish();
                return;
            case 0:
                ChatActivity.startChat(this.host.activity, "Value_Enter_From_MN_Result_Page");
                this.host.activity.finish();
                break;
            case 1:
                DailyDevotionActivity.start(this.host.activity, AppHelper.today(), "Value_Enter_From_MN_Result_Page");
                this.host.activity.finish();
                break;
            case 2:
                // The quiz opened is the current quiz level's id, read at click time. If
                // getCurQuizLevel() returns null, reading level_id throws a NullPointerException
                // before anything is launched.
                int quizId =  ModelQuiz.getCurQuizLevel().level_id;
                QuizActivity.start(this.host.activity, quizId, "Value_Enter_From_MN_Result_Page");
                this.host.activity.finish();
                break;
            case 3:
                Analytics.logEvent(this.host.activity, "ET_RD_MN_RP", null);
                MainActivity.launchAtPosition(1, this.host.activity);
                this.host.activity.finish();
                break;
            case 4:
                // With a current plan, StartPlanActivity opens for that plan's id. With none, the
                // main screen opens at position 3. In either case the activity finishes
                // afterwards.
                PlanEntry currentPlan = PlanRepository.getCurrentPlan(this.host.activity);
                if (currentPlan != null) {
                    Context context = this.host.activity;
                    int planId = currentPlan.getId();
                    int flag = StartPlanActivity.flag;
                    Intent planIntent = new Intent(context, StartPlanActivity.class);
                    planIntent.putExtra("e_s_p_a_i_k", planId);
                    planIntent.putExtra("Key_Enter_From", "Value_Enter_From_MN_Result_Page");
                    context.startActivity(planIntent);
                } else {
                    MainActivity.launchAtPosition(3, this.host.activity);
                }

                this.host.activity.finish();
        }

    }
}
