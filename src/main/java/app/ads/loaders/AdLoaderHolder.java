package app.ads.loaders;

import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;

import com.code.bibleproject.R;
import com.code.bibleproject.activity.DailyCommActivity;
import com.code.bibleproject.activity.NotifyPermissionActivity;

import java.util.Locale;

import app.ads.VoidCallback;
import app.jigsaw.ClickHandler;
import handler.MonthChangeHandler;
import listener.PageChangedListener;
import reward.RewardCallbackHolder;

/**
 * Holder chosen by kind. Kind 1: the jigsaw's rewarded ad could not be shown (a toast). Kind 3:
 * routes an app-open ad's events to the AppOpenAdSlot in target. Kind 10: the check-in calendar's
 * month title. Kind 11: the notification permission result closes the prompt once granted.
 * Kind 16: the daily reward's ad was watched to the end (sets the shared flag).
 */
public final class AdLoaderHolder implements VoidCallback, PageChangedListener, MonthChangeHandler,
        ActivityResultCallback<Boolean> {
    public final Object target;
    public final int kind;
    /** Reward sink of the rewarded adapter code that ObjectWrapper carries. */
    public RewardCallbackHolder.Callback rewardItemListener;

    public AdLoaderHolder(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void invoke() {
        switch (kind) {
            case 1: {
                ClickHandler handler = (ClickHandler) target;
                Toast.makeText(handler.host.activity, R.string.fail_to_load_ad, Toast.LENGTH_SHORT).show();
                return;
            }
            case 16:
                ((boolean[]) target)[0] = true;
                return;
            default:
                return;
        }
    }

    @Override
    public void onMonthChanged(int year, int month) {
        if (kind == 10) {
            DailyCommActivity activity = (DailyCommActivity) target;
            activity.titleView.setText(String.format(Locale.getDefault(), "%d/%02d", year, month));
        }
    }

    @Override
    public void onActivityResult(Boolean granted) {
        if (kind == 11 && Boolean.TRUE.equals(granted)) {
            ((NotifyPermissionActivity) target).finish();
        }
    }
}
