package callbacks;

import android.app.Activity;

import androidx.activity.result.ActivityResultCallback;

import com.code.bibleproject.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.ads.VoidCallback;
import dialog.DialogHelper;

// Small callbacks of several screens; kind selects which:
// 12 the exit dialog's notification permission answer, 26 / 27 the quiz interstitial closed
// (fail / pass), 28 the tab titles of the study time screen.
public final class ActionCallback implements VoidCallback, ActivityResultCallback<Boolean>,
        TabLayoutMediator.TabConfigurationStrategy {
    public final int kind;
    public final Activity activity;

    public ActionCallback(int kind) {
        this(null, kind);
    }

    public ActionCallback(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    // kinds 26 / 27: nothing more to do once the ad is closed; the quiz screen goes on as it is
    @Override
    public void invoke() {
    }

    // kind 12: whatever the answer, the prompt counts as shown and the app leaves
    @Override
    public void onActivityResult(Boolean granted) {
        DialogHelper.setPromptShown(activity, true);
        activity.moveTaskToBack(true);
        activity.finish();
    }

    // kind 28: day / week / month
    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        int[] titles = {R.string.study_tab_day, R.string.study_tab_week, R.string.study_tab_month};
        tab.setText(titles[position]);
    }
}
