// Stand-in: only lets the library code that app/ads/SwitchCallback.kt carries merged in compile
// (ExoPlayer, Firebase components, DataTransport, ML rules, ad-SDK internals; names.md B.0/B.9);
// the app never runs it.
package download;

import java.io.File;

// downloads a model file, then hands it to the callback
public class FileDownloadTask {
    public FileDownloadTask(String url, File target, DownloadCallback callback) {
    }

    public void execute(String... args) {
    }
}
