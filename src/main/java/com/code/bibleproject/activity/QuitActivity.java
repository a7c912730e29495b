/*
 * Shows a quit popup that either asks the user to turn on notifications or suggests one daily
 * activity to open instead of leaving. onCreate picks the mode. It shows the notification variant
 * when its time gate, kept in PrefStore, has passed. Otherwise it takes a random entry from
 * determineNextEntry, which drops tasks that today's DailyProgress record marks as done. The
 * chosen EntryPoint in currentType then selects the layout, icons and texts, and onClick reads it
 * again to decide where the action button goes. It must therefore be set before setContentView and
 * stays fixed for the activity's life.
 */
package com.code.bibleproject.activity;

import analytics.Analytics;
import anim.EaseInterpolator;
import notification.NotificationPermissionRequester;
import calendar.CalendarDate;
import callbacks.ActionCallback;
import progress.DailyProgress;
import dialog.DialogHelper;
import app.ads.util.CallbackDispatcher;
import app.util2.AppUtils;
import entry.EntryPoint;
import app.listeners.ItemArrayList;
import prefs.PrefStore;
import app.util.AppHelper;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.work.B_2;

import com.code.bibleproject.R;
import com.code.bibleproject.quiz.ModelQuiz;
import com.code.bibleproject.remote.PrefRemoteConfig;

import java.util.Random;

