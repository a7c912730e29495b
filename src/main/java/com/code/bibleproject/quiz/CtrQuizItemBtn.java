/*
 * Wraps one quiz answer button view: it binds the head label, answer text and background, and
 * forwards background clicks to a QuizBtnClickAction. Callers fill the button with updateBtn,
 * reveal right or wrong with changeBtnBg, and can shrink it away with erasureBtn. The erased flag
 * links the last two so that an erased button is restored on its next update.
 */
package com.code.bibleproject.quiz;

import app.ui.ButtonClickListener;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.code.bibleproject.R;
import com.code.bibleproject.app.MainApplication;

public class CtrQuizItemBtn {
    private View bg_view;
    private TextView headText, answerText;
    private String head;
    Context context;
    Resources resources;

    public View view;
    public String answer;
    /**
     * True when this button holds the right answer; changeBtnBg uses it to choose the true or
     * false background.
     */
    public boolean bingo;

    /**
     * Set once the shrink animation has started, so repeated erasures do not restart it; updateBtn
     * clears it.
     */
    public boolean erased;

    QuizBtnClickAction clickAction;

    Animation btn_small_anim;

    public CtrQuizItemBtn(View view, String title, QuizBtnClickAction clickAction) {
        this.view = view;
        this.head = title;
        this.clickAction = clickAction;

        context = view.getContext();
        resources = context.getResources();

        bg_view = view.findViewById(R.id.choice_bg);
        headText = view.findViewById(R.id.btn_head);
        answerText = view.findViewById(R.id.btn_answer);
        headText.setText(head);

        // Only the background view gets a listener, so taps on other parts of the layout do not
        // reach onClickBtn unless they fall through to it.
        bg_view.setOnClickListener(new ButtonClickListener(this, 19));

        btn_small_anim = AnimationUtils.loadAnimation(view.getContext(), R.anim.btn_small_anim);
    }

    // Entry point used by the background click listener
    public static void onBgClick(CtrQuizItemBtn btn, View view) {
        btn.onBackgroundClicked(view);
    }

    private void onBackgroundClicked(View view) {
        onClickBtn();
    }

    private void onClickBtn() {
        // While clickAction is null, clicks are ignored; updateClickAction can attach one later.
        if (clickAction != null)
            clickAction.onClick(this);
    }

    public void showBtn() {
        view.setVisibility(View.VISIBLE);
    }

    public void hideBtn() {
        view.setVisibility(View.GONE);
    }

    public void updateClickAction(QuizBtnClickAction clickAction) {
        this.clickAction = clickAction;
    }

    /**
     * Resets both text colors and the neutral selection background, so a button that changeBtnBg
     * recolored for the previous question starts neutral again.
     */
    public void updateBtn(boolean bingo, String answer) {
        this.bingo = bingo;
        this.answer = answer;

        headText.setTextColor(resources.getColor(R.color.color_00162F));
        answerText.setTextColor(resources.getColor(R.color.color_00162F));
        bg_view.setBackgroundResource(R.drawable.bg_quiz_key_button_select);

        answerText.setText(this.answer);

        // Cancels the shrink animation and clears the flag, so an erased button shows again and
        // erasureBtn can animate it for the next question.
        if (erased) {
            erased = false;
            view.clearAnimation();
        }

        MainApplication app = MainApplication.instance;

        headText.setText(head);
    }

    public void changeBtnBg() {
        headText.setTextColor(resources.getColor(R.color.white));
        answerText.setTextColor(resources.getColor(R.color.white));

        bg_view.setBackgroundResource(bingo ? R.drawable.bg_quiz_key_button_true : R.drawable.bg_quiz_key_button_false);
    }

    /**
     * Only the first call after an update animates. The animation is reset before starting so that
     * it plays from its beginning each time.
     */
    public void erasureBtn() {
        if (!erased) {
            erased = true;
            view.clearAnimation();
            btn_small_anim.reset();
            view.startAnimation(btn_small_anim);
        }
    }
}
