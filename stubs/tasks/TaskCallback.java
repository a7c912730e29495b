// Stand-in: only lets the library code that app/ads/SwitchCallback.kt carries merged in compile
// (ExoPlayer, Firebase components, DataTransport, ML rules, ad-SDK internals; names.md B.0/B.9);
// the app never runs it.
package tasks;

import java.io.File;

import download.DownloadCallback;

// loads a downloaded rule file into its task
public class TaskCallback implements DownloadCallback {
    public TaskCallback(int kind, Object task, Object model) {
    }

    @Override
    public void loadRulesFromFile(File file) {
    }
}