public class QuitActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Passed as the enter-animation id to overridePendingTransition, where 0 means no enter
     * animation.
     */
    public static final int NONE = 0;

    /**
     * Set only in onCreate; the layout choice, the texts and the switch in onClick all depend on
     * it.
     */
    public EntryPoint currentType;
    /**
     * Its request() runs from the notify branch of onClick when the popup cannot simply close.
     */
    public NotificationPermissionRequester backHandler;

    public LinearLayout actionLayout;
    public View cardView;
    public View contentView;

    public View chatView;
    public View promptView;
    public ImageView chatIcon;
    public ImageView altIcon;
    public TextView chatText;
    public TextView altText;

    public ImageView iconView;
    public TextView subtitleText;

    public LinearLayout exitLayout;

    @Override
    public final void finish() {
        super.finish();
        // Every close, including each finish call in onClick, uses popup_disappear instead of the
        // default exit transition.
        overridePendingTransition(NONE, R.anim.popup_disappear);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.exitLayout) {
            Analytics.logEvent(this, "Q_P_C_E", null);
            // moveTaskToBack(true) sends the whole task behind other apps without destroying its
            // activities; finish then removes only this popup.
            moveTaskToBack(true);
            finish();
        } else if (id == R.id.actionLayout) {
            // Date and morning flag are read at click time, not when the popup opened, and only
            // the prayer and devotion branches use them.
            CalendarDate date = AppHelper.today();
            boolean isMorning = AppHelper.isMorningNow();
            switch (currentType) {
                case CHAT:
                    ChatActivity.startChat(this, "Value_Enter_From_Quit");
                    finish();
                    break;
                case MORNING_NIGHT_PRAYER:
                    MorningAndNightPrayerActivity.start2(this, date.year, date.month, date.day, isMorning, "Value_Enter_From_Quit");
                    finish();
                    break;
                case DAILY_DEVOTION:
                    DailyDevotionActivity.start(this, date, "Value_Enter_From_Quit");
                    finish();
                    break;
                case READ:
                    // This is the only branch that logs its own event before closing.
                    MainActivity.launchAtPosition(1, this);
                    Analytics.logEvent(this, "ET_RD_F_QT", null);
                    finish();
                    break;
                case QUIZ:
                    QuizActivity.start(this, ModelQuiz.getCurQuizLevel().level_id, "Value_Enter_From_Quit");
                    finish();
                    break;
                case APPLY_NOTIFY:
                    // If notifications are already on and the prompt was never marked shown, it is
                    // marked now and the app leaves like the exit button. In every other case the
                    // permission request runs and the popup stays open.
                    if (AppHelper.areNotificationsEnabled(this) && !DialogHelper.hasShownPrompt(this)) {
                        DialogHelper.setPromptShown(this, true);
                        moveTaskToBack(true);
                        finish();
                    } else { backHandler.request(); }
                    break;
            }
        } else if (id == R.id.cross) {
            Analytics.logEvent(this, "Q_P_C_C", null);
            // The cross closes through onBackPressed, so it behaves like the system back button
            // and still ends in the finish override above.
            onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean notificationsEnabled = AppHelper.areNotificationsEnabled(this);
        // The notification prompt is offered again only after the remotely configured interval
        if (!notificationsEnabled || AppHelper.areNotificationsEnabled(this) && !DialogHelper.hasShownPrompt(this)) {
            // The stored time defaults to 0 when absent, so the first check always passes. With an
            // interval of 86400 s (86,400,000 ms), a prompt shown 10 hours ago (36,000,000 ms)
            // fails the check and a random entry is used instead.
            long lastShown = (Long) PrefStore.get(this, "r_n_s_f", "k_q_p_l_a_n_p_t", 0L);
            if (System.currentTimeMillis() - lastShown
                    >= PrefRemoteConfig.getQuitPopApplyNotifyIntervalSeconds(this) * 1000L) {
                currentType = EntryPoint.APPLY_NOTIFY;
                // The time is stored only when the notify variant is chosen, which is what spaces
                // out later prompts; the Long cast above relies on this value being a long.
                PrefStore.put(this, "r_n_s_f", "k_q_p_l_a_n_p_t", System.currentTimeMillis(), 0L);
                Analytics.logEvent(this, "A_N_Q_P_SH", null);
            }
        }
        // Either the gate was skipped or the interval had not passed.
        if (currentType != EntryPoint.APPLY_NOTIFY) {
            currentType = determineNextEntry();
        }
        // The notify variant uses its own layout and skips all icon and text setup below, so its
        // contents come from the layout alone.
        int layout = currentType == EntryPoint.APPLY_NOTIFY ? R.layout.activity_sub_quit_2 : R.layout.activity_sub_quit;
        setContentView(layout);

        Analytics.logEvent(this, "Q_P_S", null);
        backHandler = new NotificationPermissionRequester(this, new ActionCallback(this, 12));
        AppUtils.setStatusBarColor(this, getResources().getColor(R.color.screen_bg), false);

        exitLayout = findViewById(R.id.exitLayout);
        actionLayout = findViewById(R.id.actionLayout);
        cardView = findViewById(R.id.cardView);

        LinearLayout backLayout = findViewById(R.id.backLayout);
        contentView = findViewById(R.id.cl);

        chatView = findViewById(R.id.linearLayout1);
        promptView = findViewById(R.id.linearLayout3);
        altIcon = findViewById(R.id.imageView1);
        altText = findViewById(R.id.textView3);

        iconView = findViewById(R.id.imageView);
        subtitleText = findViewById(R.id.subtitle);
        chatIcon = findViewById(R.id.img_chat);
        chatText = findViewById(R.id.textView1);

        exitLayout.setOnClickListener(this);
        actionLayout.setOnClickListener(this);
        findViewById(R.id.cross).setOnClickListener(this);
        // Clips the card's children to the card's outline shape.
        cardView.setClipToOutline(true);

        if (currentType != EntryPoint.APPLY_NOTIFY) {
            // default covers MORNING_NIGHT_PRAYER, the only other value determineNextEntry can
            // return.
            int iconRes = switch (currentType) {
                case CHAT -> R.drawable.start_chat;
                case QUIZ -> R.drawable.start_quiz;
                case READ -> R.drawable.start_read;
                case DAILY_DEVOTION -> R.drawable.start_devotion;
                default -> R.drawable.start_prayer;
            };

            int textRes = switch (currentType) {
                case CHAT -> R.string.start_chat;
                case QUIZ -> R.string.start_quiz;
                case READ -> R.string.start_read;
                case DAILY_DEVOTION -> R.string.start_devotion;
                default -> R.string.start_prayer;
            };

            // CHAT has its own row and every other entry shares the prompt row; the unused row is
            // GONE so it takes no space.
            if (currentType == EntryPoint.CHAT) {
                chatView.setVisibility(View.VISIBLE);
                promptView.setVisibility(View.GONE);
                chatIcon.setImageResource(iconRes);
                chatText.setText(textRes);
            } else {
                chatView.setVisibility(View.GONE);
                promptView.setVisibility(View.VISIBLE);
                altIcon.setImageResource(iconRes);
                altText.setText(textRes);
            }

            iconView.setImageResource(switch (currentType) {
                case CHAT -> R.drawable.chat_with_bible5;
                case QUIZ -> R.drawable.r_bb;
                case READ -> R.drawable.read_bible5;
                case DAILY_DEVOTION -> R.drawable.devotion7;
                default -> R.drawable.quit_prayer;
            });

            subtitleText.setText(switch (currentType) {
                case CHAT -> R.string.quit_subtitle_2;
                case QUIZ -> R.string.quit_subtitle_6;
                case READ -> R.string.quit_subtitle_1;
                case DAILY_DEVOTION -> R.string.quit_subtitle_4;
                default -> R.string.quit_subtitle_3;
            });
        }

        Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_in_up_sub);
        animation.setInterpolator(new EaseInterpolator(0));
        contentView.startAnimation(animation);
    }

    /**
     * Starts from five candidates and removes those whose state in today's record is 1, then picks
     * one uniformly. If devotion and quiz are done, three remain and each has a 1-in-3 chance.
     */
    private EntryPoint determineNextEntry() {
        ItemArrayList entries = new ItemArrayList();
        entries.add(EntryPoint.CHAT);
        entries.add(EntryPoint.MORNING_NIGHT_PRAYER);
        entries.add(EntryPoint.DAILY_DEVOTION);
        entries.add(EntryPoint.QUIZ);
        entries.add(EntryPoint.READ);
        CallbackDispatcher dispatcher = new CallbackDispatcher(this);
        CalendarDate date = AppHelper.today();
        DailyProgress record = ((B_2) dispatcher.target).t(date.year, date.month, date.day);
        // With no record for today, all five candidates stay.
        if (record != null) {
            // Prayer is judged by the half of the day. If only morning prayer is done and it is
            // now evening, the prayer entry stays.
            boolean isMorning = AppHelper.isMorningNow();
            // Entries whose task is already done today are not suggested
            if (record.morningPrayerState == 1 && isMorning || record.nightPrayerState == 1 && !isMorning) {
                entries.remove(EntryPoint.MORNING_NIGHT_PRAYER);
            }
            if (record.dailyDevotionState == 1) {
                entries.remove(EntryPoint.DAILY_DEVOTION);
            }
            if (record.quizState == 1) {
                entries.remove(EntryPoint.QUIZ);
            }
            if (record.bibleReadingState == 1) {
                entries.remove(EntryPoint.READ);
            }
        }
        // CHAT is never removed, so the size is at least 1 and nextInt never receives zero.
        return (EntryPoint) entries.get(new Random().nextInt(entries.size()));
    }

}
