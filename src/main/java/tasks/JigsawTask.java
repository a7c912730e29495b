package tasks;

import android.app.Activity;

import com.code.bibleproject.activity.PlanResultActivity;

/**
 * Kind class for steps scheduled on a screen. Kind 18: PlanResultActivity reveals its content
 * and loads its ad.
 */
public final class JigsawTask implements Runnable {
    public final Activity activity;
    public final int kind;

    public JigsawTask(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 18:
                ((PlanResultActivity) activity).showResultAd();
                break;
            default:
                break;
        }
    }
}
