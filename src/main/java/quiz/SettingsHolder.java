package quiz;

import android.view.View;

import com.code.bibleproject.activity.QuizActivity;

import app.ads.VoidCallback;

/**
 * The views of the quiz VIP reward window: the header that pops up, the gem and heart boxes and
 * the two bars, animated in one after the other, then the gem and heart fly to their counters.
 */
public final class SettingsHolder {
    public final QuizActivity activity;
    public final View highlightView;
    public final View gemView;
    public final View heartView;
    public final View titleView;
    public final View subtitleView;
    public final View buttonView;
    // the flights of the gem (left) and the heart (right): flying view, start and target
    public View leftStart, leftEnd, leftTarget;
    public View rightStart, rightEnd, rightTarget;
    // hidden when the button's pulse ends
    public View firstHint;
    // while false the button's pop-in plays a sound
    public boolean completed;
    // starts the quiz once the heart has landed
    public VoidCallback listener;

    public SettingsHolder(View header, View gem, View heart, View title, View subtitle) {
        this.activity = (QuizActivity) header.getContext();
        this.highlightView = header;
        this.gemView = gem;
        this.heartView = heart;
        this.titleView = title;
        this.subtitleView = subtitle;
        this.buttonView = header;
        this.firstHint = header;
        // the screen's flying icon goes from the gem (the add-time button) to its counter, and from
        // the heart (the eraser button) to the eraser counter; the buttons themselves stay
        this.leftStart = activity.flyingCoinIcon;
        this.leftEnd = gem;
        this.leftTarget = activity.heartCountText;
        this.rightStart = activity.flyingCoinIcon;
        this.rightEnd = heart;
        this.rightTarget = activity.hintCountText;
    }
}
