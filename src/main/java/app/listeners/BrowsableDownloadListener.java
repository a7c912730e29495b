/*
 * Download listener for the game web view that hands each download URL to another app through a
 * browsable ACTION_VIEW intent rather than downloading it in place.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import com.code.bibleproject.activity.GamePlayActivity;

public final class BrowsableDownloadListener implements DownloadListener {

    private final GamePlayActivity activity;

    public BrowsableDownloadListener(GamePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDownloadStart(
            String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {

        final int NONE = GamePlayActivity.NONE;
        Context context = activity;
        context.getClass();

        // Any exception, such as an ActivityNotFoundException when no app handles the URI, is
        // swallowed, so the download request then simply does nothing.
        try {

            Intent i = new Intent(Intent.ACTION_VIEW);
            Uri uri = Uri.parse(url);

            i.addCategory(Intent.CATEGORY_BROWSABLE);
            i.setData(uri);

            context.startActivity(i);
            return;

        } catch (Exception ignored) {
        }
    }
}
