package app.ads;

import android.app.Activity;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.code.bibleproject.activity.FavoriteChatActivity;
import com.code.bibleproject.activity.QuizActivity;

import app.ads2.AdLoader2;
import app.util2.AppUtils;

/**
 * Step run later on the UI thread, chosen by kind. Kinds 22, 23, 26: the screen draws under the
 * status bar, so the posted view (attached by then) is padded below it. Kind 24: a check-in card
 * gets rounded corners once its size is known. Kind 25: an unfavourited message leaves the
 * favourites list. Kind 27: the flying coin has landed; it is hidden and the callback runs.
 * Kind 28: the interstitial of the given placement is shown.
 */
public final class DelayedRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object arg;

    public DelayedRunnable(int kind, Object owner, Object arg) {
        this.kind = kind;
        this.owner = owner;
        this.arg = arg;
    }

    @Override
    public void run() {
        switch (kind) {
            case 24: {
                View card = (View) arg;
                final float radius = 12 * card.getResources().getDisplayMetrics().density;
                card.setOutlineProvider(new ViewOutlineProvider() {
                    @Override
                    public void getOutline(View view, Outline outline) {
                        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
                    }
                });
                return;
            }
            case 25: {
                FavoriteChatActivity activity = (FavoriteChatActivity) owner;
                activity.favorites.remove(arg);
                activity.adapter.notifyDataSetChanged();
                return;
            }
            case 27: {
                ((QuizActivity) owner).flyingCoinIcon.setVisibility(View.INVISIBLE);
                if (arg != null) {
                    ((Runnable) arg).run();
                }
                return;
            }
            case 28:
                AdLoader2.showInterstitial((Activity) owner, (String) arg, null, null);
                return;
            default:
                AppUtils.applyStatusBarPadding((View) arg, (Activity) owner);
                return;
        }
    }
}
