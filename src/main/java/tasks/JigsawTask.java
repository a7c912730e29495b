package tasks;

import android.app.Activity;

import com.code.bibleproject.activity.PlanResultActivity;
import com.code.bibleproject.activity.ResultPageActivity;

/**
 * Kind class for steps scheduled on a screen. Kind 18: PlanResultActivity reveals its content
 * and loads its ad. Kind 20: ResultPageActivity shows its cards (dispatchFinish).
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
            case 20:
                ((ResultPageActivity) activity).dispatchFinish();
                break;
            default:
                break;
        }
    }
}
