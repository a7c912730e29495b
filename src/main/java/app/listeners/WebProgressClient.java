/*
 * Chrome client that mirrors page load progress on the game screen's loading bar, hiding the bar
 * at 100 and showing it again when a later report below 100 arrives.
 */
package app.listeners;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.code.bibleproject.activity.GamePlayActivity;

public final class WebProgressClient extends WebChromeClient {

    private final GamePlayActivity activity;

    public WebProgressClient(GamePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(WebView view, int progress) {

        super.onProgressChanged(view, progress);
        ProgressBar progressBar = activity.loadingProgress;
        // Without a loading bar, no progress update is applied.
        if(progressBar != null) {

            progressBar.setProgress(progress);
            if(progress == 100) {
                activity.loadingProgress.setVisibility(View.GONE);
            }
            else if(activity.loadingProgress.getVisibility() == View.GONE) {
                // Only a bar that is GONE is made visible again, so a bar set INVISIBLE elsewhere
                // stays hidden.
                activity.loadingProgress.setVisibility(View.VISIBLE);
            }
        }
    }
}
