package app.dailyreward;

/**
 * Told when the daily reward dialog has closed.
 */
public interface RewardCallback {
    void onComplete();

    // the dialog was closed without claiming (back on the main screen)
    void cancel();
}
