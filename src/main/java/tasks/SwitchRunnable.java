package tasks;

import com.code.bibleproject.activity.ShareCardActivity;

/**
 * Runs once the share card screen is laid out (kind 21): a card taller than the space for it is
 * scaled down to fit, never up.
 */
public final class SwitchRunnable implements Runnable {
    final ShareCardActivity activity;
    final int kind;

    public SwitchRunnable(ShareCardActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        int height = activity.cardLayout.getHeight();
        int available = activity.contentLayout.getHeight();
        if (height > available && available > 0) {
            float scale = (float) available / height;
            activity.cardLayout.setScaleX(scale);
            activity.cardLayout.setScaleY(scale);
        }
    }
}
