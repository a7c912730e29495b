package util;

import java.io.File;

/**
 * Progress and result of a Downloader download, reported on the main thread.
 */
public interface DownloadListener {
    void onDownloadSuccess(File file);

    void onDownloading(int progress);

    void onDownloadFailed();
}
