/*
 * Reacts to a coin shop outcome. Action 0 shows a purchase-canceled toast. Any other action posts
 * CoinShopRunnable with code 7 to the UI thread, where it falls to that runnable's default branch
 * and restarts the shop's animations.
 */
package app.listeners;

import android.widget.Toast;

import com.code.bibleproject.R;
import com.code.bibleproject.activity.CoinShopActivity;

import app.ads.VoidCallback;

public final class CoinShopCallback implements VoidCallback {
    public final int action;
    public final CoinShopActivity activity;
    public CoinShopCallback(CoinShopActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void invoke() {
        switch (action){
            case 0:
                Toast.makeText(activity, R.string.purchase_canceled, Toast.LENGTH_SHORT).show();
                break;
            default:
                // runOnUiThread runs the runnable at once when already on the UI thread and queues
                // it otherwise, so invoke() may be called from any thread.
                activity.runOnUiThread(new CoinShopRunnable(activity,7));

        }

    }
}
