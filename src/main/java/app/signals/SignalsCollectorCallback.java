package app.signals;

/**
 * Receives either the collected signals or the reason collection failed.
 */
public interface SignalsCollectorCallback {

    /**
     * Signals collected.
     *
     * @param signals the signals
     */
    void onSignalsCollected(String signals);

    /**
     * Signals collection failed.
     *
     * @param error the error
     */
    void onSignalsCollectionFailed(String error);
}
