package app.callbacks;

/**
 * Told when an ad has loaded and when it has been closed.
 */
public interface AdCloseCallback {
    void onAdLoaded();

    void onAdClosed();
}
