package app.net;

/**
 * Told when a request failed.
 */
public interface ResultListener {
    void onFail();
}
